/*
 * Stand-in for AMap's Photo (com.amap.api.services.poisearch): one picture of a place that
 * PoiSearchV2 found (PoiItemV2.getPhotos). The served AMap search SDK asks AMap's servers, which
 * can't be had.
 */
package com.amap.api.services.poisearch;

public class Photo {

    private final String mTitle;
    private final String mUrl;

    public Photo(String title, String url) {
        mTitle = title;
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
