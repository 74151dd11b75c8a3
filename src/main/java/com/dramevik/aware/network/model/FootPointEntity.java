/*
 * Holds one footprint record for a user: date and start time as text, the user's name and icon,
 * type, club, a count, a total time and a fit status.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class FootPointEntity implements JsonModel {
    @Expose
    @SerializedName("userId")
    public Long userId;

    /**
     * date and startTime stay raw strings and are not parsed.
     */
    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("startTime")
    public String startTime;

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("userIcon")
    public String userIcon;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("club")
    public String club;

    /**
     * count and allTime are primitive ints, so both read 0 when absent.
     */
    @Expose
    @SerializedName("count")
    public int count;

    @Expose
    @SerializedName("allTime")
    public int allTime;

    /**
     * Boxed Integer, so a missing status (null) differs from 0.
     */
    @Expose
    @SerializedName("fitStatus")
    public Integer fitStatus;

}
