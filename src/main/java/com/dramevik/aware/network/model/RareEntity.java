/*
 * Data holder that Gson fills from one JSON record holding a rare item's id, name and icon, a text
 * content, a creation time as a string, and two user ids.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class RareEntity implements JsonModel {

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
    @SerializedName("rareIcon")
    public String rareIcon;

    @Expose
    @SerializedName("rareId")
    public Long rareId;

    @Expose
    @SerializedName("rareName")
    public String rareName;

    /**
     * senderId and userId are separate Long keys that stay null when absent; userName and userIcon
     * sit beside userId in the JSON.
     */
    @Expose
    @SerializedName("senderId")
    public Long senderId;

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
