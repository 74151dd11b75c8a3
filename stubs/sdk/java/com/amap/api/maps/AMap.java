/*
 * Stand-in for AMap's AMap (com.amap.api.maps), the map that a MapView shows. The served AMap map
 * SDK draws through a native renderer that can't load here. This map keeps its camera and settings;
 * a camera move that changes the camera is reported to the camera listener on the main thread, as
 * the real map does once the move has been drawn.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private OnCameraChangeListener mCameraListener;

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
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
            if (changed && mCameraListener != null) {
                mCameraListener.onCameraChange(to);
                mCameraListener.onCameraChangeFinish(to);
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
