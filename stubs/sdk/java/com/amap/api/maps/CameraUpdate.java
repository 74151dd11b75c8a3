/*
 * Stand-in for AMap's CameraUpdate (com.amap.api.maps): a move of the map's camera, made by
 * CameraUpdateFactory. The served AMap map SDK's native renderer can't load here.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {

    private final CameraPosition mPosition;
    private final float mZoom;

    CameraUpdate(CameraPosition position, float zoom) {
        mPosition = position;
        mZoom = zoom;
    }

    /** The camera after this move from {@code from}. */
    CameraPosition apply(CameraPosition from) {
        if (mPosition != null) {
            return mPosition;
        }
        return new CameraPosition(from.target, mZoom, from.tilt, from.bearing);
    }
}
