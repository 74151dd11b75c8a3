/*
 * Holds one bill line: a product name, an exact fee amount and an update time.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;
import java.util.Date;

public class BillEntity implements JsonModel {


    @Expose
    @SerializedName("productName")
    public String productName;

    /**
     * BigDecimal keeps the fee exact, with no float rounding.
     */
    @Expose
    @SerializedName("totalFee")
    public BigDecimal totalFee;


    /**
     * Parsed with the date format of the Gson instance that decodes it.
     */
    @Expose
    @SerializedName("updateTime")
    public Date updateTime;

}
