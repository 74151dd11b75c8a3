/*
 * Holds an account balance snapshot: four BigDecimal amounts, kept exact, and the time it was
 * updated.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;
import java.util.Date;

public class CicadaAccount implements JsonModel {

    @Expose
    @SerializedName("totalBalances")
    public BigDecimal totalBalances;

    @Expose
    @SerializedName("present")
    public BigDecimal present;

    @Expose
    @SerializedName("reCharge")
    public BigDecimal reCharge;

    @Expose
    @SerializedName("income")
    public BigDecimal income;

    /**
     * Decoded with the Gson instance's date format, and left null if absent.
     */
    @Expose
    @SerializedName("updateTime")
    public Date updateTime;

}
