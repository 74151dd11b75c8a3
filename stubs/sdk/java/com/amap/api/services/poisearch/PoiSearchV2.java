/*
 * Stand-in for AMap's PoiSearchV2 (com.amap.api.services.poisearch). The served AMap search SDK
 * asks AMap's servers, which can't be had; this one asks the stand-in backend's places at the base
 * URL in the system property "aware.server":
 *   GET {aware.server}/stand-in/places?keywords=K&lat=LAT&lng=LNG&radius=METERS
 * which answers a JSON array of {"id","title","snippet","cityName","adName","provinceName",
 * "latitude","longitude","photos"} (photos: picture URLs). searchPOIAsyn asks on a background
 * thread and answers the listener on the main thread with the query's page, code
 * AMapException.CODE_AMAP_SUCCESS; when the server can't be reached (or the property is not set)
 * it answers an empty result with CODE_AMAP_CLIENT_UNKNOWN_ERROR.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearchV2 {

    /** The system property with the stand-in backend's base URL, e.g. http://127.0.0.1:8765. */
    public static final String SERVER_PROPERTY = "aware.server";

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (query == null) {
            throw new AMapException("no query");
        }
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        Thread thread = new Thread(() -> {
            ArrayList<PoiItemV2> pois = new ArrayList<>();
            int code;
            try {
                pois = page(search());
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (IOException | JSONException e) {
                code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            }
            PoiResultV2 result = new PoiResultV2(pois);
            int resultCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mListener != null) {
                    mListener.onPoiSearched(result, resultCode);
                }
            });
        }, "PoiSearchV2");
        thread.setDaemon(true);
        thread.start();
    }

    private ArrayList<PoiItemV2> search() throws IOException, JSONException {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("no places server: " + SERVER_PROPERTY + " is not set");
        }
        // Only the keywords and the bound reach the request; the query's category and city and the
        // bound's distance sort are kept but unused, where AMap's search narrows and orders
        // results by them.
        StringBuilder url = new StringBuilder(base).append("/stand-in/places?keywords=")
                .append(Uri.encode(mQuery.mQuery == null ? "" : mQuery.mQuery));
        if (mBound != null) {
            url.append("&lat=").append(mBound.mCenter.getLatitude())
                    .append("&lng=").append(mBound.mCenter.getLongitude())
                    .append("&radius=").append(mBound.mRadius);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("places answered " + connection.getResponseCode());
            }
            JSONArray places = new JSONArray(read(connection.getInputStream()));
            ArrayList<PoiItemV2> pois = new ArrayList<>(places.length());
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                PoiItemV2 poi = new PoiItemV2(place.optString("id"),
                        new LatLonPoint(place.optDouble("latitude", 0), place.optDouble("longitude", 0)),
                        place.optString("title"), place.optString("snippet"));
                // The answer's provinceName is not read and no ad code is set, so getAdCode stays
                // empty in this stub.
                poi.setCityName(place.optString("cityName"));
                poi.setAdName(place.optString("adName"));
                JSONArray photos = place.optJSONArray("photos");
                ArrayList<Photo> pictures = new ArrayList<>();
                for (int p = 0; photos != null && p < photos.length(); p++) {
                    pictures.add(new Photo("", photos.getString(p)));
                }
                poi.setPhotos(pictures);
                pois.add(poi);
            }
            return pois;
        } finally {
            connection.disconnect();
        }
    }

    /** The query's page of {@code pois}: pageSize places from page pageNum (the first page is 0). */
    private ArrayList<PoiItemV2> page(ArrayList<PoiItemV2> pois) {
        int from = Math.min(pois.size(), Math.max(0, mQuery.mPageNum) * mQuery.mPageSize);
        int to = Math.min(pois.size(), from + mQuery.mPageSize);
        return new ArrayList<>(pois.subList(from, to));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static class Query {

        final String mQuery;
        final String mCategory;
        final String mCity;
        int mPageSize = 20;
        int mPageNum;

        public Query(String query, String category, String city) {
            mQuery = query;
            mCategory = category;
            mCity = city;
        }

        public void setPageSize(int pageSize) {
            mPageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    public static class SearchBound {

        final LatLonPoint mCenter;
        final int mRadius;
        final boolean mDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
            mCenter = center;
            mRadius = radiusInMeters;
            mDistanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int resultCode);

        /**
         * Nothing in this stub calls onPoiItemSearched; results come only through onPoiSearched.
         */
        void onPoiItemSearched(PoiItemV2 item, int resultCode);
    }
}
