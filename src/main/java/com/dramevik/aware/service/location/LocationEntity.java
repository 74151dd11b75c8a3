/*
 * Holds one position reply from the location API; Gson maps the JSON keys lon, lat and address
 * onto these string fields, which callers must parse themselves.
 */
package com.dramevik.aware.service.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationEntity {
    /*
     * 返回参数说明：
     * lon 经度
     * lat 纬度
     * address 地址
     */
    @SerializedName("lon")
    @Expose
    public String longitude;

    @SerializedName("lat")
    @Expose
    public String latitude;

    @SerializedName("address")
    @Expose
    public String address;
}
