/*
 * Gson target carrying one "url" string from a version response.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class VersionEntity implements JsonModel {

    @Expose
    @SerializedName("url")
    public String url;

}
