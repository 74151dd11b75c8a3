/*
 * Stand-in for the app's backend: reads the stand-in server's first data (users, experts and
 * prices, pieces and posts, gyms with members and a class table, recharge packages, gifts,
 * actions, places, cells) from standin/server/data.json into a new State.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.LinkedHashMap;

final class Seed {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Seed() {
    }

    static State load(InputStream in) {
        if (in == null) {
            throw new IllegalStateException("standin/server/data.json is not on the class path");
        }
        JsonObject d;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        State s = new State();
        JsonObject settings = d.getAsJsonObject("settings");
        s.bucketName = str(settings, "bucketName");
        s.assistantId = settings.get("assistantId").getAsLong();
        s.assistantName = str(settings, "assistantName");
        s.assistantIcon = str(settings, "assistantIcon");
        s.latestVersion = settings.get("latestVersion").getAsInt();
        s.latestVersionKey = str(settings, "latestVersionKey");
        s.newUserBonus = dec(settings, "newUserBonus");
        s.inviteReward = dec(settings, "inviteReward");
        settings.getAsJsonArray("classTimes").forEach(t -> s.defaultTimes.add(t.getAsString()));
        // The object kept under the latest version's key is a single line of text sent with the
        // Android package content type, unlike a real Android package, which is a ZIP archive that
        // an installer can open.
        s.objects.put("/" + s.latestVersionKey, new State.Stored(
                ("stand-in package of version " + s.latestVersion + "\n").getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive"));

        for (JsonElement e : arr(d, "users")) {
            JsonObject o = e.getAsJsonObject();
            State.User u = new State.User();
            u.id = o.get("id").getAsLong();
            s.seenId(u.id);
            u.phone = str(o, "phone");
            u.password = str(o, "password");
            u.name = str(o, "name");
            u.icon = str(o, "icon");
            u.cover = str(o, "cover");
            u.sign = str(o, "sign");
            u.type = o.has("type") ? str(o, "type") : "user";
            u.code = str(o, "code");
            u.imUserId = str(o, "imUserId");
            u.imToken = str(o, "imToken");
            u.createTime = time(o, "createTime");
            u.balanceTime = u.createTime;
            u.latitude = o.has("latitude") ? o.get("latitude").getAsDouble() : null;
            u.longitude = o.has("longitude") ? o.get("longitude").getAsDouble() : null;
            u.reCharge = dec(o, "reCharge");
            u.present = dec(o, "present");
            u.income = dec(o, "income");
            s.users.put(u.id, u);
        }
        for (JsonElement e : arr(d, "friends")) {
            long a = e.getAsJsonArray().get(0).getAsLong(), b = e.getAsJsonArray().get(1).getAsLong();
            s.friends.computeIfAbsent(a, k -> new HashSet<>()).add(b);
            s.friends.computeIfAbsent(b, k -> new HashSet<>()).add(a);
        }
        for (JsonElement e : arr(d, "friendRequests")) {
            JsonObject o = e.getAsJsonObject();
            s.friendRequests.computeIfAbsent(o.get("from").getAsLong(), k -> new LinkedHashMap<>())
                    .put(o.get("to").getAsLong(), str(o, "content"));
        }
        for (JsonElement e : arr(d, "prices")) {
            JsonObject o = e.getAsJsonObject();
            State.Price p = new State.Price();
            p.expertType = str(o, "expertType");
            p.expertLevel = str(o, "expertLevel");
            p.onlinePrice = dec(o, "onlinePrice");
            p.offlinePrice = dec(o, "offlinePrice");
            p.piecesPrice = dec(o, "piecesPrice");
            s.prices.add(p);
        }
        for (JsonElement e : arr(d, "experts")) {
            JsonObject o = e.getAsJsonObject();
            State.Expert x = new State.Expert();
            x.id = s.nextId();
            x.userId = o.get("userId").getAsLong();
            x.expertType = str(o, "expertType");
            x.expertLevel = str(o, "expertLevel");
            x.auditStatus = str(o, "auditStatus");
            x.videoUrl = str(o, "videoUrl");
            x.coverUrl = str(o, "coverUrl");
            x.brief = str(o, "brief");
            x.location = str(o, "location");
            x.idUrl = str(o, "idUrl");
            x.muscleUrl = str(o, "muscleUrl");
            x.honourUrls = str(o, "honourUrls");
            x.updateTime = time(o, "updateTime");
            s.experts.put(x.id, x);
        }
        for (JsonElement e : arr(d, "pieces")) {
            JsonObject o = e.getAsJsonObject();
            State.Pieces p = new State.Pieces();
            p.id = s.nextId();
            p.userId = o.get("userId").getAsLong();
            p.title = str(o, "title");
            p.postWord = str(o, "postWord");
            p.action = str(o, "action");
            p.actionType = str(o, "actionType");
            p.auditStatus = str(o, "auditStatus");
            p.location = str(o, "location");
            p.coverUrl = str(o, "coverUrl");
            p.videoUrl = str(o, "videoUrl");
            p.createTime = time(o, "createTime");
            State.Expert x = s.expertOf(p.userId);
            State.Price price = x == null ? null : s.price(x.expertType, x.expertLevel);
            p.price = price == null ? BigDecimal.ZERO : price.piecesPrice;
            s.pieces.put(p.id, p);
        }
        for (JsonElement e : arr(d, "posts")) {
            JsonObject o = e.getAsJsonObject();
            State.Post p = new State.Post();
            p.id = s.nextId();
            p.userId = o.get("userId").getAsLong();
            p.type = o.has("type") ? str(o, "type") : "text";
            p.word = str(o, "word");
            p.location = str(o, "location");
            p.imageUrl = str(o, "imageUrl");
            arr(o, "topics").forEach(t -> p.topics.add(t.getAsString()));
            p.createTime = time(o, "createTime");
            s.posts.put(p.id, p);
        }
        for (JsonElement e : arr(d, "gyms")) {
            JsonObject o = e.getAsJsonObject();
            State.Gym g = new State.Gym();
            g.id = s.nextId();
            g.name = str(o, "name");
            g.city = str(o, "city");
            g.area = str(o, "area");
            g.address = str(o, "address");
            g.phone = str(o, "phone");
            g.latitude = o.get("latitude").getAsDouble();
            g.longitude = o.get("longitude").getAsDouble();
            arr(o, "images").forEach(i -> g.images.add(i.getAsString()));
            g.times.addAll(s.defaultTimes);
            s.gyms.put(g.id, g);
            for (JsonElement me : arr(o, "members")) {
                JsonObject mo = me.getAsJsonObject();
                State.Member m = new State.Member();
                m.id = s.nextId();
                m.gymId = g.id;
                m.name = str(mo, "name");
                m.phone = str(mo, "phone");
                m.type = str(mo, "type");
                m.endTime = str(mo, "endTime");
                m.coachName = str(mo, "coachName");
                m.classCount = mo.has("classCount") ? mo.get("classCount").getAsInt() : 0;
                m.startTime = time(mo, "startTime") / 1000;
                s.members.put(m.id, m);
                State.User u = s.userByPhone(m.phone);
                if (u != null) {
                    u.club = g.name;
                    if (m.type.equals("manager")) {
                        g.managerId = u.id;
                    }
                }
            }
            if (o.has("table")) {
                g.table = new java.util.ArrayList<>();
                for (int row = 0; row < g.times.size(); row++) {
                    for (int day = 1; day <= 7; day++) {
                        State.Slot slot = new State.Slot();
                        slot.id = s.nextId();
                        slot.weekday = day;
                        slot.row = row;
                        slot.time = g.times.get(row);
                        g.table.add(slot);
                    }
                }
                for (JsonElement te : arr(o, "table")) {
                    JsonObject to = te.getAsJsonObject();
                    int day = to.get("weekday").getAsInt(), row = to.get("row").getAsInt();
                    State.Slot slot = g.table.get(row * 7 + day - 1);
                    slot.classname = str(to, "classname");
                    slot.coach = str(to, "coach");
                }
            }
        }
        for (JsonElement e : arr(d, "packages")) {
            JsonObject o = e.getAsJsonObject();
            State.Package p = new State.Package();
            p.count = o.get("count").getAsInt();
            p.price = str(o, "price");
            s.packages.add(p);
        }
        for (JsonElement e : arr(d, "gifts")) {
            JsonObject o = e.getAsJsonObject();
            State.Gift g = new State.Gift();
            g.name = str(o, "name");
            g.price = dec(o, "price");
            g.path = str(o, "path");
            s.gifts.add(g);
        }
        for (JsonElement e : arr(d, "actions")) {
            JsonObject o = e.getAsJsonObject();
            State.Action a = new State.Action();
            a.id = o.get("id").getAsInt();
            a.name = str(o, "name");
            a.place = str(o, "place");
            s.actions.add(a);
        }
        for (JsonElement e : arr(d, "assistantMessages")) {
            JsonObject o = e.getAsJsonObject();
            State.RareMessage m = new State.RareMessage();
            m.id = s.nextId();
            m.userId = o.get("userId").getAsLong();
            m.fromUser = false;
            m.content = str(o, "content");
            m.createTime = time(o, "createTime");
            s.rareMessages.add(m);
        }
        for (JsonElement e : arr(d, "places")) {
            JsonObject o = e.getAsJsonObject();
            State.Place p = new State.Place();
            p.id = str(o, "id");
            p.title = str(o, "title");
            p.snippet = str(o, "snippet");
            p.cityName = str(o, "cityName");
            p.adName = str(o, "adName");
            p.provinceName = str(o, "provinceName");
            p.latitude = o.get("latitude").getAsDouble();
            p.longitude = o.get("longitude").getAsDouble();
            arr(o, "photos").forEach(i -> p.photos.add(i.getAsString()));
            s.places.add(p);
        }
        for (JsonElement e : arr(d, "cells")) {
            JsonObject o = e.getAsJsonObject();
            State.Cell c = new State.Cell();
            c.mcc = o.get("mcc").getAsInt();
            c.mnc = o.get("mnc").getAsInt();
            c.lac = o.get("lac").getAsInt();
            c.ci = o.get("ci").getAsInt();
            c.latitude = o.get("latitude").getAsDouble();
            c.longitude = o.get("longitude").getAsDouble();
            c.address = str(o, "address");
            s.cells.add(c);
        }
        return s;
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static BigDecimal dec(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** A "yyyy-MM-dd HH:mm:ss" local time as epoch ms; now when absent. */
    private static long time(JsonObject o, String name) {
        String v = str(o, name);
        return v == null ? System.currentTimeMillis()
                : LocalDateTime.parse(v, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
