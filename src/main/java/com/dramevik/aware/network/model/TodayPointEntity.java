/*
 * Data holder for a daily progress record, where @SerializedName maps the server's snake_case keys
 * such as current_fit onto camelCase fields.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class TodayPointEntity implements JsonModel {

    @Expose
    @SerializedName("current_fit")
    public int currentFit;

    @Expose
    @SerializedName("is_today")
    public boolean isToday;

    /**
     * Unlike the ints and the boolean, startTime stays null when the key is absent.
     */
    @Expose
    @SerializedName("start_time")
    public Long startTime;

    @Expose
    @SerializedName("total_fit")
    public int totalFit;

}
