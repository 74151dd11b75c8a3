/*
 * Data holder that Gson fills from one JSON post object, with each field taking the key in its
 * @SerializedName; JsonModel adds no behaviour here.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.math.BigDecimal;
import java.util.List;

public class PostEntity implements JsonModel {

    @Expose
    @SerializedName("commentCount")
    public int commentCount;

    @Expose
    @SerializedName("coverUrl")
    public String coverUrl;

    @Expose
    @SerializedName("createTime")
    public String createTime;

    /**
     * Width and height are ints that read as 0 when the server omits them, so any aspect-ratio
     * math must guard against a zero divisor.
     */
    @Expose
    @SerializedName("height")
    public int height;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * The JSON key is "like" while the field is isLike; the annotation value, not the field name,
     * must match the server.
     */
    @Expose
    @SerializedName("like")
    public boolean isLike;

    @Expose
    @SerializedName("likeCount")
    public int likeCount;

    @Expose
    @SerializedName("location")
    public String location;

    /**
     * multiUrl and topics stay null, not empty, when their keys are missing.
     */
    @Expose
    @SerializedName("multiUrl")
    public List<String> multiUrl;

    @Expose
    @SerializedName("piecesId")
    public Long piecesId;

    @Expose
    @SerializedName("playCount")
    public int playCount;

    @Expose
    @SerializedName("postId")
    public Long postId;

    @Expose
    @SerializedName("postWord")
    public String postWord;

    /**
     * Price is a BigDecimal, so decimal amounts survive parsing without binary rounding.
     */
    @Expose
    @SerializedName("price")
    public BigDecimal price;

    @Expose
    @SerializedName("shareCount")
    public int shareCount;

    @Expose
    @SerializedName("topics")
    public List<String> topics;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("userIcon")
    public String userIcon;

    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("userName")
    public String userName;

    @Expose
    @SerializedName("userType")
    public String userType;

    @Expose
    @SerializedName("videoUrl")
    public String videoUrl;

    @Expose
    @SerializedName("width")
    public int width;

}
