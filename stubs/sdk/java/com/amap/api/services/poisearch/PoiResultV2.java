/*
 * Stand-in for AMap's PoiResultV2 (com.amap.api.services.poisearch): the places one PoiSearchV2
 * found. The served AMap search SDK asks AMap's servers, which can't be had.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

public class PoiResultV2 {

    private final ArrayList<PoiItemV2> mPois;

    PoiResultV2(ArrayList<PoiItemV2> pois) {
        mPois = pois;
    }

    public ArrayList<PoiItemV2> getPois() {
        return mPois;
    }
}
