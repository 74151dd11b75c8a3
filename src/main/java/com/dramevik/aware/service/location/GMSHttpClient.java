/*
 * Turns one cell tower reading and one Wi-Fi access point reading into a coordinate by calling a
 * public cell location HTTP API, and hands the parsed result to a listener on the main thread.
 * requestLocation builds the query URL, sends it asynchronously on the shared OkHttp client and
 * parses the JSON reply with Gson into a LocationEntity. The isFirst flag lets only one request be
 * outstanding: it is cleared when a request starts and set again in either network callback.
 */
package com.dramevik.aware.service.location;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GMSHttpClient {
    private final String LOCATION_API = "http://api.cellocation.com:82/loc/";

    //请求位置信息
    public void requestLocation(WifiCellEntity wifiCellEntity, final LocationListener locationListener) {
        // While a request is in flight, further calls return at once and their listener is never
        // called.
        if (!isFirst) {
            return;
        }

        isFirst = false;

        StringBuilder cell = new StringBuilder();
        StringBuilder wifi = new StringBuilder();

        cell.append("?cl=" + wifiCellEntity.mcc);
        cell.append("," + wifiCellEntity.mnc);
        cell.append("," + wifiCellEntity.lac);
        cell.append("," + wifiCellEntity.ci);
        cell.append("," + wifiCellEntity.cellLevel);

        wifi.append("&wl=" + wifiCellEntity.macAddress);
        wifi.append("," + wifiCellEntity.wifiLevel);
        wifi.append("&output=json");

        // For example mcc 1, mnc 2, lac 3, ci 4, cellLevel -80, a BSSID and wifiLevel -50 give
        // LOCATION_API + "?cl=1,2,3,4,-80&wl=<bssid>,-50&output=json".
        String url = LOCATION_API + cell.toString() + wifi.toString();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        //调用异步方法，不阻塞主线程
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("GMSHttpClient", "" + e.toString());
                isFirst = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The flag is reopened before any check, so an error status, bad JSON or a reply
                // without coordinates still allows the next request.
                isFirst = true;
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                String resultJson = response.body().string();
                final LocationEntity location;
                try {
                    location = mGson.fromJson(resultJson, new TypeToken<LocationEntity>() {}.getType());
                } catch (JsonParseException e) {
                    Log.e("GMSHttpClient", "" + e.toString());
                    return;
                }
                // A reply that parses but lacks lat or lon is dropped, so the listener only sees
                // entities with both coordinates set.
                if (location == null || location.latitude == null || location.longitude == null) {
                    return;
                }
                Log.e("LocationService", "ee"+location.latitude);

                //这里需要指定当前运行的主线程才可以执行UI操作
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(()->locationListener.onLocationChanged(location));

            }
        });
    }

    private OkHttpClient mOkHttpClient;
    private Gson mGson;
    private boolean isFirst = true;


    public GMSHttpClient() {
        GsonBuilder builder = new GsonBuilder();
        mGson = builder.create();
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }
}
