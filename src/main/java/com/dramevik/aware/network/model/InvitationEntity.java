/*
 * Holds one invitation: its id, the invitee's name and icon, an invitation code, the invitee's id
 * and a status.
 */
package com.dramevik.aware.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dramevik.aware.model.JsonModel;

public class InvitationEntity implements JsonModel {

    /**
     * Both ids are boxed Long and stay null when absent.
     */
    @Expose
    @SerializedName("id")
    public Long id;

    @Expose
    @SerializedName("invitedName")
    public String invitedName;

    @Expose
    @SerializedName("invitedIcon")
    public String invitedIcon;

    @Expose
    @SerializedName("invitedCode")
    public String invitedCode; //邀请码

    @Expose
    @SerializedName("invitedId")
    public Long invitedId; //被邀请人id

    /**
     * Free text, and nothing here limits its values.
     */
    @Expose
    @SerializedName("invitedStatus")
    public String invitedStatus; //状态


}
