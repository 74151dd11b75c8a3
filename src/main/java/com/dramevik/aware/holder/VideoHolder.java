/*
 * Queues a video for preloading when its feed row is bound. The address is built from a fixed host
 * prefix and the entity's url field. This class fills in no view content itself.
 */
package com.dramevik.aware.holder;

import android.content.Context;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.HolderVideoBinding;
import com.dramevik.aware.ijkplayer.cache.PreloadManager;
import com.dramevik.aware.network.model.VideoEntity;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class VideoHolder extends BindingFeedItemViewHolder<HolderVideoBinding, VideoEntity> {
    public static final Creator<VideoHolder> CREATOR = (l, p) -> new VideoHolder(HolderVideoBinding.inflate(l, p, false)
            , R.dimen.divider, R.color.colorDivider);
    private Context mContext;

    private HolderVideoBinding mBinding;
    private PreloadManager mPreloadManager;

    public VideoHolder(HolderVideoBinding binding, int dividerRes, int dividerColorRes) {
        super(binding, dividerRes, dividerColorRes);
        mBinding = binding;
        mContext = AppContext.Companion.get();
    }

    @Override
    public void onBind(FeedItem<VideoEntity> item, boolean selected) {
        super.onBind(item, selected);
        String videoUrl = "http://oss.example/" + item.model.url;
        // The manager comes from the context taken from AppContext at construction. The next line
        // looks it up again through that instance before adding the task.
        mPreloadManager = PreloadManager.getInstance(mContext);
        // Each bind calls addPreloadTask for this row's address with 0 as the second argument, so
        // rebinding the same item calls it again.
        mPreloadManager.getInstance(mContext).addPreloadTask(videoUrl,0);
    }
}
