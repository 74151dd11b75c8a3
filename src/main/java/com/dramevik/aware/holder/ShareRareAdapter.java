/*
 * Binds each MessageEntity's userName and userIcon into an item_home_expert row, and a tap passes
 * that row's MessageEntity to the callback. Holders wire their click listener once and resolve the
 * entity by position only when tapped, so the adapter keeps no state besides the list.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.widget.AsyncImageView;

import java.util.List;

import me.add1.iris.Callback;

/**
 * Shows the recent conversations as share targets and hands the tapped one to the callback.
 */
public class ShareRareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Callback<MessageEntity> mCallback;
    List<MessageEntity> mData;

    /**
     * The list is kept by reference; changes show only after the adapter is notified.
     */
    public ShareRareAdapter(Context context, List<MessageEntity> data, Callback<MessageEntity> callback) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareRareViewHolder(mInflater.inflate(R.layout.item_home_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareRareViewHolder viewHolder = (ShareRareViewHolder) holder;
        MessageEntity session = mData.get(position);
        viewHolder.mNameView.setText(session.userName);
        // Each bind calls load with the current session's icon, so a recycled row is given the new
        // icon instead of keeping the old one.
        viewHolder.mAsyncView.load(session.userIcon, null);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so data must not be null.
        return mData.size();
    }

    public class ShareRareViewHolder extends RecyclerView.ViewHolder {

        TextView mNameView;
        AsyncImageView mAsyncView;

        public ShareRareViewHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.name_view);
            mAsyncView = itemView.findViewById(R.id.async_view);
            // getLayoutPosition is read at tap time, so the reported entity matches the row as it
            // is now bound.
            itemView.setOnClickListener(v -> mCallback.callback(mData.get(getLayoutPosition())));
        }
    }
}
