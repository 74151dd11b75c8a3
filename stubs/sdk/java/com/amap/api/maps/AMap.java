/*
 * Stand-in for AMap's AMap (com.amap.api.maps), the map that a MapView shows. The served AMap map
 * SDK draws through a native renderer that can't load here. This map keeps its camera and settings.
 * Camera moves settle on the main thread, as the real map's do once drawn: the camera listener then
 * hears where the camera came to rest, if that differs from where it last rested. With its own
 * location enabled (a style other than LOCATION_TYPE_SHOW), the map locates once through
 * AMapLocationClient and moves the camera there; a failed fix (0, 0) leaves the camera.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<CancelableCallback> mMoveCallbacks = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private CameraPosition mRested = mCamera;
    private boolean mSettling;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private OnCameraChangeListener mCameraListener;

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
        boolean locate = enabled && !mMyLocationEnabled
                && mMyLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW;
        mMyLocationEnabled = enabled;
        if (locate) {
            try {
                AMapLocationClient client = new AMapLocationClient(mContext);
                client.setLocationListener(location -> {
                    if (mMyLocationEnabled && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(location.getLatitude(), location.getLongitude()),
                                mCamera.zoom, mCamera.tilt, mCamera.bearing)));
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
        mCamera = update.apply(mCamera);
        if (callback != null) {
            mMoveCallbacks.add(callback);
        }
        if (!mSettling) {
            mSettling = true;
            mHandler.post(this::settle);
        }
    }

    private void settle() {
        mSettling = false;
        CameraPosition rest = mCamera;
        List<CancelableCallback> callbacks = new ArrayList<>(mMoveCallbacks);
        mMoveCallbacks.clear();
        if (!rest.equals(mRested)) {
            mRested = rest;
            if (mCameraListener != null) {
                mCameraListener.onCameraChange(rest);
                mCameraListener.onCameraChangeFinish(rest);
            }
        }
        for (CancelableCallback callback : callbacks) {
            callback.onFinish();
        }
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
