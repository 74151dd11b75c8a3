/*
 * Holds one image with its id, owner, icon string and pixel size.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class ImageEntity implements JsonModel {

    @Expose
    @SerializedName("id")
    public int id;

    /**
     * An int here, unlike the Long user ids in other models.
     */
    @Expose
    @SerializedName("userId")
    public int userId;


    @Expose
    @SerializedName("icon")
    public String icon;

    /**
     * width and height are ints and read 0 when absent, so a 0 size can mean missing data.
     */
    @Expose
    @SerializedName("width")
    public int width;

    @Expose
    @SerializedName("height")
    public int height;

}
