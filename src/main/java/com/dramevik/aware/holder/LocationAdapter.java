/*
 * Adapter for a list of place results with single selection. It copies the given list and renders
 * each PoiItemV2 as a name, an address and a check mark. The check mark is shown only for the item
 * whose ad code is "select". A tap clears that marker on every item, sets it on the tapped one,
 * refreshes the list and passes the chosen item to mCallback. An entry whose ad name is "00" is
 * shown as the "don't show location" row.
 */
package com.dramevik.aware.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.dramevik.aware.R;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

/**
 * 地点列表
 */
public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, but the PoiItemV2 objects are shared with the caller. Selection
     * changes the caller's items through setAdCode.
     */
    List<PoiItemV2> mData;
    private LayoutInflater mInflater;
    public Callback<PoiItemV2> mCallback;

    public LocationAdapter(Context context, List<PoiItemV2> data, Callback<PoiItemV2> callback) {
        mInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        // addAll copies references, so later changes to the caller's list do not reach this one,
        // while changes to the items do.
        mData.addAll(data);
        mCallback = callback;
    }

    /**
     * Replaces the contents in place and redraws every row. An empty list shows no rows.
     */
    public void setData(List<PoiItemV2> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        PoiItemV2 poiItemV2 = mData.get(position);
        // getAdName() must not be null here. INVISIBLE keeps the address row's space, so this row
        // keeps the same height as the others.
        if (poiItemV2.getAdName().equals("00")) {
            locationViewHolder.nameView.setText("不显示位置");
            locationViewHolder.addressView.setVisibility(View.INVISIBLE);
        } else {
            locationViewHolder.nameView.setText(poiItemV2.getTitle());
            locationViewHolder.addressView.setText(poiItemV2.getSnippet());
            locationViewHolder.addressView.setVisibility(View.VISIBLE);
        }

        // The ad code doubles as the selection flag. Any value other than "select" hides the check
        // mark.
        locationViewHolder.selectView.setVisibility(poiItemV2.getAdCode().equals("select") ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;
        ImageView selectView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            addressView = itemView.findViewById(R.id.address_view);
            selectView = itemView.findViewById(R.id.select_view);

            // Clearing every ad code first means at most one item carries "select" after a tap.
            itemView.setOnClickListener(v -> {
                for (PoiItemV2 poiItemV2 : mData) {
                    poiItemV2.setAdCode("");
                }
                // getLayoutPosition() finds the tapped item in mData. mData is read again for the
                // callback after the refresh is requested.
                mData.get(getLayoutPosition()).setAdCode("select");
                notifyDataSetChanged();
                // The check mark is shown at once. The rebind after notifyDataSetChanged also
                // shows it, because the ad code is now "select".
                selectView.setVisibility(View.VISIBLE);
                mCallback.callback(mData.get(getLayoutPosition()));
            });
        }
    }
}
