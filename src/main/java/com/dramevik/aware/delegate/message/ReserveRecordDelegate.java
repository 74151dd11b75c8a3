/*
 * Shows a user's reservation records as a refreshable feed with two tabs, in progress (mStatus 0)
 * and completed (mStatus 1). Refreshing the collection calls getOfflineList with the user id and
 * the current mStatus. obtainRequestCallback turns each reply into record items sorted
 * newest-first, or into a single empty-page item when there are none. Tapping a tab restyles the
 * tab bar, sets mStatus and refreshes. A QR action on a record opens an order dialog, and the menu
 * item opens an interview page. When the page is opened from "scan", a delayed task offers to
 * complete the first pending record.
 */
package com.dramevik.aware.delegate.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateReserveRecordBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.holder.ReserveRecordHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.InterViewEntity;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class ReserveRecordDelegate extends RefreshableFeedsDelegate {

    /**
     * View type for record rows; the empty page uses type 2. Both are registered in
     * registerViewHolder and must match the types given to the FeedItems built in
     * obtainRequestCallback.
     */
    private final static int FEED_TYPE_RESERVE = 0x1001;

    /**
     * Sent to getOfflineList, used as every record item's id string, and passed on to
     * InterviewDelegate from the menu.
     */
    private Long mUserId;

    /**
     * Compared with "scan" in onViewCreated by calling equals on it, so it must not be null.
     */
    private String mFrom;

    /**
     * Created lazily by getCollection(); the tab listeners and the scan dialog call refresh on
     * this field directly rather than through getCollection().
     */
    private ReserveCollectionRemote mCollection;

    /**
     * Record chosen for the scan dialog; it is assigned only when a pending record is found.
     */
    private InterViewEntity mEntity;

    /**
     * Holds the same list object as the last accepted reply, so the in-place sort that follows
     * also orders this list newest-first.
     */
    private List<InterViewEntity> mList;

    private DelegateReserveRecordBinding mBinding;

    // 0: 进行中, 1: 已完成
    private int mStatus = 0;

    public ReserveRecordDelegate(Long userId, String from) {
        this.mUserId = userId;
        this.mFrom = from;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_RESERVE, ReserveRecordHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String action) {
        super.onViewHolderClick(holder, view, item, action);
        // Only record rows carry an InterViewEntity model; the QR action passes that record's
        // expertId to operatorOrder.
        if (item.type == FEED_TYPE_RESERVE) {

            InterViewEntity entity = (InterViewEntity) item.model;
            if (action == "time_click") {

            } else if (action == "address_click") {

            } else if (action == "qr_click") {
                DialogUtils.Companion.operatorOrder(getContext(), getActivity(),entity.expertId);
            }
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setFeedsBinding hands the result view to the base feed delegate, which renders the
        // collection into it.
        mBinding = DelegateReserveRecordBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When opened with from "scan", this waits 800 ms, because mList is only filled by a
        // load's success callback. It then takes the first record with orderStatus 0 (not yet
        // completed), in newest-first order. Confirming the dialog calls updateOffline for that
        // record and reloads the list.
        new Handler().postDelayed(() -> {
            if (mFrom.equals("scan") && mList != null) {
                for (InterViewEntity entity : mList) {
                    if (entity.orderStatus == 0) {
                        mEntity = entity;
                        break;
                    }
                }
                if (mEntity != null) {
                    DialogUtils.Companion.showPaySuccess(getContext(), getActivity(), mEntity
                            , "完成预约", o -> {
                                // Marks the chosen record by its offlineId; the reply reloads the
                                // current tab, and that reload replaces mList.
                                RareBackend.getInstance().updateOffline(mEntity.offlineId, response ->
                                        mCollection.refresh(null));
                            });
                }
            }
        }, 800);
        initListener();
    }

    private void initListener() {
        // The first tab selects in-progress records (status 0) and the second selects completed
        // ones (status 1). Each handler highlights its own label and indicator and greys out the
        // other's.
        mBinding.doLayout.setOnClickListener(view -> {
            mBinding.doText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            mBinding.doView.setVisibility(View.VISIBLE);
            mBinding.finishText.setTextColor(getContext().getResources().getColor(R.color.gray));
            mBinding.finishView.setVisibility(View.INVISIBLE);
            mStatus = 0;
            // refresh reads mStatus when it is called, so mStatus has to be assigned before this
            // call.
            mCollection.refresh(null);
        });

        mBinding.finishLayout.setOnClickListener(view -> {
            mBinding.finishText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            mBinding.finishView.setVisibility(View.VISIBLE);
            mBinding.doText.setTextColor(getContext().getResources().getColor(R.color.gray));
            mBinding.doView.setVisibility(View.INVISIBLE);
            mStatus = 1;
            mCollection.refresh(null);
        });

    }
    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new ReserveCollectionRemote();
        }
        return mCollection;
    }

    /**
     * A null pageInfoFeedItem means a full refresh that replaces the whole list. Otherwise the
     * reply's items take the place of that page item.
     */
    protected RareBackend.ApiRequestCallback<List<InterViewEntity>> obtainRequestCallback(
            final FeedItem<PageInfo> pageInfoFeedItem, final RemoteFeedCollection.RequestCallback callback) {
        // The tab is captured when the request is made. If the user switches tabs before the reply
        // arrives (a request with status 0 comes back after mStatus became 1), the reply is
        // dropped. An empty list is still reported so the caller's loading state ends.
        final int status = mStatus;
        // The empty page names the tab the request was made for.
        final String emptyText = status == 0 ? "暂未进行中的预约" : "暂无已完成的预约";
        return new RareBackend.ApiRequestCallback<List<InterViewEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<InterViewEntity>> response) {
                List<FeedItem<?>> feedItemList = new ArrayList<>();
                if (status != mStatus) {
                    if (callback != null) {
                        callback.onSuccess(feedItemList);
                    }
                    return;
                }
                mList = response.data;
                // Sorts in place by descending orderTime, because e2 is compared to e1.
                response.data.sort((e1, e2) -> e2.orderTime.compareTo(e1.orderTime));
                for (InterViewEntity InterViewEntity : response.data) {
                    feedItemList.add(new FeedItem<Object>(FEED_TYPE_RESERVE, mUserId + "", InterViewEntity));
                }
                // On a full refresh the old items are cleared first. An empty reply therefore
                // leaves exactly one empty-page item, with a random UUID id and the text for the
                // requested tab.
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(feedItemList);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<Object>(2, UUID.randomUUID().toString(), emptyText));
                    }
                } else {
                    // If the page item is no longer in the collection, the reply's items are not
                    // inserted, but the callback still gets them.
                    int index = getCollection().indexOf(pageInfoFeedItem);
                    if (index >= 0) {
                        getCollection().replaceAll(index, feedItemList);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(feedItemList);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // A toast appears only while the delegate is alive and the error has a non-empty
                // message.
                if (ReserveRecordDelegate.this.isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }

                // A failure keeps whatever is already shown. The empty page is added only when the
                // collection holds no items.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<Object>(2, UUID.randomUUID().toString(), emptyText));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The reserve entry is always shown in the action bar.
        menu.add(Menu.NONE, R.id.menu_reserve, Menu.NONE, R.string.menu_reserve).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_reserve) {
            // Opens InterviewDelegate for the same user with the "reserve" source, wrapped in a
            // TitleFragment.
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new InterviewDelegate(mUserId, "reserve")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return "预约记录";
    }

    /**
     * 从后台拉取数据，而不是从本地加载数据
     */
    class ReserveCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(RemoteFeedCollection.RequestCallback callback) {
            // Each refresh asks for the tab held in mStatus at the moment of the call.
            RareBackend.getInstance().getOfflineList(mUserId, mStatus,
                    obtainRequestCallback(null, callback));

        }

        @Override
        public void loadMore(FeedItem<PageInfo> pageInfoFeedItem, RequestCallback callback) {
        }
    }
}
