// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.add1.iris.databinding.DelegateFeedsBinding;
import me.add1.iris.databinding.HolderNestedBinding;

/**
 * The data-binding mapper of the iris layouts, so that app layouts can include them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unlike a generated data-binding mapper, this stub never checks the view's tag, which the
        // generated one requires and throws on when it is missing or wrong.
        if (layoutId == R.layout.delegate_feeds) {
            return new DelegateFeedsBinding(component, view);
        }
        if (layoutId == R.layout.holder_nested) {
            return new HolderNestedBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/delegate_feeds_0".equals(tag)) {
            return R.layout.delegate_feeds;
        }
        if ("layout/holder_nested_0".equals(tag)) {
            return R.layout.holder_nested;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }
}
