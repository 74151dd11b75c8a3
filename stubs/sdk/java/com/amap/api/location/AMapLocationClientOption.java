/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api.location): how to locate. The served
 * AMap location SDK reads the device through native code that can't load here; this client always
 * answers once with the last known location, so the options are only kept.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private AMapLocationMode mMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnce;
    private boolean mOnceLatest;
    private boolean mNeedAddress = true;
    private long mHttpTimeOut = 30000;
    private boolean mCacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnce = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        mOnceLatest = latest;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        mHttpTimeOut = millis;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        mCacheEnable = enable;
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
