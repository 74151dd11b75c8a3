/*
 * Holds one message or order notice: media URLs and size, the other user's and the own user's ids,
 * IM ids, names, icons and types, order address, time and status, text, a sender, a count and two
 * times.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class MessageEntity implements JsonModel {

    @Expose
    @SerializedName("messageId")
    public Long messageId;

    @Expose
    @SerializedName("messageType")
    public String messageType;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;

    /**
     * width and height are ints, 0 when absent.
     */
    @Expose
    @SerializedName("width")
    public int width;

    @Expose
    @SerializedName("height")
    public int height;

    /**
     * Each side carries both a numeric Long id and a separate string IM id.
     */
    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("userIdIm")
    public String userIdIm;

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("userIcon")
    public String userIcon;

    @Expose
    @SerializedName("userType")
    public String userType;

    /**
     * The mine fields mirror the user fields one for one.
     */
    @Expose
    @SerializedName("mineId")
    public Long mineId;

    @Expose
    @SerializedName("mineIdIm")
    public String mineIdIm;

    @Expose
    @SerializedName("mineName")
    public String mineName;

    @Expose
    @SerializedName("mineIcon")
    public String mineIcon;

    @Expose
    @SerializedName("mineType")
    public String mineType;

    @Expose
    @SerializedName("orderAddress")
    public String orderAddress;

    /**
     * Primitive long, so it is 0 when the key is missing, unlike the boxed ids.
     */
    @Expose
    @SerializedName("orderTime")
    public long orderTime;

    @Expose
    @SerializedName("orderStatus")
    public int orderStatus;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Boxed Long, so it stays null when absent.
     */
    @Expose
    @SerializedName("senderId")
    public Long senderId;

    @Expose
    @SerializedName("count")
    public int count;

    /**
     * sendTime and upTime are primitive longs and default to 0.
     */
    @Expose
    @SerializedName("sendTime")
    public long sendTime;

    @Expose
    @SerializedName("upTime")
    public long upTime;

}
