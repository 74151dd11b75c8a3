/*
 * Pairs an icon with a name; icon is read as a JSON number and is 0 when absent.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class EmoticonEntity implements JsonModel {

    @Expose
    @SerializedName("icon")
    public int icon;

    @Expose
    @SerializedName("name")
    public String name;

}
