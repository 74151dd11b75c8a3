/*
 * Data holder that Gson fills from one JSON review object: its text, its creation time as a
 * string, a postId and the author's id, name and icon.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class ReviewEntity implements JsonModel {

    @Expose
    @SerializedName("content")
    public String content;

    @Expose
    @SerializedName("createTime")
    public String createTime;

    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("postId")
    public Long postId;

    @Expose
    @SerializedName("userIcon")
    public String userIcon;

    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("userName")
    public String userName;
}
