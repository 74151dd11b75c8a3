/*
 * Feed row that shows one image, whose model is a plain string passed to ImageUtils.renderImage.
 * The same default shape drawable fills both drawable arguments. CREATOR inflates the binding and
 * uses the gym divider size and the shared divider color.
 */
package com.dramevik.aware.holder;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderPhotoPreviewBinding;
import com.dramevik.aware.utilities.ImageUtils;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class PhotoPreviewHolder extends BindingFeedItemViewHolder<HolderPhotoPreviewBinding, String> {

    public static final CollectionItemViewHolder.Creator<PhotoPreviewHolder> CREATOR = (inflater, parent)
            -> new PhotoPreviewHolder(HolderPhotoPreviewBinding.inflate(inflater, parent, false),
            R.dimen.divider_gym, R.color.colorDivider);


    /**
     * The same binding passed to the superclass, kept here so onBind can reach photoView.
     */
    private HolderPhotoPreviewBinding mBinding;

    public PhotoPreviewHolder(HolderPhotoPreviewBinding binding, @DimenRes int dividerSize,
                              @ColorRes int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;
    }


    @Override
    public void onBind(FeedItem<String> item, boolean multiSelect) {
        // The superclass bind runs first, then the image is rendered from item.model.
        super.onBind(item, multiSelect);
        ImageUtils.renderImage(item.model, mBinding.photoView, R.drawable.shape_default_image, R.drawable.shape_default_image);
    }

}
