/*
 * Shows emoticon icons in a RecyclerView and passes the tapped emoticon's name to a callback. The
 * list starts as whatever EmoticonUtils.mData returns and can be replaced in place through
 * setData. Binding reads the icon resource and clicks read the name, both from the same list by
 * adapter position.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.EmoticonEntity;
import com.dramevik.aware.utilities.EmoticonUtils;

import java.util.List;

import me.add1.iris.Callback;

public class EmotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    List<EmoticonEntity> mData;
    /**
     * Holds the entity bound most recently; each onBindViewHolder call overwrites it.
     */
    EmoticonEntity emoticonsEntity;
    private Context mContext;
    private Callback<String> mCallback;

    public EmotionAdapter(Context context, Callback<String> callback) {
        mInflater = LayoutInflater.from(context);
        mData = EmoticonUtils.mData();
        mContext = context;
        mCallback = callback;
    }


    /**
     * A null argument is ignored and the current icons stay, while an empty list clears them. The
     * existing list object is cleared and refilled rather than swapped, then the whole adapter is
     * redrawn.
     */
    public void setData(List<EmoticonEntity> data) {
        if (data != null) {
            this.mData.clear();
            this.mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_chat_emotion, parent, false);
        return new EmotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmotionViewHolder viewHolder = (EmotionViewHolder) holder;
        emoticonsEntity = mData.get(position);
        // icon is read as a drawable resource id.
        viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(emoticonsEntity.icon));


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class EmotionViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public EmotionViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.emotion);

            // Taps while the holder has no adapter position are ignored. Otherwise the name at
            // that position is sent, and a null callback just skips the send.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String name = mData.get(position).name;

                if (mCallback != null) {
                    mCallback.callback(name);
                }
            });

        }
    }
}
