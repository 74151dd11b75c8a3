/*
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location). The served AMap location SDK
 * reads the device through native code that can't load here.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
