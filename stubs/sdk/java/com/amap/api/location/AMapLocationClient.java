/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location). The served AMap location SDK
 * reads the device through native code that can't load here. startLocation answers the listener
 * once, on the main thread, with Android's newest last known location (LocationManager; under
 * Robolectric a test sets it through the LocationManager's shadow); with none, or without the
 * permission, it answers with an empty location (latitude and longitude 0), as the real client
 * reports a failed fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context mContext;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) throws Exception {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        Location last = lastKnownLocation();
        AMapLocation location = last != null ? new AMapLocation(last) : new AMapLocation("lbs");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
    }

    public void onDestroy() {
        mListener = null;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission for this provider: it gives no location.
            }
        }
        return newest;
    }
}
