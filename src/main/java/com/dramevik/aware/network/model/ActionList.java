/*
 * Wraps the JSON array under key list as ActionEntity objects, and stays null if the key is
 * absent.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.util.List;

public class ActionList implements JsonModel {

    @Expose
    @SerializedName("list")
    public List<ActionEntity> list;

}
