/*
 * Holds one gym's name, city, area, address, phone, a gap value and a list of image strings.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.util.List;

public class GymEntity implements JsonModel {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("area")
    public String area;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("phone")
    public String phone;

    /**
     * Primitive int, so it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("gap")
    public int gap;

    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("images")
    public List<String> images;
}
