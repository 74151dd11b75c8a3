/*
 * Shows a fixed set of five labels as a single-choice list and reports the chosen label. The
 * constructor builds the labels and one ActionEntity per label, and each bind colors a row by its
 * isCheck flag. A tap clears every flag, checks the tapped row, stores its name in mPlace,
 * refreshes all rows and sends the name to the callback.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.ActionEntity;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

public class PlaceActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    List<String> mStrings;
    List<ActionEntity> mData;
    /**
     * Starts equal to the first label, although no entry is checked until the first tap.
     */
    private String mPlace = "胸部";
    /**
     * Stored as a raw Callback. The constructor takes a Callback<String>, and the click handler
     * passes it the selected name.
     */
    public Callback mCallback;

    public PlaceActionAdapter(Context context, Callback<String> callback) {
        mInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mStrings = new ArrayList<>();
        mCallback = callback;
        mStrings.add("胸部");
        mStrings.add("背部");
        mStrings.add("腿部");
        mStrings.add("肩部");
        mStrings.add("手臂");
        // Copies the five labels into entities in order, so list position i holds mStrings index
        // i. The bound of 5 must match the number of labels added above.
        for (int i = 0; i < 5; i++) {
            ActionEntity actionEntity = new ActionEntity();
            actionEntity.name = mStrings.get(i);
            mData.add(actionEntity);
        }
        mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_class_place, parent, false);
        return new ClassActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ClassActionViewHolder viewHolder = (ClassActionViewHolder) holder;
        final ActionEntity entity = mData.get(position);
        viewHolder.mActionView.setText(entity.name);
        // Text color and background both follow isCheck, so a recycled row shows only its own
        // entry's state.
        viewHolder.mActionView.setTextColor(mContext.getResources().getColor(entity.isCheck ? R.color.gym_menu_select : R.color.gray_800));
        viewHolder.mActionView.setBackground(mContext.getResources().getDrawable(entity.isCheck ? R.drawable.shape_gym_menu_select : R.drawable.shape_gym_menu));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ClassActionViewHolder extends RecyclerView.ViewHolder {

        TextView mActionView;

        public ClassActionViewHolder(View itemView) {
            super(itemView);

            mActionView = itemView.findViewById(R.id.action_chest);
            itemView.setOnClickListener(view -> {
                // Ignores taps while the holder has no adapter position, which would otherwise
                // index the list with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Clearing every flag before setting one keeps exactly one row checked after each
                // tap.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).isCheck = false;
                }
                mData.get(getAdapterPosition()).isCheck = true;
                mPlace = mData.get(getAdapterPosition()).name;
                notifyDataSetChanged();
                mCallback.callback(mPlace);
            });
        }
    }
}
