/*
 * Holds static label tables for the share and operation sheets, and sends content out through two
 * channels. setWeb and setImage hand an invitation page or a QR image to a Umeng ShareAction for
 * an external platform. The shareMessage methods build a MessageEntity card with sender fields
 * taken from the current user and recipient fields from the given UserInfo. They pass it to
 * sendMessage, which wraps it as JSON in an IM ProtoMessage, sends it and stores it in the local
 * chat and session databases.
 */
package com.dramevik.aware.utilities;

import android.app.Activity;
import android.util.Log;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoMessageContent;

import com.google.gson.GsonBuilder;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.service.MessageManager;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * Ordered label-to-icon tables: LinkedHashMap keeps insertion order, so entries iterate in the
     * order they are put below.
     */
    public static LinkedHashMap<String, Integer> mShareMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> mOperatorMap = new LinkedHashMap<>();
    /**
     * A plain HashMap, so its iteration order is not defined; only lookup by label is dependable.
     */
    public static Map<String, Integer> mUserTypeMap = new HashMap<>();
    /**
     * Eight complaint reasons, kept in list order.
     */
    public static ArrayList<String> mComplaints = new ArrayList<>();

    static {
        mShareMap.put("微信", R.drawable.share_wechat);
        mShareMap.put("朋友圈", R.drawable.share_circle);
        mShareMap.put("QQ", R.drawable.share_qq);
        mShareMap.put("QQ空间", R.drawable.share_square);
        mShareMap.put("微博", R.drawable.share_weibo);

        mOperatorMap.put("约聊", R.drawable.share_chat);
        mOperatorMap.put("删除", R.drawable.share_delete);
        mOperatorMap.put("投诉", R.drawable.share_feed);
        mOperatorMap.put("复制链接", R.drawable.share_copy);

        mUserTypeMap.put("健身爱好者", R.drawable.home_fit_type);
        mUserTypeMap.put("认证教练", R.drawable.home_coach_type);
        mUserTypeMap.put("健美达人", R.drawable.home_expert_type);

        mComplaints.add("政治敏感");
        mComplaints.add("低俗色情");
        mComplaints.add("攻击辱骂");
        mComplaints.add("血腥暴力");
        mComplaints.add("违规营销");
        mComplaints.add("涉嫌诈骗");
        mComplaints.add("违法信息");
        mComplaints.add("未成年人");
    }

    /**
     * Its keys are the same five labels as mShareMap, so a label taken from the share table maps
     * to the Umeng platform to share to.
     */
    public static Map<String, SHARE_MEDIA> mPlatforms = new HashMap<>();

    static {
        mPlatforms.put("微信", SHARE_MEDIA.WEIXIN);
        mPlatforms.put("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE);
        mPlatforms.put("QQ", SHARE_MEDIA.QQ);
        mPlatforms.put("QQ空间", SHARE_MEDIA.QZONE);
        mPlatforms.put("微博", SHARE_MEDIA.SINA);
    }

    /**
     * 分享邀请网页
     */
    public static void setWeb(Activity activity, SHARE_MEDIA com, String title, String descr) {
        UserInfo userInfo = RareBackend.getInstance().getUserInfo();
        String url = "https://share-host.example/agreement/share";
        UMWeb web = new UMWeb(url);//连接地址
        UMImage image = new UMImage(activity, userInfo.icon);//缩略图
        web.setTitle("你身边的健身达人邀请你加入希知");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("邀请码: " + userInfo.code);//描述
        new ShareAction(activity)
                .setPlatform(com)
                .withMedia(web)
                .share();
    }

    /**
     * 分享二维码
     */
    public static void setImage(Activity activity, SHARE_MEDIA com) {
        // Shares the image at Constants.SHARE_QR as picture-only media.
        UMImage image = new UMImage(activity, Constants.SHARE_QR);
        new ShareAction(activity).setPlatform(com)
                .withMedia(image)
                .share();
    }

    /**
     * 分享个人主页
     */
    public static void shareMessageProfile(PostEntity entity, UserInfo item) {
        MessageEntity search = new MessageEntity();
        search.type = "share";
        UserInfo userInfo = RareBackend.getInstance().getUserInfo();
        search.mineId = userInfo.id;
        search.mineName = userInfo.name;
        search.mineIcon = userInfo.icon;
        search.messageType = entity.userType;
        search.message = entity.userName;
        search.userIcon = item.icon;
        search.userId = item.id;
        search.userName = item.name;
        search.mineType = entity.userId + "," + entity.userName + "," + entity.userIcon;
        search.senderId = userInfo.id;
        // Seconds since the epoch, unlike the millisecond timestamp that sendMessage puts on the
        // transport message.
        search.sendTime = System.currentTimeMillis() / 1000;

        sendMessage(search, item.imUserId);
    }

    /**
     * Sends a "locate" card whose message text is the given address.
     */
    public static void shareMessageLocate(UserInfo item, String address) {
        MessageEntity search = new MessageEntity();
        search.type = "locate";
        UserInfo userInfo = RareBackend.getInstance().getUserInfo();
        search.mineId = userInfo.id;
        search.mineName = userInfo.name;
        search.mineIcon = userInfo.icon;
        search.messageType = Constants.MESSAGE;
        search.message = address;
        search.userIcon = item.icon;
        search.userId = item.id;
        search.userName = item.name;
        search.sendTime = System.currentTimeMillis() / 1000;
        search.senderId = userInfo.id;
        search.sendTime = System.currentTimeMillis() / 1000;
        sendMessage(search, item.imUserId);
    }

    /**
     * Sends an "image" card that carries the post's image URL together with its width and height.
     */
    public static void shareMessageImage(UserInfo item, PostEntity param) {
        MessageEntity search = new MessageEntity();
        search.type = "image";
        UserInfo userInfo = RareBackend.getInstance().getUserInfo();
        search.mineId = userInfo.id;
        search.mineName = userInfo.name;
        search.mineIcon = userInfo.icon;
        search.messageType = Constants.MESSAGE;
        search.message = item.name;
        search.userIcon = item.icon;
        search.userId = item.id;
        search.userName = item.name;
        search.imageUrl = param.imageUrl;
        search.width = param.width;
        search.height = param.height;
        search.senderId = userInfo.id;
        search.sendTime = System.currentTimeMillis() / 1000;
        sendMessage(search, item.imUserId);
    }

    private static void sendMessage(MessageEntity result, String imId) {
        Log.e("dsadasdas", "aaa" + imId);
        ProtoMessage message = new ProtoMessage();
        message.setFrom(RareBackend.getInstance().getUserInfo().imUserId);
        message.setTarget(imId);
        ProtoMessageContent content = new ProtoMessageContent();
        content.setSearchableContent(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(result));
        content.setType(1);
        content.setContent("0");
        message.setTimestamp(new Date().getTime());
        message.setContent(content);
        MessageManager.getInstance(AppContext.Companion.get()).sendMessage(message);
        ChatDataManager.getInstance(AppContext.Companion.get()).addMessage(result);
        SessionDataManager.getInstance(AppContext.Companion.get()).addSession(result);
    }
}
