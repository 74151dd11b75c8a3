/*
 * Holds one booked class: order id, class name, coach, time, date strings, pid and the user id.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class OrderClassEntity implements JsonModel {

    /**
     * Boxed Long, so it is null when absent.
     */
    @Expose
    @SerializedName("orderClassId")
    public Long orderClassId;

    @Expose
    @SerializedName("className")
    public String className;

    @Expose
    @SerializedName("classCoach")
    public String classCoach;

    @Expose
    @SerializedName("classTime")
    public String classTime;

    /**
     * classDate and theDate come from separate keys and are kept as unparsed text.
     */
    @Expose
    @SerializedName("classDate")
    public String classDate;

    @Expose
    @SerializedName("pid")
    public String pid;

    @Expose
    @SerializedName("theDate")
    public String theDate;

    @Expose
    @SerializedName("userId")
    public Long userId;

}
