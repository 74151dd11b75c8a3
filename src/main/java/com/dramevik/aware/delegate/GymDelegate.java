/*
 * Shows a gym screen as a refreshable feed with three row kinds: an info card, a member row and
 * nearby gym entries. When the view is created it registers a location-change listener and runs a
 * map search for fitness clubs, asking for fine location first if needed. Search results become
 * GymEntity objects carrying their distance from the current location, and these are stored in
 * mGymList before GymCollectionRemote.refresh is called. That refresh loads the club's members
 * from the backend for a user with a club, or otherwise rebuilds the feed from mGymList; both
 * paths write into the shared items list and then into the collection. Clicks are dispatched by
 * feed type and action string to navigation, a check-in, a chat, a confirm-then-call dialog or a
 * photo preview.
 */
package com.dramevik.aware.delegate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.Photo;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateGymBinding;
import com.dramevik.aware.delegate.gym.CoachDelegate;
import com.dramevik.aware.delegate.gym.FootPointDelegate;
import com.dramevik.aware.delegate.gym.GymClassTableDelegate;
import com.dramevik.aware.delegate.gym.GymDetailDelegate;
import com.dramevik.aware.delegate.gym.PhotoPreviewDelegate;
import com.dramevik.aware.delegate.gym.RankingDelegate;
import com.dramevik.aware.delegate.message.ChatDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.GymInfoHolder;
import com.dramevik.aware.holder.GymMemberHolder;
import com.dramevik.aware.holder.GymRecommendHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.GymEntity;
import com.dramevik.aware.network.model.GymList;
import com.dramevik.aware.network.model.GymMemberList;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;
import me.add1.iris.utilities.ThreadUtils;

public class GymDelegate extends RefreshableFeedsDelegate {

    /**
     * Feed type ids; each is registered against a holder in registerViewHolder and checked again
     * in onViewHolderClick to pick the click handling.
     */
    private static final int FEED_TYPE_INFO = 0x1001;
    private static final int FEED_TYPE_MEMBER = 0x1002;
    private static final int FEED_TYPE_GYM = 0x1003;

    private DelegateGymBinding mBinding;
    /**
     * Created lazily by getCollection; the location callback and onPoiSearched call refresh on
     * this field directly.
     */
    private GymCollectionRemote mCollection;
    /**
     * Last nearby-search result built by onPoiSearched; while it is null, a refresh for a user
     * without a club leaves the feed rows unchanged.
     */
    private GymList mGymList;
    /**
     * Created in processLocation; its mLat and mLon are the origin that getDistance measures from.
     */
    private RareMapLocation mRareMapLocation;

    /**
     * Location listener registered in onViewCreated and removed in onDestroyView; true refreshes
     * the feed if the collection exists, and false shows a toast after a 500 ms delay.
     */
    private Callback<Boolean> callback = new Callback<Boolean>() {
        @Override
        public void callback(Boolean obj) {
            if (obj) {
                if (mCollection!=null){
                    mCollection.refresh(null);
                }
            }else {
                new Handler().postDelayed(() -> {
                    showToast("检测到您的位置不在健身房");
                }, 500);
            }
        }
    };

