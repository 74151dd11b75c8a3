/*
 * Gson wrapper for a response whose "list" array holds PostEntity objects; no other key is read.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostList {

    @Expose
    @SerializedName("list")
    public List<PostEntity> list;
}
