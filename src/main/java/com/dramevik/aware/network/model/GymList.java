/*
 * Wraps the JSON array under key list as GymEntity objects, or null if absent.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.util.List;

public class GymList implements JsonModel {

    @Expose
    @SerializedName("list")
    public List<GymEntity> list;

}
