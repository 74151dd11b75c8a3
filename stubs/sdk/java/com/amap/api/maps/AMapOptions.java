/*
 * Stand-in for AMap's AMapOptions (com.amap.api.maps): the constants the app uses. The served AMap
 * map SDK's native renderer can't load here.
 */
package com.amap.api.maps;

public class AMapOptions {

    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
