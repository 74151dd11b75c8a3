package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

/**
 * The answer to login, register and imTryLogin: the token that later API calls send.
 */
public class UserEntity implements JsonModel {

    @Expose
    @SerializedName("authorization")
    public String authorization;

}
