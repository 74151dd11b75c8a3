/*
 * Connects the app to an IM server through the Mars libraries and turns incoming IM messages into
 * local records and system notifications. A single shared instance from getInstance initializes
 * Mars and registers itself as the AppLogic and SdtLogic callback. connectMq then registers the
 * ProtoLogic callbacks, sets the current user's IM credentials and connects. onReceiveMessage
 * counts each message from another user into a stored unread counter and the badge, posts a
 * notification (fetching the sender's avatar first when there is one), and stores the message as a
 * friend application or as a chat message plus session. A status change to -1 triggers a fresh
 * login, a user refresh and a reconnect.
 */
package com.dramevik.aware.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoMessageContent;
import cn.wildfirechat.model.ProtoReadEntry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.MainActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.http.HttpFactory;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DesktopCornerUtil;
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.db.ApplyDataManager;
import com.dramevik.aware.utilities.db.ChatDataManager;
import com.dramevik.aware.utilities.db.SessionDataManager;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.comm.PlatformComm;
import com.tencent.mars.proto.ProtoLogic;
import com.tencent.mars.sdt.SdtLogic;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class MessageManager implements SdtLogic.ICallBack, AppLogic.ICallBack, ProtoLogic.IConnectionStatusCallback, ProtoLogic.IConnectToServerCallback, ProtoLogic.IReceiveMessageCallback, ProtoLogic.ITrafficDataCallback {
    // The host IP address.
    private static final String HOST = "203.0.113.10";
    /**
     * Public and non-final so MessageWork can set it to null and force a new instance.
     */
    public static MessageManager mInstance;
    private static final String TAG = "EmqManager";
    private Handler mHandler;
    private Context mContext;
    /**
     * Client id from StringUtils.getClientId, used as the device id in getDeviceType and in the
     * re-login request.
     */
    private String mClientId;
    /**
     * Device info, built on the first getDeviceType call and reused after that.
     */
    private AppLogic.DeviceInfo info;
    private boolean isConnect = false;

    private MessageManager(Context context) {
        mContext = context;
        mClientId = StringUtils.getClientId(context);
        Mars.loadDefaultMarsLibrary();
        // Main-looper handler passed to Mars.init together with the application context from
        // AppContext.
        mHandler = new Handler(Looper.getMainLooper());
        Mars.init(AppContext.Companion.get(), mHandler);
        AppLogic.setCallBack(this);
        SdtLogic.setCallBack(this);
        Mars.onCreate(true);
    }

    /**
     * Creates the instance on the first call under a class lock. The context of that first call is
     * kept, and later arguments are ignored until mInstance is cleared.
     */
    public static MessageManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MessageManager.class) {
                if (mInstance == null) {
                    mInstance = new MessageManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Requires a logged-in user, because the auth info is read from RareBackend's user info. It is
     * also called again after the re-login in onConnectionStatusChanged.
     */
    public void connectMq() {
        /**
         * 设置链接状态拦截器
         */
        ProtoLogic.setConnectionStatusCallback(this);
        ProtoLogic.setConnectToServerCallback(this);
        ProtoLogic.setTrafficDataCallback(this);
        ProtoLogic.setReceiveMessageCallback(this);
        ProtoLogic.setAuthInfo(RareBackend.getInstance().getUserInfo().imUserId, RareBackend.getInstance().getUserInfo().imToken);
        ProtoLogic.connect(HOST);
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void sendMessage(ProtoMessage msg) {
        // A failed send shows a toast; the other progress callbacks are left empty.
        ProtoLogic.sendMessage(msg, 0, new ProtoLogic.ISendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                Log.d(TAG, "onSuccess");
            }

            @Override
            public void onFailure(int errorCode) {
                Log.d(TAG, "onFailure" + errorCode);
                Toast.makeText(mContext, "发现失败,请重新登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepared(long l, long l1) {
            }

            @Override
            public void onMediaUploaded(String s) {

            }

            @Override
            public void onProgress(long l, long l1) {

            }
        });
    }

    /**
     * Returns a per-user directory under the app's files directory, named by accountInfo.userName
     * and created if absent. Any exception is logged and null is returned.
     */
    @Override
    public String getAppFilePath() {
        try {
            File f = new File(mContext.getFilesDir().getAbsolutePath() + "/" + accountInfo.userName);

            if (!f.exists()) {
                f.mkdir();
            }

            return f.toString();

        } catch (Exception e) {
            com.tencent.mars.xlog.Log.e(TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Shared with getAppFilePath; its userName is refreshed from the current user on every
     * getAccountInfo call.
     */
    private AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo();

    @Override
    public AppLogic.AccountInfo getAccountInfo() {
        accountInfo.userName = RareBackend.getInstance().getUserInfo().imUserId;
        return accountInfo;
    }

    @Override
    public AppLogic.DeviceInfo getDeviceType() {
        // Built once, so later calls return the cached object even if the locale has changed
        // since.
        if (info == null) {
            info = new AppLogic.DeviceInfo(mClientId);
            info.packagename = PlatformComm.context.getPackageName();
            info.device = android.os.Build.MANUFACTURER;
            info.deviceversion = Build.VERSION.RELEASE;
            info.phonename = android.os.Build.MODEL;
            Locale locale = null;
            // API 24 and later read the first entry of the locale list; older versions use the
            // single default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
            info.language = locale.getLanguage();
            // A language value made only of digits is replaced by zh_CN.
            info.language = TextUtils.isDigitsOnly(info.language) ? "zh_CN" : info.language;
        }
        return info;
    }

    @Override
    public int getClientVersion() {
        // Reports client version 0 to Mars.
        return 0;
    }

    @Override
    public void onConnectToServer(String s, String s1, int i) {
        Log.e(TAG, "onConnectToServer:" + s);
    }

    @Override
    public void onTrafficData(long l, long l1) {

    }

    @Override
    public void onReceiveMessage(List<ProtoMessage> list, boolean b) {
        for (int index = 0; index < list.size(); index++) {
            // Messages whose sender is the current IM user are skipped, so they neither count
            // toward the badge nor notify.
            if (list.get(index).getFrom().equals(RareBackend.getInstance().getUserInfo().imUserId)) {
                continue;
            }
            // The unread counter is stored as a string; a missing value starts at 0, so the first
            // message stores "1".
            String value = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "message_count");
            int count = 0;
            if (value == null) {
                count = 0;
            } else {
                count = Integer.parseInt(value);
            }
            count++;
            RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "message_count", count + "");
            MessageEntity entity = null;
            MessageEntity model = null;
            // Only fields marked with Gson's @Expose take part in parsing.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            ProtoMessageContent msgContent = list.get(index).getContent();
            // The same content is parsed twice into separate objects: entity is rewritten below,
            // while model keeps the values as received so the swap can read the originals.
            entity = gson.fromJson(msgContent.getSearchableContent(), new TypeToken<MessageEntity>() {
            }.getType());
            model = gson.fromJson(msgContent.getSearchableContent(), new TypeToken<MessageEntity>() {
            }.getType());
            // Swap the sender and receiver sides, seen from this user
            entity.userId = entity.mineId;
            entity.userIcon = entity.mineIcon;
            entity.userName = entity.mineName;
            // Example: a message arriving with userId B and mineId A is stored with userId A and
            // mineId B.
            entity.mineId = model.userId;
            entity.mineIcon = model.userIcon;
            entity.mineName = model.userName;

            // Final copies for the asynchronous avatar callback, which runs after the loop has
            // moved on.
            final int finalIndex = index;
            final MessageEntity finalEntity = entity;
            if (TextUtils.isEmpty(entity.userIcon)) {
                // A sender without an avatar: the notification goes out without a picture.
                sendNotification(index, entity, entity.message, null);
                // The badge gets this message's running count.
                DesktopCornerUtil.setBadgeNumber(count);
            } else {
                // The avatar is fetched asynchronously. The notification is posted from the OkHttp
                // callback with the decoded bitmap, or without one if the request fails.
                HttpFactory.getInstance(mContext)
                        .getResourceHttpClient()
                        .newCall(new Request.Builder()
                                .url(entity.userIcon)
                                .get()
                                .build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                sendNotification(finalIndex, finalEntity, finalEntity.message, null);
                                // The badge re-reads the stored counter, which by now may include
                                // later messages from the same batch.
                                DesktopCornerUtil.setBadgeNumber(Integer.parseInt(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "message_count")));
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                Bitmap bitmap;
                                try {
                                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                                } finally {
                                    // Closing in finally releases the response even if decoding
                                    // throws.
                                    response.close();
                                }
                                sendNotification(finalIndex, finalEntity, finalEntity.message, bitmap);
                                DesktopCornerUtil.setBadgeNumber(Integer.parseInt(RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "message_count")));
                            }
                        });
            }
            // Friend requests go to the application table and, through continue, skip the chat
            // storage below.
            if (entity.messageType.equals(Constants.ADD_FRIEND)) {
                if (entity.type.equals("已发送")) {
                    // A request carrying the sent status is switched to the awaiting-verification
                    // status before it is stored on this side.
                    entity.type = "待验证";
                }
                ApplyDataManager.getInstance(mContext).addApply(entity);
                RareBackend.getInstance().performChatUpdateNotify(entity);
                DesktopCornerUtil.setBadgeNumber(count);
                continue;
            } else {
                List<MessageEntity> chatMessages = ChatDataManager.getInstance(mContext).getMessageList(entity.userId, RareBackend.getInstance().getUserInfo().id);
                if (chatMessages.size() > 0) {
                    // upTime takes the send time of the last stored message with this user, when
                    // there is one.
                    entity.upTime = chatMessages.get(chatMessages.size() - 1).sendTime;
                }
                entity.count = entity.count + 1;
                // messageId is cleared before storing, and senderId is set to the other party as
                // it stands after the swap.
                entity.messageId = null;
                entity.senderId = entity.userId;
                ChatDataManager.getInstance(mContext).addMessage(entity);
                SessionDataManager.getInstance(mContext).addSession(entity);
                RareBackend.getInstance().performChatUpdateNotify(entity);
            }
        }

    }

    @Override
    public void onUserReceivedMessage(Map<String, Long> map) {

    }

    @Override
    public void onUserReadedMessage(List<ProtoReadEntry> list) {

    }

    @Override
    public void onDeleteMessage(long l) {

    }

    @Override
    public void onRecallMessage(long l) {

    }

    @Override
    public void reportSignalDetectResults(String s) {

    }

    @Override
    public void onConnectionStatusChanged(int i) {
        Log.e(TAG, "onConnectionStatusChanged:" + i);
        // Status -1 is the only one handled. It starts a new login with the stored mobile number,
        // saves the returned authorization as user_token, refreshes the user info and then
        // reconnects through connectMq with the refreshed IM credentials.
        if (i == -1) {
            RareBackend.getInstance().imTryLogin(RareBackend.getInstance().getUserInfo().mobile, "2", mClientId, userEntityApiResult -> {
                RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "user_token", (userEntityApiResult).data.authorization);
                RareBackend.getInstance().refreshUserInfo(userInfo -> connectMq());
            });
        }
    }

    /**
     * The type argument is the notification id. onReceiveMessage passes the message index, so one
     * batch gets ids 0, 1, 2, and the first message of the next batch replaces the notification
     * with id 0.
     */
    private void sendNotification(int type, MessageEntity entity, String message, Bitmap bitmap) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // The data URI ends with the other party's userId as it stands after the swap.
        intent.setData(Uri.parse("https://app.example/message/" + entity.userId));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = null;
        // FLAG_ONE_SHOT allows the pending intent to be sent only once.
        pending = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        String channelId = mContext.getString(R.string.notification_channel);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle(entity.userName)
                        .setLargeIcon(bitmap)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pending);
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id, name and importance as the download notification.
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(type, notificationBuilder.build());
    }
}
