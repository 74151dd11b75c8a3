/*
 * Holds one friend entry: user id, name, icon, expert type and a status string.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class FriendsEntity implements JsonModel {

    /**
     * Boxed Long, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("userIcon")
    public String userIcon;

    @Expose
    @SerializedName("expertType")
    public String expertType;

    /**
     * Free text, and nothing here limits its values.
     */
    @Expose
    @SerializedName("status")
    public String status;

}
