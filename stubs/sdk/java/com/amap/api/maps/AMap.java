/*
 * Stand-in for AMap's AMap (com.amap.api.maps), the map that a MapView shows. The served AMap map
 * SDK draws through a native renderer that can't load here. This map keeps its camera and settings;
 * a camera move that changes the camera is reported to the camera listener on the main thread, as
 * the real map does once the move has been drawn (a later move before that is reported once, where
 * it ended). Showing the device's location in the LOCATION_TYPE_LOCATE style moves the camera to the
 * device's location once, as the location client stand-in reads it.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private OnCameraChangeListener mCameraListener;
    private CameraPosition mReported;
    private boolean mLocated;

    AMap(Context context) {
        mContext = context;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        if (enabled && !mLocated && mMyLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            mLocated = true;
            try {
                AMapLocationClient client = new AMapLocationClient(mContext);
                client.setLocationListener(fix -> {
                    if (fix.getLatitude() != 0 || fix.getLongitude() != 0) {
                        move(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(fix.getLatitude(), fix.getLongitude()), mCamera.zoom, mCamera.tilt, mCamera.bearing)), null);
                    }
                });
                client.startLocation();
            } catch (Exception e) {
                // No location client: the camera stays.
            }
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, null);
    }

    public void animateCamera(CameraUpdate update, long durationMillis, CancelableCallback callback) {
        move(update, callback);
    }

    private void move(CameraUpdate update, CancelableCallback callback) {
        CameraPosition to = update.apply(mCamera);
        boolean changed = !to.equals(mCamera);
        mCamera = to;
        mHandler.post(() -> {
            CameraPosition at = mCamera;
            if (changed && mCameraListener != null && !at.equals(mReported)) {
                mReported = at;
                mCameraListener.onCameraChange(at);
                mCameraListener.onCameraChangeFinish(at);
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
