/*
 * Stand-in for AMap's UiSettings (com.amap.api.maps): the map's controls. The served AMap map SDK's
 * native renderer can't load here; this map draws no controls, so the settings are only kept.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean mZoomControls = true;
    private boolean mMyLocationButton;
    private boolean mScaleControls;
    private int mLogoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControls = enabled;
    }

    public void setLogoPosition(int position) {
        mLogoPosition = position;
    }
}
