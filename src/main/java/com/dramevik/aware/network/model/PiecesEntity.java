/*
 * Data holder that Gson fills from one JSON object describing a piece, binding each field to the
 * key named in its @SerializedName. @Expose only matters when the Gson instance excludes fields
 * without that annotation. It implements JsonModel and holds no logic.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;

public class PiecesEntity implements JsonModel {

    @Expose
    @SerializedName("action")
    public String action;

    @Expose
    @SerializedName("actionType")
    public String actionType;

    @Expose
    @SerializedName("auditStatus")
    public String auditStatus;

    /**
     * Primitive counts and flags read as 0 or false when the key is absent, while the Long ids
     * stay null and must be checked before unboxing.
     */
    @Expose
    @SerializedName("commentCount")
    public int commentCount;

    @Expose
    @SerializedName("coverUrl")
    public String coverUrl;

    @Expose
    @SerializedName("createTime")
    public String createTime;

    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("label")
    public String label;

    @Expose
    @SerializedName("location")
    public String location;

    @Expose
    @SerializedName("note")
    public String note;

    @Expose
    @SerializedName("pay")
    public boolean pay;

    @Expose
    @SerializedName("piecesId")
    public Long piecesId;

    @Expose
    @SerializedName("playCount")
    public int playCount;

    @Expose
    @SerializedName("postWord")
    public String postWord;

    /**
     * BigDecimal keeps amounts exact, so a price of 0.10 is not turned into a nearby double.
     */
    @Expose
    @SerializedName("price")
    public BigDecimal price;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("totalIncome")
    public BigDecimal totalIncome;

    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;
}
