/*
 * Stand-in for the Wildfire IM client's ProtoLogic (com.tencent.mars.proto), which no registry
 * serves; its IM server can't be had either. It keeps the callbacks, the auth info and the
 * connection status, and delivers its callbacks on the handler given to Mars.init (else the main
 * thread).
 *
 * It talks to the IM relay of the stand-in backend (stubs/server, standin.server.Relay) at the base
 * URL in the system property "aware.server", never at the host the app names. connect(host)
 * reports CONNECTING, then opens GET {aware.server}/stand-in/im/connect?userId=..&token=.. and
 * reports CONNECTED when it answers 200, TOKEN_INCORRECT on 401, else SERVER_DOWN (no relay
 * answers; without the property there is none). While connected it reads the stream: each line a
 * batch of messages for onReceiveMessage. When the relay ends the stream the status becomes
 * UNCONNECTED, on which the app signs in to IM again. A stream that a later connect or disconnect
 * overtakes is closed, and the relay told (POST {aware.server}/stand-in/im/disconnect). sendMessage posts the message to
 * {aware.server}/stand-in/im/send; it fails with ERROR_NOT_CONNECTED while unconnected and with
 * ERROR_NO_RELAY when the relay does not take it.
 */
package com.tencent.mars.proto;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mars.Mars;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoReadEntry;

public class ProtoLogic {

    public static final int CONNECTION_STATUS_TOKEN_INCORRECT = -6;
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
    public static final String RELAY_SEND_PATH = "/stand-in/im/send";
    public static final String RELAY_DISCONNECT_PATH = "/stand-in/im/disconnect";

    private static final Gson GSON = new Gson();

    private static IConnectionStatusCallback sConnectionStatusCallback;
    private static IConnectToServerCallback sConnectToServerCallback;
    private static ITrafficDataCallback sTrafficDataCallback;
    private static IReceiveMessageCallback sReceiveMessageCallback;
    private static String sUserId;
    private static String sToken;
    private static int sStatus = CONNECTION_STATUS_UNCONNECTED;
    /** Counts connect and disconnect calls, so that an attempt overtaken by a later call stays silent. */
    private static int sAttempt;
    /** The open stream of the current attempt, closed when a later call overtakes it; its query and number. */
    private static HttpURLConnection sStream;
    private static String sStreamAuth;
    private static String sStreamNumber;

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
            closeStream();
        }
        setStatus(attempt, CONNECTION_STATUS_CONNECTING);
        Thread thread = new Thread(() -> {
            String base = System.getProperty(SERVER_PROPERTY);
            URL url = base == null || base.isEmpty() ? null : url(base + RELAY_CONNECT_PATH + auth(userId, token));
            HttpURLConnection connection = null;
            try {
                if (url == null) {
                    throw new IOException("no relay");
                }
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(15000);
                synchronized (ProtoLogic.class) {
                    if (attempt != sAttempt) {
                        return;
                    }
                    sStream = connection;
                }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    setStatus(attempt, CONNECTION_STATUS_TOKEN_INCORRECT);
                    return;
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("relay answered " + connection.getResponseCode());
                }
                synchronized (ProtoLogic.class) {
                    if (sStream == connection) {
                        sStreamAuth = auth(userId, token);
                        sStreamNumber = connection.getHeaderField("X-Relay-Connection");
                    }
                }
                deliver(() -> {
                    IConnectToServerCallback callback = sConnectToServerCallback;
                    if (callback != null) {
                        callback.onConnectToServer(url.getHost(), url.getHost(), url.getPort());
                    }
                });
                setStatus(attempt, CONNECTION_STATUS_CONNECTED);
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.isEmpty()) {
                        List<ProtoMessage> messages = Arrays.asList(GSON.fromJson(line, ProtoMessage[].class));
                        deliver(() -> {
                            IReceiveMessageCallback callback;
                            synchronized (ProtoLogic.class) {
                                callback = attempt == sAttempt ? sReceiveMessageCallback : null;
                            }
                            if (callback != null) {
                                callback.onReceiveMessage(messages, false);
                            }
                        });
                    }
                }
                setStatus(attempt, CONNECTION_STATUS_UNCONNECTED);
            } catch (IOException | RuntimeException e) {
                synchronized (ProtoLogic.class) {
                    if (attempt != sAttempt) {
                        return;
                    }
                }
                setStatus(attempt, getConnectionStatus() == CONNECTION_STATUS_CONNECTED
                        ? CONNECTION_STATUS_UNCONNECTED : CONNECTION_STATUS_SERVER_DOWN);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "ProtoLogic-connect");
        thread.setDaemon(true);
        thread.start();
    }

    public static void disconnect(int flag) {
        int attempt;
        synchronized (ProtoLogic.class) {
            attempt = ++sAttempt;
            closeStream();
        }
        setStatus(attempt, CONNECTION_STATUS_LOGOUT);
    }

    public static void sendMessage(ProtoMessage message, int expireDuration, ISendMessageCallback callback) {
        final String userId;
        final String token;
        synchronized (ProtoLogic.class) {
            userId = sUserId;
            token = sToken;
        }
        if (getConnectionStatus() != CONNECTION_STATUS_CONNECTED) {
            deliver(() -> callback.onFailure(ERROR_NOT_CONNECTED));
            return;
        }
        Thread thread = new Thread(() -> {
            JsonObject sent = null;
            HttpURLConnection connection = null;
            try {
                URL url = url(System.getProperty(SERVER_PROPERTY) + RELAY_SEND_PATH + auth(userId, token));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(message).getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    sent = GSON.fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
                }
            } catch (IOException | RuntimeException e) {
                sent = null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            JsonObject answer = sent;
            deliver(() -> {
                if (answer == null) {
                    callback.onFailure(ERROR_NO_RELAY);
                } else {
                    callback.onSuccess(answer.get("messageUid").getAsLong(), answer.get("timestamp").getAsLong());
                }
            });
        }, "ProtoLogic-send");
        thread.setDaemon(true);
        thread.start();
    }

    private static String auth(String userId, String token) {
        return "?userId=" + Uri.encode(userId == null ? "" : userId) + "&token=" + Uri.encode(token == null ? "" : token);
    }

    /** Closes the stream of an overtaken attempt and tells the relay; called under the class lock. */
    private static void closeStream() {
        HttpURLConnection stream = sStream;
        URL leave = sStreamNumber == null ? null
                : url(System.getProperty(SERVER_PROPERTY) + RELAY_DISCONNECT_PATH + sStreamAuth + "&connection=" + sStreamNumber);
        sStream = null;
        sStreamNumber = null;
        if (stream != null) {
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) leave.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    // The relay is gone already.
                }
                stream.disconnect();
            }, "ProtoLogic-close").start();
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
