/*
 * Wraps the menu tree roots, which are read from the key homeTag.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.util.List;

public class MenuList implements JsonModel {

    @Expose
    @SerializedName("homeTag")
    public List<MenuEntity> homeTag;

}
