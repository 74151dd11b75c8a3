/*
 * Holds one menu node with an id, name and icon, plus child nodes of the same type, forming a
 * tree.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.util.List;

public class MenuEntity implements JsonModel {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("icon")
    public String icon;

    /**
     * The type refers to itself, so nesting can go any depth; a leaf has null or empty children.
     */
    @Expose
    @SerializedName("children")
    public List<MenuEntity> children;

}
