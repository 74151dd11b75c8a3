/*
 * Holds one offline booking between an expert and a user: both sides' ids, names, icons and types,
 * plus order type, price, address, status codes and two timestamps.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;
import java.util.Date;

public class InterViewEntity implements JsonModel {

    /**
     * The ids are boxed Long and stay null when absent.
     */
    @Expose
    @SerializedName("offlineId")
    public Long offlineId;

    @Expose
    @SerializedName("expertId")
    public Long expertId;

    @Expose
    @SerializedName("expertName")
    public String expertName;

    @Expose
    @SerializedName("expertIcon")
    public String expertIcon;

    @Expose
    @SerializedName("expertType")
    public String expertType;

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
    @SerializedName("userType")
    public String userType;

    @Expose
    @SerializedName("orderType")
    public String orderType;

    /**
     * BigDecimal keeps the price exact.
     */
    @Expose
    @SerializedName("price")
    public BigDecimal price;

    @Expose
    @SerializedName("orderAddress")
    public String orderAddress;

    /**
     * orderStatus and payStatus are primitive ints, so a missing key reads 0 and cannot be told
     * apart from a real 0.
     */
    @Expose
    @SerializedName("orderStatus")
    public int orderStatus;

    @Expose
    @SerializedName("payStatus")
    public int payStatus;

    /**
     * createTime and orderTime are decoded with the Gson instance's date format.
     */
    @Expose
    @SerializedName("createTime")
    public Date createTime;

    @Expose
    @SerializedName("orderTime")
    public Date orderTime;


}
