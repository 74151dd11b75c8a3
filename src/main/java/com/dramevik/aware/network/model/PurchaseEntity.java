/*
 * Data holder that Gson fills with eight string values from the server, each kept exactly as
 * received. It is also Serializable, so the whole object can be written with Java serialization.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

import java.io.Serializable;

public class PurchaseEntity implements JsonModel, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("appId")
    public String appId;

    @Expose
    @SerializedName("nonceStr")
    public String nonceStr;

    @Expose
    @SerializedName("orderStr")
    public String orderStr;

    @Expose
    @SerializedName("packageStr")
    public String packageStr;

    @Expose
    @SerializedName("partnerId")
    public String partnerId;

    @Expose
    @SerializedName("prepayId")
    public String prepayId;

    @Expose
    @SerializedName("sign")
    public String sign;

    @Expose
    @SerializedName("timeStamp")
    public String timeStamp;
}
