/*
 * Holds an expert profile: the user's identity, expert type and level, audit status, media URLs, a
 * brief, a location and an update time, all plain values that Gson copies from the matching keys.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class ExpertEntity implements JsonModel {
    /**
     * id and userId are separate boxed Long fields, and each is null when its key is missing.
     */
    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("userIcon")
    public String userIcon;

    /**
     * Type and level arrive as free text, and nothing here limits their values.
     */
    @Expose
    @SerializedName("expertType")
    public String expertType;

    @Expose
    @SerializedName("expertLevel")
    public String expertLevel;

    @Expose
    @SerializedName("auditStatus")
    public String auditStatus;

    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;

    @Expose
    @SerializedName("coverUrl")
    public String coverUrl;

    @Expose
    @SerializedName("brief")
    public String brief;

    @Expose
    @SerializedName("location")
    public String location;

    @Expose
    @SerializedName("idUrl")
    public String idUrl;

    @Expose
    @SerializedName("muscleUrl")
    public String muscleUrl;

    /**
     * A single String, not a list, so any splitting into several URLs happens elsewhere.
     */
    @Expose
    @SerializedName("honourUrls")
    public String honourUrls;

    /**
     * Kept as a String, unlike the Date update times in other models.
     */
    @Expose
    @SerializedName("updateTime")
    public String updateTime;

}
