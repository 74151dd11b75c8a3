/*
 * Holds one chat message with its sender, text or image URL, send time and a count.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike most models here, it does not implement JsonModel.
 */
public class ChatEntity{

    @Expose
    @SerializedName("togetherId")
    public String togetherId;

    /**
     * chatId, userId and sendTime are boxed Long, so each stays null when its key is missing,
     * while count falls back to 0.
     */
    @Expose
    @SerializedName("chatId")
    public Long chatId;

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
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("sendTime")
    public Long sendTime;

    @Expose
    @SerializedName("count")
    public int count;

}
