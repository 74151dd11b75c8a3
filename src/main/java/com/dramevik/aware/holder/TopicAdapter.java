/*
 * Lists topic strings in a RecyclerView, one item_post_topic row each, showing each non-empty
 * topic with a leading "#". Tapping a row passes the raw topic string, without the "#", to the
 * callback given at construction. The adapter reads the caller's list directly, so changes to that
 * list appear only after the adapter is notified.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;

import java.util.List;

import me.add1.iris.Callback;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private Callback<String> mCallback;
    List<String> mData;

    public TopicAdapter(Context context, List<String> data, Callback<String> callback) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_post_topic, parent, false);
        return new ClassActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ClassActionViewHolder.
        ClassActionViewHolder viewHolder = (ClassActionViewHolder) holder;
        String commentEntity = mData.get(position);
        // Null or empty entries clear the text view.
        if (!TextUtils.isEmpty(commentEntity)) {
            // For example, "yoga" is shown as "#yoga".
            viewHolder.mActionName.setText("#" + commentEntity);
        } else {
            viewHolder.mActionName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ClassActionViewHolder extends RecyclerView.ViewHolder {

        TextView mActionName;

        public ClassActionViewHolder(View itemView) {
            super(itemView);
            mActionName = itemView.findViewById(R.id.skill);
            itemView.setOnClickListener(v -> {
                // getLayoutPosition() is read at tap time, so the callback gets the string at that
                // row's current position in mData.
                mCallback.callback(mData.get(getLayoutPosition()));
            });
        }
    }
}
