package com.dramevik.aware.service.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiCellEntity {
    /*
     * mcc 用户 sim 卡归属地
     * mnc 用户 sim 卡所在运营商
     * lac 位置区域码，是移动通信网络的一部分
     * ci 基站编号，网络标识，是移动通信网络的一部分
     * cell_level 基站信号强度
     * mac_address 用户所在 wifi mac 地址
     * wifi_level wifi 信号强度
     */
    @SerializedName("mcc")
    @Expose
    public int mcc;

    @SerializedName("mnc")
    @Expose
    public int mnc;

    @SerializedName("lac")
    @Expose
    public int lac;

    @SerializedName("ci")
    @Expose
    public int ci;

    @SerializedName("cell_level")
    @Expose
    public int cellLevel;

    @SerializedName("mac_address")
    @Expose
    public String macAddress;

    @SerializedName("wifi_level")
    @Expose
    public int wifiLevel;
}
