/*
 * Stand-in for the Wildfire IM client's ProtoLogic (com.tencent.mars.proto), which no registry
 * serves; its IM server can't be had either. It keeps the callbacks, the auth info and the
 * connection status, and delivers its callbacks on the handler given to Mars.init (else the main
 * thread).
 *
 * connect(host) reaches for the IM relay of the stand-in backend at the base URL in the system
 * property "aware.server", never at the host the app names: it reports CONNECTING, then asks
 * GET {aware.server}/stand-in/im/connect?userId=..&token=.. and reports CONNECTED when that answers
 * 200, else SERVER_DOWN (no relay answers; the app re-logs in only on UNCONNECTED). Without the
 * property there is no relay to reach. Messages are not carried yet: sendMessage fails with
 * ERROR_NOT_CONNECTED while unconnected, and with ERROR_NO_RELAY otherwise.
 */
package com.tencent.mars.proto;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mars.Mars;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoReadEntry;

public class ProtoLogic {

    public static final int CONNECTION_STATUS_SERVER_DOWN = -4;
    public static final int CONNECTION_STATUS_LOGOUT = -2;
    public static final int CONNECTION_STATUS_UNCONNECTED = -1;
    public static final int CONNECTION_STATUS_CONNECTING = 0;
    public static final int CONNECTION_STATUS_CONNECTED = 1;

    public static final int ERROR_NOT_CONNECTED = -1;
    public static final int ERROR_NO_RELAY = -2;

    /** The system property with the stand-in backend's base URL, e.g. http://127.0.0.1:8765. */
    public static final String SERVER_PROPERTY = "aware.server";
    public static final String RELAY_CONNECT_PATH = "/stand-in/im/connect";

    private static IConnectionStatusCallback sConnectionStatusCallback;
    private static IConnectToServerCallback sConnectToServerCallback;
    private static ITrafficDataCallback sTrafficDataCallback;
    private static IReceiveMessageCallback sReceiveMessageCallback;
    private static String sUserId;
    private static String sToken;
    private static int sStatus = CONNECTION_STATUS_UNCONNECTED;
    /** Counts connect and disconnect calls, so that an attempt overtaken by a later call stays silent. */
    private static int sAttempt;

    public static synchronized void setConnectionStatusCallback(IConnectionStatusCallback callback) {
        sConnectionStatusCallback = callback;
    }

    public static synchronized void setConnectToServerCallback(IConnectToServerCallback callback) {
        sConnectToServerCallback = callback;
    }

    public static synchronized void setTrafficDataCallback(ITrafficDataCallback callback) {
        sTrafficDataCallback = callback;
    }

    public static synchronized void setReceiveMessageCallback(IReceiveMessageCallback callback) {
        sReceiveMessageCallback = callback;
    }

    public static synchronized void setAuthInfo(String userId, String token) {
        sUserId = userId;
        sToken = token;
    }

    public static synchronized int getConnectionStatus() {
        return sStatus;
    }

    /** Connects to the relay; {@code host} is the app's own IM host, which is never reached. */
    public static void connect(String host) {
        final int attempt;
        final String userId;
        final String token;
        synchronized (ProtoLogic.class) {
            attempt = ++sAttempt;
            userId = sUserId;
            token = sToken;
        }
        setStatus(attempt, CONNECTION_STATUS_CONNECTING);
        Thread thread = new Thread(() -> {
            String base = System.getProperty(SERVER_PROPERTY);
            boolean connected = false;
            if (base != null && !base.isEmpty()) {
                connected = relayAnswers(base, userId, token);
                if (connected) {
                    URL url = url(base);
                    deliver(() -> {
                        IConnectToServerCallback callback = sConnectToServerCallback;
                        if (callback != null && url != null) {
                            callback.onConnectToServer(url.getHost(), url.getHost(), url.getPort());
                        }
                    });
                }
            }
            setStatus(attempt, connected ? CONNECTION_STATUS_CONNECTED : CONNECTION_STATUS_SERVER_DOWN);
        }, "ProtoLogic-connect");
        thread.setDaemon(true);
        thread.start();
    }

    public static void disconnect(int flag) {
        int attempt;
        synchronized (ProtoLogic.class) {
            attempt = ++sAttempt;
        }
        setStatus(attempt, CONNECTION_STATUS_LOGOUT);
    }

    public static void sendMessage(ProtoMessage message, int expireDuration, ISendMessageCallback callback) {
        int error = getConnectionStatus() == CONNECTION_STATUS_CONNECTED ? ERROR_NO_RELAY : ERROR_NOT_CONNECTED;
        deliver(() -> callback.onFailure(error));
    }

    private static boolean relayAnswers(String base, String userId, String token) {
        URL url = url(base + RELAY_CONNECT_PATH + "?userId=" + Uri.encode(userId == null ? "" : userId)
                + "&token=" + Uri.encode(token == null ? "" : token));
        if (url == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException | ClassCastException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static URL url(String spec) {
        try {
            return new URL(spec);
        } catch (IOException e) {
            return null;
        }
    }

    private static void setStatus(int attempt, int status) {
        synchronized (ProtoLogic.class) {
            if (attempt != sAttempt || sStatus == status) {
                return;
            }
            sStatus = status;
        }
        deliver(() -> {
            IConnectionStatusCallback callback;
            synchronized (ProtoLogic.class) {
                if (attempt != sAttempt) {
                    return;
                }
                callback = sConnectionStatusCallback;
            }
            if (callback != null) {
                callback.onConnectionStatusChanged(status);
            }
        });
    }

    private static void deliver(Runnable runnable) {
        Handler handler = Mars.getHandler();
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(runnable);
    }

    public interface IConnectionStatusCallback {
        void onConnectionStatusChanged(int status);
    }

    public interface IConnectToServerCallback {
        void onConnectToServer(String host, String ip, int port);
    }

    public interface ITrafficDataCallback {
        void onTrafficData(long send, long recv);
    }

    public interface IReceiveMessageCallback {
        void onReceiveMessage(List<ProtoMessage> messages, boolean hasMore);

        void onRecallMessage(long messageUid);

        void onDeleteMessage(long messageUid);

        void onUserReceivedMessage(Map<String, Long> map);

        void onUserReadedMessage(List<ProtoReadEntry> list);
    }

    public interface ISendMessageCallback {
        void onSuccess(long messageUid, long timestamp);

        void onFailure(int errorCode);

        void onPrepared(long messageId, long savedTime);

        void onProgress(long uploaded, long total);

        void onMediaUploaded(String remoteUrl);
    }
}
