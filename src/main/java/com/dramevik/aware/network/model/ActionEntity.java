/*
 * Holds one action record that Gson decodes from the JSON keys id, name, isCheck and place.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class ActionEntity implements JsonModel {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Primitive boolean, so it is false when the key is absent.
     */
    @Expose
    @SerializedName("isCheck")
    public boolean isCheck;

    @Expose
    @SerializedName("place")
    public String place;

}
