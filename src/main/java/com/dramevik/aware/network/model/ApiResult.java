/*
 * Wraps a server reply: code and message report the outcome, and data holds the payload of type T.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.TrackInfo;

/**
 * 服务器通用返回数据封装类
 */
public class ApiResult<T> {

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("message")
    public String msg;

    @Expose
    @SerializedName("data")
    public T data;// 业务数据
    @SerializedName("trace")
    public String trace;
    @SerializedName("uri")
    public String uri;

    /**
     * Both 200 and 0 count as success, so a code of 500 returns false.
     */
    public boolean isSucceed() {
        return code == 200 || code == 0;
    }

    /**
     * Passes trace, uri and the caller's method name to TrackInfo.obtain.
     */
    public TrackInfo obtainTrackInfo(String method) {
        return TrackInfo.obtain(trace, uri, method);
    }
}
