/*
 * Holds one gym member: identity, mobile, membership id, start and end times, type, class count
 * and coach name.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class GymMemberEntity implements JsonModel {

    /**
     * The Java field is named id but reads the JSON key userId.
     */
    @Expose
    @SerializedName("userId")
    public Long id; //会员id

    /**
     * The Java field is named username but reads the JSON key userName.
     */
    @Expose
    @SerializedName("userName")
    public String username; //会员名

    @Expose
    @SerializedName("userIcon")
    public String userIcon; //会员头像

    @Expose
    @SerializedName("mobile")
    public String mobile; //手机号

    @Expose
    @SerializedName("memberId")
    public Long memberId;

    /**
     * startTime is a Long while endTime below is a String, so the two need different handling when
     * compared.
     */
    @Expose
    @SerializedName("startTime")
    public Long startTime;  //加入健身房时间

    @Expose
    @SerializedName("endTime")
    public String endTime;  //到期时间

    @Expose
    @SerializedName("type")
    public String type;

    /**
     * Kept as text, not a number.
     */
    @Expose
    @SerializedName("classCount")
    public String classCount;  //课程数量

    @Expose
    @SerializedName("coachName")
    public String coachName; //教练名

}
