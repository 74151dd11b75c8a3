/*
 * Holds an order's total fee, id and payment type.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class OrderInfo implements JsonModel {

    /**
     * The fee is kept as a String, unlike the BigDecimal amounts in other models.
     */
    @Expose
    @SerializedName("totalFee")
    public String totalFee;

    @Expose
    @SerializedName("id")
    public Long id;

    @SerializedName("paymentType")
    public String paymentType;

}
