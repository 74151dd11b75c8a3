/*
 * Holds the three prices for one expert type and level pair, as exact decimals.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;

public class ExpertPrice implements JsonModel {

    @Expose
    @SerializedName("expertType")
    public String expertType;

    @Expose
    @SerializedName("expertLevel")
    public String expertLevel;

    /**
     * BigDecimal keeps each price exact, and a price is null when its key is absent.
     */
    @Expose
    @SerializedName("offlinePrice")
    public BigDecimal offlinePrice;

    @Expose
    @SerializedName("piecesPrice")
    public BigDecimal piecesPrice;

    @Expose
    @SerializedName("onlinePrice")
    public BigDecimal onlinePrice;
}
