/*
 * Pairs a count with a price given as text, plus a local selection flag.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class CicadaEntity implements JsonModel {

    @Expose
    @SerializedName("count")
    public int count;

    @Expose
    @SerializedName("price")
    public String price;

    public boolean isSelect;

}
