/*
 * Data holder that Gson fills from a JSON object about a present, with the amount kept exact as a
 * BigDecimal.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;

public class PresentEntity implements JsonModel {

    @Expose
    @SerializedName("amounts")
    public BigDecimal amounts;

    @Expose
    @SerializedName("id")
    public Long id;

    /**
     * Reads as false when the key is absent, whereas the Long ids stay null.
     */
    @Expose
    @SerializedName("present")
    public boolean present;

    @Expose
    @SerializedName("presentId")
    public Long presentId;

    @Expose
    @SerializedName("toPresentId")
    public Long toPresentId;
}
