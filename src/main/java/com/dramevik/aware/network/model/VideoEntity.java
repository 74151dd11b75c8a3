/*
 * Data holder that Gson fills from one JSON video object with its url, icon and pixel size.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class VideoEntity implements JsonModel {

    @Expose
    @SerializedName("height")
    public int height;

    @Expose
    @SerializedName("icon")
    public String icon;

    /**
     * id and userId are plain ints here, not Long as in the other entities, and they read as 0
     * when missing.
     */
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("userId")
    public int userId;

    @Expose
    @SerializedName("width")
    public int width;
}
