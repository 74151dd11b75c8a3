/*
 * Takes one position fix through the AMap location client and uses it to answer a reverse-geocoded
 * address request, a nearby keyword POI search, or both. The constructor configures a single,
 * address-returning, uncached fix and starts the client at once. getCity and doSearchQuery only
 * store their callbacks, and onLocationChanged runs them when the fix arrives. The client is
 * destroyed after its first callback, so callbacks must be registered before the fix comes in or
 * they are never called.
 */
package com.dramevik.aware.service.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.dramevik.aware.AppContext;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

public class RareMapLocation implements AMapLocationListener {

    public double mLat;
    public double mLon;

    private Context mContext;
    private AMapLocationClientOption mLocationOption;
    /**
     * Stays null if building the client throws; then no fix is ever requested and no callback
     * runs.
     */
    private AMapLocationClient mLocationClient = null;
    private Callback<AMapLocation> mAddressCallback;
    private Callback<List<PoiItemV2>> mPoiCallback;
    private PoiSearchV2 mPoiSearch;
    private String mKeyWord;

    public RareMapLocation(Context context) {
        mContext = context;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位模式为Device_Sensors，仅设备模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        try {
            mLocationClient = new AMapLocationClient(AppContext.Companion.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();

        }

    }

    /**
     * Nothing is looked up here; the callback later receives the AMapLocation itself, which
     * carries address fields because setNeedAddress is true.
     */
    public void getCity(Callback<AMapLocation> addressCallback) {
        mAddressCallback = addressCallback;
    }

    public void doSearchQuery(String keyWord, Callback<List<PoiItemV2>> poiCallback) {
        //保存关键字，定位成功后进行POI搜索
        mPoiCallback = poiCallback;
        mKeyWord = keyWord;
    }

    /**
     * Searches the first page, at most 30 items, for the keyword within radius 2000 around the
     * latest fix mLat/mLon.
     */
    private void poiSearch(String keyWord, Callback<List<PoiItemV2>> callback) {
        //构造 PoiSearch 查询
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyWord, "", "");
        int pageSize = 30;// 设置每页最多返回多少条poiitem
        query.setPageSize(pageSize);// 设置每页返回多少条数据
        int currentPage = 0;// 设置查第一页
        query.setPageNum(currentPage);

        try {
            mPoiSearch = new PoiSearchV2(mContext, query);
        } catch (AMapException e) {
            e.printStackTrace();
            // If the search object cannot be built, the callback is never called.
            return;
        }
        // LatLonPoint takes the latitude first, then the longitude.
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLon);
        //设置附近检索的中心点和检索半径
        mPoiSearch.setBound(new PoiSearchV2.SearchBound(latLonPoint, 2000, true));
        //发起异步检索并设置监听器
        mPoiSearch.searchPOIAsyn();
        mPoiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
            //返回POI搜索结果
            @Override
            public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
                //得到搜索结果
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResultV2 == null) {
                    // A failure code or a null result still answers the caller, with an empty list
                    // rather than nothing.
                    callback.callback(new ArrayList<PoiItemV2>());
                    return;
                }
                List<PoiItemV2> pois = poiResultV2.getPois();
                callback.callback(pois);
            }

            @Override
            public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A zero latitude or longitude is treated as a failed fix: the coordinates are not stored
        // and neither callback runs.
        if (aMapLocation.getLatitude() != 0) {
            if (aMapLocation.getLongitude() != 0) {
                mLat = aMapLocation.getLatitude();
                mLon = aMapLocation.getLongitude();
                if (mPoiCallback != null) {
                    // mKeyWord is stored together with mPoiCallback in doSearchQuery, so it is set
                    // whenever this branch runs.
                    poiSearch(mKeyWord, mPoiCallback);
                }
                if (mAddressCallback != null) {
                    mAddressCallback.callback(aMapLocation);
                }
            }
        }
        // Destroying and nulling the client after the first callback, whether the fix succeeded or
        // not, ends location updates for this instance; another fix needs a new RareMapLocation.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

}
