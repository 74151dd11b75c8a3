/*
 * Holds one class record for a user: a date string, action, type, count and note.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class ClassRecordEntity implements JsonModel {

    @Expose
    @SerializedName("userId")
    public Long userId;

    /**
     * Kept as raw text, so the date is not parsed or checked here.
     */
    @Expose
    @SerializedName("theDate")
    public String theDate;

    @Expose
    @SerializedName("action")
    public String action;

    @Expose
    @SerializedName("type")
    public String type;

    /**
     * Primitive int, so it reads 0 when the key is absent.
     */
    @Expose
    @SerializedName("count")
    public int count;

    @Expose
    @SerializedName("note")
    public String note;
}
