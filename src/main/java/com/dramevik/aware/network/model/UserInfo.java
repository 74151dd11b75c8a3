/*
 * Data holder that Gson fills from one JSON user profile, including chat identity fields and a
 * location; it implements JsonModel and has no logic.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.util.Date;

public class UserInfo implements JsonModel {

    @Expose
    @SerializedName("club")
    public String club;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("coverImage")
    public String coverImage;

    /**
     * createTime is a Date rather than a string, so Gson parses it with the date format configured
     * on the Gson instance and throws a JsonSyntaxException on text it cannot parse.
     */
    @Expose
    @SerializedName("createTime")
    public Date createTime;

    @Expose
    @SerializedName("endTime")
    public String endTime;

    @Expose
    @SerializedName("friendStatus")
    public String friendStatus;

    @Expose
    @SerializedName("icon")
    public String icon;

    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("imToken")
    public String imToken;

    @Expose
    @SerializedName("imUserId")
    public String imUserId;

    @Expose
    @SerializedName("imUserName")
    public String imUserName;

    /**
     * Latitude and longitude are Double wrappers, so a missing key leaves null rather than 0.0.
     */
    @Expose
    @SerializedName("latitude")
    public Double latitude;

    @Expose
    @SerializedName("longitude")
    public Double longitude;

    @Expose
    @SerializedName("mobile")
    public String mobile;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("sign")
    public String sign;

    @Expose
    @SerializedName("type")
    public String type;

}
