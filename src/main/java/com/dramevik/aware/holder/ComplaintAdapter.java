/*
 * Binds each string of the list into the skill text view of an item_class_action row, and a tap on
 * a row passes that row's string to the callback. Each holder wires its click listener once, at
 * creation, and looks the string up only when tapped.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

import java.util.List;

import me.add1.iris.Callback;

/**
 * Shows the complaint reasons and hands the tapped reason to the callback.
 */
public class ComplaintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Callback<String> mCallback;
    List<String> mData;

    /**
     * The list is kept by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public ComplaintAdapter(Context context, List<String> data, Callback<String> callback) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComplaintViewHolder(mInflater.inflate(R.layout.item_class_action, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ComplaintViewHolder) holder).mReason.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Unlike getItemCount in GiftAdapter, there is no null check, so data must not be null.
        return mData.size();
    }

    public class ComplaintViewHolder extends RecyclerView.ViewHolder {

        TextView mReason;

        public ComplaintViewHolder(View itemView) {
            super(itemView);
            mReason = itemView.findViewById(R.id.skill);
            // The position is read at tap time, so a recycled holder reports the string it is
            // bound to now.
            itemView.setOnClickListener(v -> mCallback.callback(mData.get(getLayoutPosition())));
        }
    }
}
