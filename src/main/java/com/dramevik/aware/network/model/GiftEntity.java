/*
 * Holds one gift: a name, an exact price, a path and a local selection flag.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;

public class GiftEntity implements JsonModel {

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * BigDecimal keeps the price exact.
     */
    @Expose
    @SerializedName("price")
    public BigDecimal price;

    @Expose
    @SerializedName("path")
    public String path;

    public boolean isSelect;

}
