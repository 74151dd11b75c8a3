/*
 * Wraps the list array of FriendsEntity and does not implement JsonModel.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsList  {

    @Expose
    @SerializedName("list")
    public List<FriendsEntity> list;

}
