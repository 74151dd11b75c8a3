/*
 * Holds four string values read from the keys accessKeyId, accessKeySecret, securityToken and
 * bucketName.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class OssEntity implements JsonModel {

    /**
     * Each field is null when its key is absent.
     */
    @Expose
    @SerializedName("accessKeyId")
    public String accessKeyId;

    @Expose
    @SerializedName("accessKeySecret")
    public String accessKeySecret;

    @Expose
    @SerializedName("securityToken")
    public String securityToken;

    @Expose
    @SerializedName("bucketName")
    public String bucketName;




}
