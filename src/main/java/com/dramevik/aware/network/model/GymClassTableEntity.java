/*
 * Holds one gym class table slot: gym, type, class name, time, coach, date strings, the linked
 * order and user, all copied by Gson from the matching keys.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class GymClassTableEntity implements JsonModel {

    /**
     * Both ids here and orderClassId below are boxed Long, so each is null when absent.
     */
    @Expose
    @SerializedName("classTableId")
    public Long classTableId;

    @Expose
    @SerializedName("gym")
    public String gym;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("classname")
    public String classname;

    @Expose
    @SerializedName("time")
    public String time;

    @Expose
    @SerializedName("coach")
    public String coach;

    @Expose
    @SerializedName("coachName")
    public String coachName;

    @Expose
    @SerializedName("orderClassId")
    public Long orderClassId;

    /**
     * pid is kept as a String, unlike the Long ids.
     */
    @Expose
    @SerializedName("pid")
    public String pid;

    /**
     * theDate and date come from two separate keys and are both kept as unparsed text.
     */
    @Expose
    @SerializedName("theDate")
    public String theDate;

    @Expose
    @SerializedName("date")
    public String date;


    @Expose
    @SerializedName("userId")
    public Long userId;

}
