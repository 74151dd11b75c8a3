// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.add1.iris.R;

/**
 * The binding of layout delegate_feeds, whose root is its RecyclerView. It has no variables.
 */
public class DelegateFeedsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    /** Binds the root of a delegate_feeds layout, tagged layout/delegate_feeds_0. */
    public DelegateFeedsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (!"layout/delegate_feeds_0".equals(root.getTag())) {
            throw new IllegalArgumentException("The tag for delegate_feeds is invalid. Received: " + root.getTag());
        }
        recycler = (RecyclerView) root;
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DelegateFeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a null root this throws, whereas a generated binding passes
        // attachToRoot to the inflater, which ignores it without a root and returns the view
        // unattached.
        View view = inflater.inflate(R.layout.delegate_feeds, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new DelegateFeedsBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
