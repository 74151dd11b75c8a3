/*
 * Shows bill records in two tabs, "get" and "consume", each fetched with getBill and listed by
 * newest update first. The first load and the first tab fetch "get"; the second tab fetches
 * "consume". Each tap also swaps the highlight between the two tabs. Every reply goes to
 * BillCollection.setData, which sorts it, wraps it in feed items and replaces the collection's
 * contents.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelagateBillBinding;
import com.dramevik.aware.holder.BillHolder;
import com.dramevik.aware.network.model.BillEntity;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class BillDelegate extends FeedsDelegate {

    private static final int FEED_TYPE_BILL = 0x1001;

    private DelagateBillBinding mBinding;

    /**
     * Created lazily by getCollection(); the getBill callbacks use this field directly.
     */
    private BillCollection mCollection;

    @Override
    public String getTitle(Context context) {
        return "账单记录";
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        // Only the bill row type is registered, so an empty reply leaves the list blank.
        adapter.registerViewHolder(FEED_TYPE_BILL, BillHolder.CREATOR);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelagateBillBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches the "get" tab when the view is created; the reply replaces the collection
        // through setData.
        RareBackend.getInstance().getBill("get",
                apiResult -> mCollection.setData(apiResult.data, "get"));

        initListener();
    }

    private void initListener() {
        mBinding.doLayout.setOnClickListener(view -> {
            mBinding.doText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            mBinding.doView.setVisibility(View.VISIBLE);
            mBinding.finishText.setTextColor(getContext().getResources().getColor(R.color.gray));
            mBinding.finishView.setVisibility(View.INVISIBLE);
            RareBackend.getInstance().getBill("get",
                    apiResult -> mCollection.setData(apiResult.data, "get"));
        });

        mBinding.finishLayout.setOnClickListener(view -> {
            mBinding.finishText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            mBinding.finishView.setVisibility(View.VISIBLE);
            mBinding.doText.setTextColor(getContext().getResources().getColor(R.color.gray));
            mBinding.doView.setVisibility(View.INVISIBLE);
            RareBackend.getInstance().getBill("consume",
                    apiResult -> mCollection.setData(apiResult.data, "consume"));
        });
    }

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            mCollection = new BillCollection();
        }
        return mCollection;
    }

    /**
     * Extends the raw DataCollection and holds FeedItems built only by setData.
     */
    class BillCollection extends DataCollection{
        public void setData(List<BillEntity> arrayList, String type){
            // Sorts the caller's list in place by descending updateTime, because e2 is compared to
            // e1.
            arrayList.sort((e1, e2) -> e2.updateTime.compareTo(e1.updateTime));
            List feedList = new ArrayList();
            for (BillEntity entity : arrayList) {
                // The tab type is used as every item's id string, so all items from one reply
                // share it.
                feedList.add(new FeedItem<Object>(FEED_TYPE_BILL, type, entity));
            }
            // getCollection() returns mCollection, which is this instance once it has been
            // created. Clearing before addAll makes each reply replace the previous tab's items
            // instead of adding to them.
            getCollection().clear();
            getCollection().addAll(feedList);
        }
    }

}
