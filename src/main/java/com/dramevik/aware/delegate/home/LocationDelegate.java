/*
 * Shows a map for choosing or viewing a place, in a mode set by the origin string. An origin
 * containing "look" shows a fixed title and address parsed from that string over a full-screen
 * map. "send" lets the user tap a nearby point and return it with chatView. Any other origin
 * returns a tapped point at once through the callback and closes. Points come from doSearchQuery,
 * which runs when the camera stops and when the search text changes, and the MapView lifecycle is
 * forwarded from the delegate's callbacks.
 */
package com.dramevik.aware.delegate.home;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.DelegateLocationBinding;
import com.dramevik.aware.holder.LocationAdapter;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.ViewJudge;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

public class LocationDelegate extends PageDelegate {

    private DelegateLocationBinding mBinding;
    private RareMapLocation mRareMapLocation;
    /**
     * Centre for keyword searches. It is set by getCity, then replaced by the camera target each
     * time the camera stops. While null, typing does not search.
     */
    private AMapLocation mAMapLocation;
    /**
     * Last tapped point, which chatView returns in send mode; it is null if nothing was tapped.
     */
    private PoiItemV2 mPoiItemV2;
    private PoiSearchV2 mPoiSearch;
    private AMap mAMap;
    private List<PoiItemV2> mPoiItems;
    private LocationAdapter mAdapter;
    private String mOrigin;
    private Callback<PoiItemV2> mCallback;

    public LocationDelegate(String origin, Callback<PoiItemV2> callback) {
        mOrigin = origin;
        mCallback = callback;
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateLocationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The privacy flags are set before initView and initLocation create the map and search
        // objects.
        ServiceSettings.updatePrivacyShow(getContext(), true, true);
        ServiceSettings.updatePrivacyAgree(getContext(), true);
        initView();
        initLocation();
        // Starts the MapView's lifecycle, which onActive, onInactive, onSaveInstanceState and
        // onDestroy continue.
        mBinding.mapView.onCreate(savedInstanceState);
    }

    private void initView() {
        if (immerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(getActivity())
                    .statusBarColor(onStatusBarColor())
                    .statusBarDarkFont(onStatusBarDarkFont(), 0.2f)
                    .init();
        }

        // The toolbar spacer takes the status bar's height, so content starts below the bar in
        // immersive mode.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);

        // Look mode hides the nearby list and shows only the parsed address.
        if (mOrigin.contains("look")) {
            mBinding.poiLayout.setVisibility(View.GONE);
            mBinding.addressLayout.setVisibility(View.VISIBLE);
            // Index 1 is the title and index 2 the address. For example, "look,Name,Street" shows
            // "Name" and "Street"; a missing field shows empty.
            String[] location = mOrigin.split(",", 3);
            mBinding.titleView.setText(location.length > 1 ? location[1] : "");
            mBinding.addressView.setText(location.length > 2 ? location[2] : "");
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBinding.mapView.getLayoutParams();
            // The map takes the full screen height because no list is shown.
            layoutParams1.height = ViewUtils.getScreenHeightInPx(getContext());
            mBinding.mapView.setLayoutParams(layoutParams1);
        } else {
            mBinding.addressLayout.setVisibility(View.GONE);
            mBinding.poiLayout.setVisibility(View.VISIBLE);
        }
        mAMap = mBinding.mapView.getMap();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.Companion.get()));
        // In send mode a tap only remembers the point; otherwise the point is returned and the
        // screen closes.
        mAdapter = new LocationAdapter(getContext(), new ArrayList<>(), (poiItemV2) -> {
            mPoiItemV2 = poiItemV2;
            if (mOrigin.equals("send")) {
                return;
            }
            mCallback.callback(poiItemV2);
            finish();
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        // Each text change searches near mAMapLocation with the typed text.
        ViewJudge.INSTANCE.setTextChangedListener(mBinding.textView, s -> {
            if (mAMapLocation != null) {
                doSearchQuery(mBinding.textView.getText().toString(), mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
            }
        });
        // chatView is shown only in send mode, and it may return null if no point was tapped.
        mBinding.chatView.setVisibility(mOrigin.equals("send") ? View.VISIBLE : View.GONE);
        mBinding.chatView.setOnClickListener(view -> {
            mCallback.callback(mPoiItemV2);
            finish();
        });
        mBinding.closeView.setOnClickListener(view -> finish());
    }

    private void initLocation() {
        mRareMapLocation = new RareMapLocation(getContext());
        mRareMapLocation.getCity(aMapLocation -> {
            mAMapLocation = aMapLocation;
        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location style refreshes every 2000 ms, and the camera starts at zoom 15.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // When the camera stops, the points near the new centre are listed with an empty
                // keyword. The centre is stored in mAMapLocation, created with provider "lbs" if
                // absent, so later keyword searches use it.
                doSearchQuery("", cameraPosition.target.latitude, cameraPosition.target.longitude);
                if (mAMapLocation == null) {
                    mAMapLocation = new AMapLocation("lbs");
                }
                mAMapLocation.setLatitude(cameraPosition.target.latitude);
                mAMapLocation.setLongitude(cameraPosition.target.longitude);
                setMapCenter(mAMapLocation);
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * Requests the first page of up to 30 points within 2000 m of the given point. A result
     * replaces the list, while a failed code or null result keeps the previous one.
     */
    private void doSearchQuery(String keyword, double latitude, double longitude) {
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", "");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        try {
            mPoiSearch = new PoiSearchV2(getContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        mPoiSearch.setBound(new PoiSearchV2.SearchBound(latLonPoint, 2000, true));
        mPoiSearch.searchPOIAsyn();
        mPoiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResultV2 poiResult, int resultCode) {
                if (resultCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    return;
                }
                mPoiItems = poiResult.getPois();
                mAdapter.setData(mPoiItems);
            }

            @Override
            public void onPoiItemSearched(PoiItemV2 poiItemV2, int resultCode) {

            }
        });
    }

    private void setMapCenter(AMapLocation aMapLocation) {
        // Animates over 300 ms to the point at zoom 15 with no tilt or bearing.
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15, 0, 0)), 300, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle hook below forwards to the MapView so it creates, resumes, pauses, saves
        // and destroys in step with the page.
        mBinding.mapView.onDestroy();
    }

    @Override
    protected void onActive() {
        super.onActive();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * The three hooks below feed initView's status bar setup on API 23 and up: immersive, a clear
     * colour and a dark font.
     */
    protected boolean immerse() {
        return true;
    }

    protected int onStatusBarColor() {
        return R.color.clear;
    }

    protected boolean onStatusBarDarkFont() {
        return true;
    }


}
