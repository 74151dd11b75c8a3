/*
 * Holds one interaction entry: who acted, the type and operator type, the post it concerns with
 * its text and media URLs, a creation time and content.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class InteractEntity implements JsonModel {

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
    @SerializedName("operatorType")
    public String operatorType;

    @Expose
    @SerializedName("postType")
    public String postType;

    /**
     * postId and piecesId are boxed Long, so either can be null when the JSON leaves it out.
     */
    @Expose
    @SerializedName("postId")
    public Long postId;

    @Expose
    @SerializedName("piecesId")
    public Long piecesId;

    @Expose
    @SerializedName("postWord")
    public String postWord;

    @Expose
    @SerializedName("coverUrl")
    public String coverUrl;

    /**
     * imageUrl and multiUrl are separate single strings.
     */
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("multiUrl")
    public String multiUrl;

    /**
     * Kept as text, unlike the Date timestamps in some other models.
     */
    @Expose
    @SerializedName("createTime")
    public String createTime;

    @Expose
    @SerializedName("content")
    public String content;



}
