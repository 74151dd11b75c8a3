/*
 * Stand-in for AMap's AMapException (com.amap.api.services.core). The served AMap search SDK asks
 * AMap's servers, which can't be had; PoiSearchV2 here asks the stand-in backend.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search server could not be reached or gave no usable answer. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }
}
