/*
 * Binds each GiftEntity's name and price into an item_recharge_cicada row and picks the row
 * background from its isSelect flag. The selection lives in the entities, not in the adapter: a
 * tap rewrites the flags of the whole list, and onBindViewHolder reads them back.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.GiftEntity;

import java.util.List;

import me.add1.iris.Callback;

/**
 * Shows the gifts with their prices. A tap makes that gift the only selected one (isSelect) and
 * reports it; a null list shows nothing.
 */
public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private Callback<GiftEntity> mCallback;
    List<GiftEntity> mData;

    public GiftAdapter(Context context, List<GiftEntity> data, Callback<GiftEntity> callback) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(mInflater.inflate(R.layout.item_recharge_cicada, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        GiftEntity gift = mData.get(position);
        viewHolder.mNameView.setText(gift.name);
        // Concatenating with "" hands setText a string whatever the numeric type of price, so a
        // price of 30 shows as "30".
        viewHolder.mPriceView.setText("" + gift.price);
        // The selected shape is drawn when isSelect is true, the plain recharge shape otherwise.
        // Backgrounds are set only here, so a tap's change appears when the rows are next bound.
        viewHolder.itemView.findViewById(R.id.online_layout).setBackground(mContext.getResources().getDrawable(
                gift.isSelect ? R.drawable.shape_cicada_select : R.drawable.shape_recharge_cicada, null));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a NullPointerException.
        return mData == null ? 0 : mData.size();
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        TextView mNameView;
        TextView mPriceView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            // The name goes into the view with id cicada_view and the price into name_view.
            mNameView = itemView.findViewById(R.id.cicada_view);
            mPriceView = itemView.findViewById(R.id.name_view);
            // Only online_layout takes the click, not the whole row.
            itemView.findViewById(R.id.online_layout).setOnClickListener(v -> {
                // Every flag is cleared before the tapped one is set, so exactly one entity is
                // selected afterwards, even if several were flagged before.
                for (GiftEntity gift : mData) {
                    gift.isSelect = false;
                }
                GiftEntity picked = mData.get(getLayoutPosition());
                picked.isSelect = true;
                // The callback gets the list's own entity, whose isSelect is now true.
                mCallback.callback(picked);
            });
        }
    }
}