    /**
     * Shared scratch list: refresh and both request callbacks clear it first, rebuild it, then
     * clear and refill the collection from it; this same list object is handed to
     * RequestCallback.onSuccess.
     */
    List<FeedItem<?>> items = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_INFO, GymInfoHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MEMBER, GymMemberHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_GYM, GymRecommendHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder,
                                     View view, FeedItem<?> item, String action) {
        super.onViewHolderClick(holder, view, item, action);

        // Info-card actions: four of them open a screen through the root fragment manager, and
        // fit_click records a check-in for today.
        if (item.type == FEED_TYPE_INFO){
            if (action == "table_click"){
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new GymClassTableDelegate()));
            }else if (action == "coach_click"){
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new CoachDelegate()));
            }else if (action == "rank_click"){
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new RankingDelegate()));
            }else if (action == "record_click"){
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new FootPointDelegate()));
            }else if (action == "fit_click"){
                // Checks in when today has no check-in yet; once it has, a toast says so.
                if (RareBackend.getInstance().getTodayPoint().isToday){
                    new Handler().postDelayed(() -> {
                        showToast("今日已健身打卡");
                    }, 500);
                } else {
                    // refreshTodayFit runs only once addFootPoint calls back, so it comes after
                    // the new record is added.
                    RareBackend.getInstance().addFootPoint(result -> RareBackend.getInstance().refreshTodayFit());
                }
            }
        }else if (item.type == FEED_TYPE_MEMBER){
            // Any click on the member row fetches user info for Constants.GYM_CLICK_MEMBER, not
            // for the clicked item's model, then opens a profile with the returned name and id.
            RareBackend.getInstance().getUserInfo(Constants.GYM_CLICK_MEMBER, result ->
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            TitleFragment.newInstance(
                                    new ProfileDelegate(result.data.name, result.data.id))));
        }else if (item.type == FEED_TYPE_GYM){
            GymEntity model = (GymEntity) item.model;
            if (action == "image_click") {
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(
                        new PhotoPreviewDelegate(model.images)));
            }else if (action.equals("message_click")){
                // Looks up a user by the gym's phone number and opens a chat with the returned
                // data.
                RareBackend.getInstance().search(model.phone, result ->
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(result.data))));
            }else if (action.equals("phone_click")){
                // The dialog shows the phone number; any choice other than "cancel" goes on to
                // requestCall.
                DialogUtils.Companion.showLogout(getContext(), model.phone, "取消", choice -> {
                    if (choice.equals("cancel")) {
                        return;
                    }
                    requestCall(model.phone);
                });
            }else if (action.equals("item_click")){
                NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(
                        new GymDetailDelegate(model)));
            }
        }
    }

    /**
     * Places a direct ACTION_CALL to the number: with CALL_PHONE already granted it dials at once;
     * otherwise it requests the permission after 1000 ms and dials only in permissionGranted,
     * while a denial does nothing.
     */
    private void requestCall(String phone) {
        String[] reqPermission = new String[]{android.Manifest.permission.CALL_PHONE};
        if (PermissionsUtil.hasPermission(getContext(), android.Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            new Handler().postDelayed(() -> PermissionsUtil.requestPermission(getActivity(),
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void permissionDenied(String[] permissions) { }
                    }, reqPermission), 1000);
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateGymBinding.inflate(inflater, container, false);
        // The feed views come from mBinding.result, so it is passed to setFeedsBinding before the
        // root view is returned.
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.result.recycler.setNestedScrollingEnabled(false);
        // Registered before initView starts the search and paired with the unregister in
        // onDestroyView, so the listener does not outlive the view.
        RareBackend.getInstance().registerLocationChanged(callback);
        initView();
    }

    private void initView() {
        processLocation();
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new GymCollectionRemote();
        }
        return mCollection;
    }

    /**
     * For a member of a gym (UserInfo.club set), refreshing asks for the gym's members and shows
     * the info card and the member row. Otherwise it does no network request: it rebuilds the gym
     * feed from mGymList, the last nearby-search result, and there is only one page.
     */
    class GymCollectionRemote extends RemoteFeedCollection{
        @Override
        public void refresh(RequestCallback callback) {
            // Club membership picks the source: a non-empty club loads all members through
            // obtainRequestCallback with no page item, so its success path replaces the whole
            // collection.
            if (!TextUtils.isEmpty(RareBackend.getInstance().getUserInfo().club)) {
                RareBackend.getInstance().getMemberList("all", obtainRequestCallback(null, callback));
                return;
            }
            // Success is reported at once, before the rebuild below; the list passed is the same
            // object that is then cleared and refilled.
            if (callback != null) {
                callback.onSuccess(items);
            }
            if (mGymList == null)return;
            items.clear();
            for (int i = 0; i < mGymList.list.size(); i++) {
                items.add(new FeedItem<>(FEED_TYPE_GYM, "", mGymList.list.get(i)));
            }
            // Replaces the collection wholesale; with three gyms in mGymList the feed ends with
            // exactly three gym rows.
            getCollection().clear();
            getCollection().addAll(items);
        }

        @Override
        public void loadMore(FeedItem<PageInfo> pageInfoFeed, RequestCallback callback) { }
    }

    @SuppressWarnings("unchecked")
    protected RareBackend.ApiRequestCallback<GymMemberList>
    obtainRequestCallback(FeedItem<PageInfo> pageInfoFeedItem, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<GymMemberList>() {
            @Override
            public void onSucceed(ApiResult<GymMemberList> result) {
                // Rebuilds items as exactly two rows: the info card from getTodayPoint and a
                // single member row whose model is the whole member list.
                items.clear();
                items.add(new FeedItem<>(FEED_TYPE_INFO, "", RareBackend.getInstance().getTodayPoint()));
                items.add(new FeedItem<>(FEED_TYPE_MEMBER, "", result.data.list));
                // With no page item the collection is fully replaced; otherwise the rows replace
                // from that item's position, and nothing changes if it is no longer in the
                // collection.
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    if (!getCollection().hasData()) {
                        // If the collection is still empty, a type-2 item with a random UUID key
                        // and a null model is added.
                        getCollection().add(new FeedItem<Object>(2,
                                UUID.randomUUID().toString(), null));
                    }
                } else {
                    int pos = getCollection().indexOf(pageInfoFeedItem);
                    if (pos >= 0) {
                        getCollection().replaceAll(pos, items);
                    }
                }
                if (callback != null) {
                    callback.onSuccess((items));
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // The toast appears only while the delegate is alive and the message is non-empty.
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                if (!getCollection().hasData()) {
                    // An empty collection gets a type-2 item with a random UUID key and an
                    // empty-string model.
                    getCollection().add(new FeedItem<>(2,
                            UUID.randomUUID().toString(), ""));
                }
                // When items holds no earlier rows, the collection is reset to just the info card,
                // so a first load that fails still shows it; this clear also drops the type-2 item
                // added just above.
                if (items.size() == 0){
                    getCollection().clear();
                    items.add(new FeedItem<>(FEED_TYPE_INFO, "", RareBackend.getInstance().getTodayPoint()));
                    getCollection().addAll(items);
                }
                if (callback != null) {
                    // The caller hears of the error only after the collection has been updated.
                    callback.onError(exception);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    protected RareBackend.ApiRequestCallback<GymList>
    obtainRequestCallbackGym(FeedItem<PageInfo> pageInfoFeedItem, RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<GymList>() {
            @Override
            public void onSucceed(ApiResult<GymList> result) {
                items.clear();
                // One gym row per returned entity, in the order the server sent them.
                for (int i = 0; i < result.data.list.size(); i++) {
                    items.add(new FeedItem<>(FEED_TYPE_GYM, "", result.data.list.get(i)));
                }
                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(items);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<Object>(2,
                                UUID.randomUUID().toString(), null));
                    }
                } else {
                    // Same page-item handling as the member callback: replace from its position,
                    // or leave the collection as it is if it is gone.
                    int pos = getCollection().indexOf(pageInfoFeedItem);
                    if (pos >= 0) {
                        getCollection().replaceAll(pos, items);
                    }
                }
                if (callback != null) {
                    callback.onSuccess((items));
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2,
                            UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    public void onPoiSearched(List<PoiItemV2> poiItems){
        mGymList = new GymList();
        // Each search replaces mGymList wholesale, filling only name, address, images and gap for
        // each gym.
        List<GymEntity> list = new ArrayList<>();
        for(PoiItemV2 item : poiItems){
            Log.e("PoiSearch", "a"+item.getLatLonPoint());
            GymEntity entity = new GymEntity();
            entity.name = item.getTitle();
            entity.address = item.getSnippet();
            entity.images = new ArrayList<>();
            // Every photo URL of the search result is copied, in order, into the entity's images.
            for (Photo photo : item.getPhotos()) {
                entity.images.add(photo.getUrl());
            }
            // The distance in meters is truncated to int by the cast.
            entity.gap = (int) getDistance(item.getLatLonPoint().getLongitude(),
                                                item.getLatLonPoint().getLatitude());
            list.add(entity);
        }
        mGymList.list = list;
        // Runs on the UI thread because processLocation posts it there; for a user with a club,
        // refresh ignores mGymList and reloads members instead.
        mCollection.refresh(null);
    }

    @SuppressWarnings("all")
    private void processLocation() {
        // A new RareMapLocation is made on each call; it must exist before onPoiSearched runs,
        // because getDistance reads its coordinates.
        mRareMapLocation = new RareMapLocation(getContext());
        String[] reqPermission = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionsUtil.hasPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Both branches run the same keyword query and post the results to the UI thread; if
            // the permission is denied, no search runs and mGymList stays null.
            mRareMapLocation.doSearchQuery("健身俱乐部", result -> {
                ThreadUtils.postOnUiThread(() -> onPoiSearched(result));
            });
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    mRareMapLocation.doSearchQuery("健身俱乐部", result -> {
                        ThreadUtils.postOnUiThread(() -> onPoiSearched(result));
                    });
                }

                @Override
                public void permissionDenied(String[] permissions) { }
            }, reqPermission);
        }
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        RareBackend.getInstance().unregisterLocationChanged(callback);
    }

    /**
     * Earth's equatorial radius in meters (WGS 84), so getDistance returns meters.
     */
    private static final double EARTH_RADIUS = 6378137;
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }
    // Haversine distance in meters from the current location
    private double getDistance(double lng, double lat) {
        double radLat1 = rad(lat);
        double radLat2 = rad(mRareMapLocation.mLat);
        double a = radLat1 - radLat2;
        // Longitude difference in radians; its sign does not matter because only its half-angle
        // sine squared is used.
        double b = rad(lng) - rad(mRareMapLocation.mLon);
        // Example: two points 0.01 degrees of latitude apart on one meridian give a ≈ 1.745e-4 rad
        // and b = 0, so s ≈ a, and times the radius that is about 1113 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000;
        return s;
    }

}
