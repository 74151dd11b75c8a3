/*
 * Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): how the map shows the device's
 * own location. The served AMap map SDK's native renderer can't load here; this map draws no
 * location dot: AMap reads only the type (LOCATION_TYPE_SHOW shows, the others locate once).
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private long mInterval = 1000;
    private int mType = LOCATION_TYPE_LOCATE;
    private boolean mShow = true;

    public MyLocationStyle interval(long millis) {
        mInterval = millis;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShow = show;
        return this;
    }
}
