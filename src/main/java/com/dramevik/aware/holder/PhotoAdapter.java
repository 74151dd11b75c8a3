/*
 * Shows local media files in a RecyclerView and lets the user toggle a selection flag on each one.
 * The adapter reads the list it was given on every bind, and setData swaps in a whole new list.
 * Each row is a PhotoViewHolder. Its select icon flips the entry's isSelect flag in place, redraws
 * every row, then passes the entire list, not only the changed entry, to the callback. Videos and
 * still images use two overlapping image views, and after a bind only one of them is visible.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dramevik.aware.R;
import com.dramevik.aware.utilities.TimeFormatUtils;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.MediaEntity;

import java.util.List;

import me.add1.iris.Callback;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Package-private so PhotoViewHolder's click handler can change entries in it. The adapter
     * keeps the caller's list reference, so flag changes land on the same entity objects the
     * caller holds.
     */
    List<MediaEntity> mData;
    /**
     * Receives the full list after every selection toggle.
     */
    private Callback<List<MediaEntity>> mCallback;

    public PhotoAdapter(Context context, List<MediaEntity> data, Callback<List<MediaEntity>> callback) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        mCallback = callback;
    }

    /**
     * Replaces the list reference and asks every visible row to rebind from the new list.
     */
    public void setData(List<MediaEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        final MediaEntity mediaEntity = mData.get(position);
        // Entries with a duration are videos and get their thumbnail through Fresco
        if (mediaEntity.duration > 0) {
            viewHolder.drawView.setVisibility(View.VISIBLE);
            viewHolder.asyncView.setVisibility(View.GONE);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + mediaEntity.path))
                    .build();
            PipelineDraweeController controller =
                    (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(viewHolder.drawView.getController())
                            .setImageRequest(request)
                            .build();
            viewHolder.drawView.setController(controller);
        } else {
            viewHolder.drawView.setVisibility(View.GONE);
            viewHolder.asyncView.setVisibility(View.VISIBLE);
            viewHolder.asyncView.load("file://" + mediaEntity.path, null);
        }
        // The icon is chosen from isSelect on every bind, so a recycled holder never shows the
        // previous entry's state.
        viewHolder.selectView.setImageDrawable(mContext.getResources().getDrawable(mediaEntity.isSelect ? R.drawable.pay_select : R.drawable.type_select, null));
        viewHolder.timeView.setVisibility(mediaEntity.duration > 0 ? View.VISIBLE : View.GONE);
        // The duration is divided by 1000 before formatting, so a millisecond value of 65000 is
        // passed as 65. The text is set for images too, but their time view was just hidden.
        viewHolder.timeView.setText(TimeFormatUtils.toDateSeconds(mediaEntity.duration / 1000));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Built by onCreateViewHolder. It looks up the four child views once and installs the
     * selection handler that changes the adapter's shared list.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        AsyncImageView asyncView;
        ImageView selectView;
        TextView timeView;
        SimpleDraweeView drawView;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            asyncView = itemView.findViewById(R.id.async_view);
            selectView = itemView.findViewById(R.id.select_view);
            timeView = itemView.findViewById(R.id.time_view);
            drawView = itemView.findViewById(R.id.draw_view);
            // Flips isSelect on the entry at the holder's current layout position, refreshes all
            // rows so the icon redraws, then reports the whole list.
            selectView.setOnClickListener(view -> {
                mData.get(getLayoutPosition()).isSelect = !mData.get(getLayoutPosition()).isSelect;
                notifyDataSetChanged();
                mCallback.callback(mData);
            });
            // Taps elsewhere on the item do nothing.
            itemView.setOnClickListener(view -> {
            });
        }
    }


}
