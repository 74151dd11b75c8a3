/*
 * Shows a filtered subset of actions as toggleable chips in a RecyclerView. The constructor keeps
 * the full list, and setAction selects the entries whose place matches and stores them as the
 * visible list. Binding and item count read only that visible list. A tap fires the callback
 * first, then flips the entry's isCheck flag and restyles the chip in place.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ActionEntity;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

public class ClassActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Full list given to the constructor. mActionEntities holds the same object references, so an
     * isCheck change made by a tap is also seen through getData.
     */
    List<ActionEntity> mData;
    List<ActionEntity> mActionEntities;
    private Context mContext;


    public Callback mCallback;

    public ClassActionAdapter(Context context, List<ActionEntity> data, Callback callback) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        mCallback = callback;
    }

    public List<ActionEntity> getData() {
        return mData;
    }

    /**
     * Keeps the entries whose place equals the argument, in their original order: for places a, b,
     * a and the argument a, the first and third entries are returned. The result also becomes the
     * visible list. This method does not notify the adapter, so a list already on screen needs a
     * refresh afterwards. getItemCount and onBindViewHolder read mActionEntities, so this must run
     * before the RecyclerView asks for items.
     */
    public List<ActionEntity> setAction(String place) {

        List<ActionEntity> actions = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).place.equals(place)) {
                actions.add(mData.get(i));
            }
        }
        mActionEntities = actions;
        return actions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_class_action, parent, false);
        return new ClassActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassActionViewHolder viewHolder = (ClassActionViewHolder) holder;
        // The position indexes the filtered list, not mData.
        ActionEntity actionBean = mActionEntities.get(position);

        if (actionBean.isCheck) {
            viewHolder.mActionName.setTextColor(mContext.getResources().getColor(R.color.gym_menu_select));
            viewHolder.mActionName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gym_menu_select));
        } else {
            viewHolder.mActionName.setTextColor(mContext.getResources().getColor(R.color.gray_800));
            viewHolder.mActionName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gym_menu));
        }
        viewHolder.mActionName.setText(actionBean.name);
    }

    @Override
    public int getItemCount() {
        return mActionEntities.size();
    }

    public class ClassActionViewHolder extends RecyclerView.ViewHolder {

        TextView mActionName;

        public ClassActionViewHolder(View view) {
            super(view);
            mActionName = view.findViewById(R.id.skill);

            // Taps while the holder has no adapter position, such as during removal or a pending
            // layout, are ignored. The callback gets an empty string and runs before isCheck is
            // flipped, so code in it that reads the entry still sees the old state.
            view.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (mCallback != null) {
                    mCallback.callback("");
                }
                // The style is changed on the view directly instead of through a rebind. It uses
                // the same colors and drawables as onBindViewHolder, so a later rebind shows the
                // same look.
                if (mActionEntities.get(getAdapterPosition()).isCheck) {
                    mActionName.setTextColor(mContext.getResources().getColor(R.color.gray_800));
                    mActionName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gym_menu));
                    mActionEntities.get(getAdapterPosition()).isCheck = false;
                } else {
                    mActionName.setTextColor(mContext.getResources().getColor(R.color.gym_menu_select));
                    mActionName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gym_menu_select));
                    mActionEntities.get(getAdapterPosition()).isCheck = true;
                }

            });

        }
    }
}
