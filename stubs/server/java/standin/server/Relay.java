/*
 * Stand-in for the IM server behind the Wildfire/Mars client (the address that service/MessageManager
 * names can't be had): a small relay in the stand-in server, on its port. The client stand-in
 * (com.tencent.mars.proto.ProtoLogic) reaches it through the setting aware.server.
 *
 * GET  /stand-in/im/connect?userId=U&token=T  401 unless T is U's imToken (what /user/info hands the
 *      app); else 200 and a stream that stays open: one line a batch of messages (a JSON array of
 *      {"messageUid","from","target","timestamp","content":{"type","searchableContent","content"}}),
 *      first the messages that waited for U, then each as it comes; an empty line every few seconds.
 *      One connection a user: a new one ends the old. The header X-Relay-Connection numbers it.
 * POST /stand-in/im/disconnect?userId=U&token=T&connection=N  ends U's connection N, if still open:
 *      a client that leaves says so, so that nothing more is streamed to it.
 * POST /stand-in/im/send?userId=U&token=T  body: one message as above; the relay sets "from" to U and
 *      the uid and time, delivers it to "target" now or when that user connects, and answers
 *      {"messageUid","timestamp"}.
 *
 * Tests act as the other user with send(from, target, searchableContent), end a connection with
 * drop(imUserId), and read what waits for a user who is not connected with waiting(imUserId).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Relay {

    private static final Gson GSON = new Gson();
    private static final JsonArray END = new JsonArray();

    private final State mState;
    private final Map<String, LinkedBlockingQueue<JsonArray>> mConnections = new HashMap<>();
    private final Map<LinkedBlockingQueue<JsonArray>, Long> mNumbers = new HashMap<>();
    private final Map<String, List<JsonObject>> mWaiting = new HashMap<>();
    private long mUid;
    private long mNumber;

    Relay(State state) {
        mState = state;
    }

    /** Sends a message as {@code from}, as its client would. */
    public JsonObject send(String from, String target, String searchableContent) {
        JsonObject content = new JsonObject();
        content.addProperty("type", 1);
        content.addProperty("searchableContent", searchableContent);
        content.addProperty("content", "0");
        JsonObject message = new JsonObject();
        message.addProperty("target", target);
        message.add("content", content);
        return deliver(from, message);
    }

    /** Ends the user's connection, as a relay that drops it. */
    public synchronized boolean drop(String imUserId) {
        LinkedBlockingQueue<JsonArray> connection = mConnections.remove(imUserId);
        if (connection != null) {
            connection.add(END);
        }
        return connection != null;
    }

    public synchronized boolean connected(String imUserId) {
        return mConnections.containsKey(imUserId);
    }

    /** The searchable contents of the messages that wait for the user. */
    public synchronized List<String> waiting(String imUserId) {
        List<String> list = new ArrayList<>();
        for (JsonObject m : mWaiting.getOrDefault(imUserId, List.of())) {
            list.add(m.getAsJsonObject("content").get("searchableContent").getAsString());
        }
        return list;
    }

    /** Answers one request of the client; returns the status for the log. */
    int handle(HttpExchange ex, String path, Map<String, String> query, byte[] body) throws IOException {
        String user = query.get("userId");
        State.User known = user == null ? null : mState.users.values().stream()
                .filter(u -> user.equals(u.imUserId)).findFirst().orElse(null);
        if (known == null || known.imToken == null || !known.imToken.equals(query.get("token"))) {
            return answer(ex, 401, "{\"error\":\"token incorrect\"}");
        }
        if (path.equals("/stand-in/im/send") && ex.getRequestMethod().equals("POST")) {
            JsonObject message = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject sent = deliver(user, message);
            JsonObject reply = new JsonObject();
            reply.add("messageUid", sent.get("messageUid"));
            reply.add("timestamp", sent.get("timestamp"));
            return answer(ex, 200, reply.toString());
        }
        if (path.equals("/stand-in/im/disconnect")) {
            synchronized (this) {
                LinkedBlockingQueue<JsonArray> connection = mConnections.get(user);
                if (connection != null && String.valueOf(mNumbers.get(connection)).equals(query.get("connection"))) {
                    drop(user);
                }
            }
            return answer(ex, 200, "{}");
        }
        if (path.equals("/stand-in/im/connect")) {
            stream(ex, user);
            return 200;
        }
        return answer(ex, 404, "{}");
    }

    private synchronized JsonObject deliver(String from, JsonObject message) {
        message.addProperty("messageUid", ++mUid);
        message.addProperty("from", from);
        message.addProperty("timestamp", System.currentTimeMillis());
        String target = message.get("target").getAsString();
        LinkedBlockingQueue<JsonArray> connection = mConnections.get(target);
        if (connection != null) {
            JsonArray batch = new JsonArray();
            batch.add(message);
            connection.add(batch);
        } else {
            mWaiting.computeIfAbsent(target, k -> new ArrayList<>()).add(message);
        }
        return message;
    }

    private void stream(HttpExchange ex, String user) throws IOException {
        LinkedBlockingQueue<JsonArray> connection = new LinkedBlockingQueue<>();
        long number;
        synchronized (this) {
            number = ++mNumber;
            mNumbers.put(connection, number);
            LinkedBlockingQueue<JsonArray> old = mConnections.put(user, connection);
            if (old != null) {
                old.add(END);
            }
            JsonArray waited = new JsonArray();
            mWaiting.getOrDefault(user, List.of()).forEach(waited::add);
            mWaiting.remove(user);
            if (waited.size() > 0) {
                connection.add(waited);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/x-ndjson; charset=UTF-8");
        ex.getResponseHeaders().set("X-Relay-Connection", String.valueOf(number));
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        JsonArray batch = null;
        try {
            while (true) {
                batch = connection.poll(3, TimeUnit.SECONDS);
                if (batch == END) {
                    break;
                }
                out.write(((batch == null ? "" : batch.toString()) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                batch = null;
            }
        } catch (IOException | InterruptedException e) {
            // The client went away: what it did not get waits for its next connection.
            synchronized (this) {
                if (mConnections.get(user) == connection) {
                    mConnections.remove(user);
                }
                List<JsonObject> waiting = mWaiting.computeIfAbsent(user, k -> new ArrayList<>());
                if (batch != null && batch != END) {
                    batch.forEach(m -> waiting.add(m.getAsJsonObject()));
                }
                for (JsonArray left : connection) {
                    left.forEach(m -> waiting.add(m.getAsJsonObject()));
                }
            }
        }
        synchronized (this) {
            mNumbers.remove(connection);
        }
        out.close();
    }

    private static int answer(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        return status;
    }
}
