/*
 * Holds a picture and a video, each with a name, a path and a URL, plus download status, progress
 * and size counters.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class MultiFileInfo implements JsonModel {

    @Expose
    @SerializedName("pictureName")
    public String pictureName;

    @Expose
    @SerializedName("picturePath")
    public String picturePath;

    @Expose
    @SerializedName("pictureUrl")
    public String pictureUrl;

    @Expose
    @SerializedName("videoName")
    public String videoName;

    @Expose
    @SerializedName("videoPath")
    public String videoPath;

    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;

    /**
     * downStatus and downProgress are ints and start at 0 when absent.
     */
    @Expose
    @SerializedName("downStatus")
    public int downStatus;

    @Expose
    @SerializedName("downProgress")
    public int downProgress;

    /**
     * downSize and totalSize are longs, so values above Integer.MAX_VALUE fit.
     */
    @Expose
    @SerializedName("downSize")
    public long downSize;

    @Expose
    @SerializedName("totalSize")
    public long totalSize;

}
