/*
 * Holds app-wide values in one class: final string constants for remote addresses, an HMS push app
 * id, agreement pages and an MQTT host and port, plus non-final static fields that any code can
 * read and write as shared global state, such as location, progress counters, a clicked review
 * position and play/update flags. Two helpers build storage key prefixes for images and videos
 * from the current time value. Because the mutable fields are plain statics with no
 * synchronization, every reader sees whatever was last assigned, and they start at Java defaults:
 * null, 0, 0.0 or false.
 */
package com.dramevik.aware.utilities;

public class Constants {

    // oss地址
    public static final String OSS_ADDRESS = "http://oss-bucket.example/";

    //华为push的应用id
    public static final String HMS_PUSH_APP_ID = "YOUR_HMS_PUSH_APP_ID";

    //用户协议
    public static final String USER_AGREEMENT = "http://app-host.example/agreement/userAgreement";
    //隐私策略
    public static final String USER_PRIVATE = "http://app-host.example/agreement/private";
    //用户使用权限设置和信息获取
    public static final String USER_PERMISSION = "http://app-host.example/agreement/userPermission";
    //审核规则
    public static final String AUDIT_ROLE = "http://app-host.example/agreement/audit/role";
    //约见规则
    public static final String INVITATION_ROLE = "http://app-host.example/agreement/invitation/role";
    //蝉鸣规则
    public static final String CICADA_ROLE = "http://app-host.example/agreement/cicada/role";
    public static final String SHARE_URL = "https://app-host.example/agreement/share";
    /**
     * Not final and not initialized here, so it is null until some code assigns it.
     */
    public static String SHARE_QR;


    /**
     * The message keys from here on are non-final statics, so a reassignment anywhere changes them
     * for every reader.
     */
    public static String MESSAGE = "message";

    //约见在线状态
    public static String MSG_INTERVIEW_ONLINE = "msg_interview_online";

    //约见离线状态
    public static String MSG_INTERVIEW_OFFLINE = "msg_interview_offline";

    // 加好友同意好友
    public static String ADD_FRIEND = "add_friend";

    public static String AGREE_FRIEND = "agree_friend";

    // 健身房状态下
    public static String GYM_FIT = "fym_fit";

    /**
     * A boxed Long, so it starts as null rather than 0; unboxing it before any assignment throws a
     * NullPointerException.
     */
    public static Long GYM_CLICK_MEMBER;

    public static String ossImagePath() {
        // Each call reads the time again, so if TimeFormatUtils.getCurrentTimeMillis returns
        // 1700000000000 the result is "aware/image/1700000000000_"; two calls that get the same
        // time value return the same prefix.
        return "aware/image/" + TimeFormatUtils.getCurrentTimeMillis() + "_";
    }

    /**
     * Same pattern as ossImagePath under the video folder, e.g. "aware/video/1700000000000_" for
     * that same time value.
     */
    public static String ossVideoPath() {
        return "aware/video/" + TimeFormatUtils.getCurrentTimeMillis() + "_";
    }

    public static int chat_progress;

    public static int progress;

    //评价列表点击position
    public static int reviewClickPosition;

    /**
     * Both coordinates default to 0.0 until written, so 0.0 cannot be told apart from "not yet
     * set".
     */
    public static double mLatitude;     //纬度
    public static double mLongitude;    //经度

    // 定义是否正在更新
    public static boolean isUpdate = false;

    public static boolean isPlay = false;

    // mqtt address
    public static final String MQTT_IP = "203.0.113.10";

    /**
     * Kept as a String like the host, not an int, so it has to be parsed wherever a numeric port
     * is needed.
     */
    public static final String MQTT_PORT = "8083";
}
