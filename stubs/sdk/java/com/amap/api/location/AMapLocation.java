/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location), a located position. The served AMap
 * location SDK reads the device through native code that can't load here.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }
}
