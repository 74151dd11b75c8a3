/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location), a located position. The served AMap
 * location SDK reads the device through native code that can't load here.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.dramevik.aware.AppContext;

import java.io.IOException;
import java.util.List;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    /** The street at this position, from Android's geocoder ("" when it knows none). */
    public String getStreet() {
        try {
            List<Address> found = new Geocoder(AppContext.Companion.get()).getFromLocation(getLatitude(), getLongitude(), 1);
            return found == null || found.isEmpty() || found.get(0).getThoroughfare() == null ? "" : found.get(0).getThoroughfare();
        } catch (IOException e) {
            return "";
        }
    }
}
