/*
 * Gson target for one page of results: the "list" array becomes DynamicModel items and "next" is
 * kept as a plain string.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.DynamicModel;

import java.util.List;

public class PagedList {

    @Expose
    @SerializedName("list")
    public List<DynamicModel> list;

    @Expose
    @SerializedName("next")
    public String next;
}
