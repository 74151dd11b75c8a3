/*
 * Stand-in for the app's backend API (RareService at https://backend.example): the router and every
 * endpoint, each answer computed from State and the request. The envelope is always HTTP 200 with
 * {"code","message","data"}: code 200 and a non-null message on success, data null for the
 * endpoints without payload, [] for empty lists; any failure has its own code (400 bad parameters,
 * 401 not signed in, 402 balance short, 403 forbidden, 404 not found, 409 conflict) and the message
 * the app shows or compares, except the two code checks that the app tells by their message alone
 * (/user/verify/code, /user/update/phone).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import standin.server.State.Booking;
import standin.server.State.ClassRecord;
import standin.server.State.Expert;
import standin.server.State.FootPoint;
import standin.server.State.Gym;
import standin.server.State.Member;
import standin.server.State.Order;
import standin.server.State.Pieces;
import standin.server.State.Post;
import standin.server.State.Review;
import standin.server.State.Slot;
import standin.server.State.User;

/**
 * Each request passes through handle, which does five things in order. It merges the query and
 * form parameters and parses a JSON object body. It looks up the handler registered for the path
 * in the constructor. It resolves the caller from a token. It runs the handler while holding the
 * State's monitor. It wraps whatever comes back in the envelope. A handler returns plain data, an
 * Ok carrying data and a message, or throws Fail. Handlers therefore read and change State freely
 * with no locking of their own.
 */
public class Api {

    /**
     * This is what handle returns. code and message repeat the envelope's own fields, so a caller
     * can read them without parsing json.
     */
    public static final class Reply {
        public final int code;
        public final String message;
        public final String json;

        /**
         * A Reply is built only by handle, once per request, after the envelope has been
         * serialized.
         */
        Reply(int code, String message, String json) {
            this.code = code;
            this.message = message;
            this.json = json;
        }
    }

    /** A failure answered in the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        /**
         * The envelope code sent in place of 200. Examples are 400 for a missing parameter, 401
         * for no signed-in user and 404 for an unknown path or record.
         */
        final int code;

        Fail(int code, String message) {
            // Suppression and stack-trace capture are both turned off. A Fail carries only a code
            // and a message, which handle copies into the envelope; it is thrown as ordinary
            // control flow from any depth of a handler.
            super(message, null, false, false);
            this.code = code;
        }
    }

    /** A success whose message the app reads. */
    private static final class Ok {
        /**
         * When a handler returns an Ok, handle puts this as the envelope's data and the message
         * below in place of "success". The code stays 200 either way, so a refusal returned as Ok
         * reads as success apart from its message.
         */
        final Object data;
        final String message;

        Ok(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /**
     * Index 0 is Monday. Callers index it with DayOfWeek.getValue() - 1 or Slot.weekday - 1, both
     * of which run from 1 (Monday) to 7 (Sunday).
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * These are the only expertType values expertFields accepts. Friend rows and post authors show
     * a user's type only when it is one of these, and "user" otherwise. link never overwrites a
     * user type found here with a gym role.
     */
    private static final Set<String> EXPERT_TYPES = Set.of("健身爱好者", "认证教练", "健美达人");
    /**
     * Only these paths run without a signed-in user. For every other path, handle throws 401
     * before the handler is called.
     */
    private static final Set<String> OPEN = Set.of("/user/login", "/user/register", "/user/verify_code/send",
            "/user/verify/code", "/app/check/version");
    /**
     * CODE_TTL is the life of an SMS code: 10 × 60 000 = 600 000 ms. VERIFIED_TTL is how long a
     * verified phone may still be used by register or updatePassword: 1 800 000 ms, or 30 minutes.
     */
    private static final long CODE_TTL = 10 * 60_000L, VERIFIED_TTL = 30 * 60_000L;
    /**
     * TIME gives a local date and time without zone. ISO adds the zone offset (XXX), and DAY and
     * MONTH give the prefixes used to group and compare by day and month. All four format through
     * at(), so they follow the JVM's default zone.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    /**
     * The whole mutable world of the backend. Every read and write made by a handler happens
     * inside handle's synchronized (s) block.
     */
    private final State s;
    /**
     * The supplier is called afresh on every url() call, not once at construction.
     */
    private final Supplier<String> mBaseUrl;
    /**
     * Maps a request path to its handler. It is filled only in the constructor; afterwards has()
     * and handle only read it.
     */
    private final Map<String, Function<Req, Object>> mRoutes = new HashMap<>();
    /**
     * serializeNulls keeps null-valued keys in the output. The envelope therefore always carries
     * "data", as null for handlers that return nothing, and views keep their null fields rather
     * than dropping them.
     */
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    /**
     * Source of the 4-digit SMS codes and of the hex strings made by randomHex (IM tokens and
     * file-auth values).
     */
    private final SecureRandom mRandom = new SecureRandom();

    /** One request: its parameters (query, then form body), its JSON body and its signed-in user. */
    final class Req {
        /**
         * Holds query parameters overlaid with form fields; a query value wins when both carry the
         * same name, because handle adds form fields with putIfAbsent.
         */
        final Map<String, String> params;
        final JsonObject json;
        final User user;

        Req(Map<String, String> params, JsonObject json, User user) {
            this.params = params;
            this.json = json;
            this.user = user;
        }

        /**
         * Looks in the parameters first and falls back to the JSON body. A JSON null counts as
         * absent. A JSON primitive gives its text, so 42 gives "42". An array or object gives its
         * JSON text, so ["a","b"] comes back as that literal string. The value is returned
         * untrimmed.
         */
        String str(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = json == null ? null : json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /**
         * Rejects an absent, empty or whitespace-only value with 400 "缺少参数 name". Otherwise it
         * returns the value trimmed, so " 13800000000 " gives the digits alone.
         */
        String need(String name) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return v.trim();
        }

        /**
         * Absent or empty gives null. Surrounding spaces are trimmed, so " 42 " gives 42. A value
         * of only spaces is not empty, so after trimming it fails to parse, and it throws 400 just
         * as "4x" does.
         */
        Long lng(String name) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? null : Long.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误 " + name);
            }
        }

        /**
         * need runs first, so an absent value reports "缺少参数" rather than "参数错误". Once need passes,
         * lng either returns a number or throws, so the unboxing into long never meets null.
         */
        long needLong(String name) {
            need(name);
            return lng(name);
        }

        /**
         * Outside the OPEN paths handle has already refused anonymous calls, so this throws 401
         * only on open paths or when a handler of an open path asks for the caller.
         */
        User me() {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    /**
     * Registers every path once. Some entries bind an extra argument in a lambda. The three
     * purchase paths pass the order kind. Member save passes null to create, while member update
     * passes the required id to edit. /gym/add and /gym/save share one handler.
     */
    public Api(State state, Supplier<String> baseUrl) {
        s = state;
        mBaseUrl = baseUrl;
        // Sign-in and the account.
        mRoutes.put("/user/login", this::login);
        mRoutes.put("/user/register", this::register);
        mRoutes.put("/user/im/try/login", this::imTryLogin);
        mRoutes.put("/user/info", this::userInfo);
        mRoutes.put("/user/update", this::updateInfo);
        mRoutes.put("/user/update/name", this::updateName);
        mRoutes.put("/user/update/phone", this::updatePhone);
        mRoutes.put("/user/verify_code/send", this::sendCode);
        mRoutes.put("/user/verify/code", this::verifyCode);
        mRoutes.put("/user/update/password", this::updatePassword);
        mRoutes.put("/user/cancel", this::cancel);
        mRoutes.put("/user/search", this::search);
        // Posts, comments and interactions.
        mRoutes.put("/post/add", this::addPost);
        mRoutes.put("/post/list", this::postList);
        // Reading a post needs no extra check beyond its existence; post() throws 404 for an
        // unknown id, and the caller is passed as viewer for the like flag.
        mRoutes.put("/post/info", r -> postView(post(r.needLong("postId")), r.me()));
        mRoutes.put("/post/delete", this::deletePost);
        mRoutes.put("/app/file/auth", this::fileAuth);
        mRoutes.put("/review/list", this::reviewList);
        mRoutes.put("/review/content", this::reviewContent);
        mRoutes.put("/review/delete", this::reviewDelete);
        mRoutes.put("/review/like", this::like);
        mRoutes.put("/review/share", this::share);
        mRoutes.put("/review/pieces/play", this::play);
        mRoutes.put("/review/interact", this::interactList);
        // Pieces and experts.
        mRoutes.put("/pieces/save", this::piecesSave);
        mRoutes.put("/pieces/update", this::piecesUpdate);
        mRoutes.put("/pieces/list", this::piecesList);
        mRoutes.put("/pieces/info", this::piecesInfo);
        mRoutes.put("/pieces/action", this::piecesAction);
        mRoutes.put("/expert/save", this::expertSave);
        mRoutes.put("/expert/update", this::expertUpdate);
        mRoutes.put("/expert/list", this::expertList);
        mRoutes.put("/expert/info", this::expertInfo);
        mRoutes.put("/expert/get/price", this::expertPrice);
        // Orders and payments.
        mRoutes.put("/purchase/online", r -> purchase(r, "online"));
        mRoutes.put("/purchase/offline", r -> purchase(r, "offline"));
        mRoutes.put("/purchase/pieces", r -> purchase(r, "pieces"));
        mRoutes.put("/purchase/online/info", r -> orderInfo(r, "online"));
        mRoutes.put("/purchase/offline/info", r -> orderInfo(r, "offline"));
        mRoutes.put("/purchase/offline/list", this::offlineList);
        mRoutes.put("/purchase/offline/update", this::offlineUpdate);
        mRoutes.put("/pay/getPrepareUrl", this::pay);
        mRoutes.put("/balance/charge/queryPrepareUrl", this::recharge);
        // The in-app balance, gifts, bonuses and invitations.
        mRoutes.put("/cicada/list", this::cicadaList);
        mRoutes.put("/cicada/gift/list", this::giftList);
        mRoutes.put("/cicada/present/gift", this::presentGift);
        mRoutes.put("/cicada/account", this::account);
        mRoutes.put("/cicada/bill", this::bill);
        mRoutes.put("/cicada/present", this::presentNotice);
        mRoutes.put("/invitation/add", this::invitationAdd);
        mRoutes.put("/invitation/list", this::invitationList);
        // Friends and the blacklist.
        mRoutes.put("/aware/friend/add", this::friendAdd);
        mRoutes.put("/aware/friend/update", this::friendUpdate);
        mRoutes.put("/aware/friend/list", this::friendList);
        mRoutes.put("/aware/friend/black/add", this::blackAdd);
        mRoutes.put("/aware/friend/black/remove", this::blackRemove);
        mRoutes.put("/aware/friend/black/list", this::blackList);
        mRoutes.put("/aware/friend/black/status", this::blackStatus);
        // The assistant.
        mRoutes.put("/app/message/receive", this::rareReceive);
        mRoutes.put("/app/message/send", this::rareSend);
        // Gyms, members, class tables, bookings, class records and check-ins.
        mRoutes.put("/gym/list", this::gymList);
        mRoutes.put("/gym/add", this::gymAdd);
        mRoutes.put("/gym/save", this::gymAdd);
        mRoutes.put("/gym/class_table/save", this::classTableSave);
        mRoutes.put("/gym/class_table/list", this::classTableList);
        mRoutes.put("/gym/class_table/update", this::classTableUpdate);
        mRoutes.put("/gym/coach/class_table", this::coachTable);
        mRoutes.put("/gym/order_class/save", this::orderClass);
        mRoutes.put("/gym/order_class/cancel", this::cancelOrderClass);
        mRoutes.put("/gym/order_class/list", this::orderClassList);
        mRoutes.put("/gym/member/list", this::memberList);
        // A null id makes memberSave create a new membership in the caller's managed gym.
        mRoutes.put("/gym/member/save", r -> memberSave(r, null));
        // needLong runs before memberSave, so an update without an id fails with 400 before any
        // gym check.
        mRoutes.put("/gym/member/update", r -> memberSave(r, r.needLong("id")));
        mRoutes.put("/gym/member/delete", this::memberDelete);
        mRoutes.put("/gym/member/info", this::memberInfo);
        mRoutes.put("/gym/action/list", this::actionList);
        mRoutes.put("/gym/class_record/save", this::classRecordSave);
        mRoutes.put("/gym/class_record/list", this::classRecordList);
        mRoutes.put("/gym/foot_point/list", this::footList);
        mRoutes.put("/gym/foot_point/save", this::footSave);
        mRoutes.put("/gym/foot_point/today", this::footToday);
        mRoutes.put("/gym/ranking/list", this::ranking);
        mRoutes.put("/app/check/version", this::version);
    }

    /**
     * Tells whether a path is one of the routes registered above, without running it.
     */
    public boolean has(String path) {
        return mRoutes.containsKey(path);
    }

    /**
     * The steps are as follows. First it collects the parameters and body, then it takes the State
     * lock. Under the lock it finds the route, authenticates, runs the handler and turns a Fail
     * into its code and message. Finally, outside the lock, it builds the envelope in the fixed
     * order code, message, data.
     */
    public Reply handle(String method, String path, Map<String, String> query, String contentType, byte[] body,
                        String authorization, String tokenHeader) {
        // A copy is taken so form fields can be added without touching the caller's map.
        Map<String, String> params = new HashMap<>(query);
        JsonObject json = null;
        String text = new String(body, StandardCharsets.UTF_8);
        // startsWith lets a content type with a charset suffix still count as a form. Any other
        // non-blank body is tried as JSON. Invalid JSON, or JSON that is not an object such as an
        // array, leaves json null rather than failing the request.
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            StandInServer.query(text).forEach(params::putIfAbsent);
        } else if (!text.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException ignored) {
                json = null;
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        int code = 200;
        String message = "success";
        Object data = null;
        // Requests are served one at a time against the shared State. User lookup, the handler and
        // all its State changes happen as one step.
        synchronized (s) {
            try {
                // The route is checked before the token, so an unknown path answers 404 even for a
                // caller who is not signed in.
                Function<Req, Object> route = mRoutes.get(path);
                if (route == null) {
                    throw new Fail(404, "接口不存在");
                }
                // The "token" parameter can come from the query or from a form body, after the two
                // headers.
                User user = userOf(authorization, tokenHeader, params.get("token"));
                if (user == null && !OPEN.contains(path)) {
                    throw new Fail(401, "请先登录");
                }
                // Only Fail is caught below. Any other exception a handler throws leaves handle
                // without an envelope.
                Object result = route.apply(new Req(params, json, user));
                if (result instanceof Ok) {
                    data = ((Ok) result).data;
                    message = ((Ok) result).message;
                } else {
                    data = result;
                }
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
            }
        }
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return new Reply(code, message, mGson.toJson(envelope));
    }

    private User userOf(String authorization, String tokenHeader, String tokenParam) {
        // The Authorization header wins over the token header, which wins over the token
        // parameter. The two headers are trimmed, but the parameter is not.
        String token = authorization != null ? authorization.trim() : tokenHeader != null ? tokenHeader.trim() : tokenParam;
        // The "Bearer " prefix is matched without regard to case on whichever source was chosen.
        // For example, "bearer abc" gives "abc".
        if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        // An unknown token, or one whose user is no longer in s.users, gives null, which handle
        // treats as not signed in.
        Long id = token == null ? null : s.tokens.get(token);
        return id == null ? null : s.users.get(id);
    }

    // ---- Sign-in and the account ----

    private Object login(Req r) {
        // codePassword serves as either the account password or an SMS code. The password is tried
        // first. The code is taken only when the password did not match. An empty or absent value
        // fails before any lookup.
        String phone = r.need("phone");
        String secret = r.str("codePassword");
        if (secret == null || secret.isEmpty()) {
            throw new Fail(400, "验证码错误");
        }
        User u = s.userByPhone(phone);
        boolean password = u != null && u.password != null && u.password.equals(secret);
        // The && stops takeCode from running when the password matched, so a pending SMS code is
        // not used up by a password login.
        boolean code = !password && takeCode(phone, secret);
        // For an unknown phone, a valid code does not sign in. It marks the phone verified and
        // answers success with data null and the message "用户不存在". register accepts that mark
        // within VERIFIED_TTL.
        if (u == null) {
            if (!code) {
                throw new Fail(400, "验证码错误");
            }
            s.verifiedPhones.put(phone, now());
            return new Ok(null, "用户不存在");
        }
        if (!password && !code) {
            throw new Fail(400, "验证码错误");
        }
        // The stored clientId is replaced on each login, and becomes null when the request has
        // none.
        u.clientId = r.str("clientId");
        return userEntity(u, s.issueToken(u));
    }

    private Object register(Req r) {
        String phone = r.need("phone");
        String name = r.need("username");
        String password = r.need("password");
        // The phone-taken check runs before the verified mark is removed. A 409 therefore leaves
        // the mark in place.
        if (s.userByPhone(phone) != null) {
            throw new Fail(409, "手机号已注册");
        }
        // The mark is removed before its age is checked. An expired mark is thus dropped as well,
        // and the phone must be verified again.
        Long verified = s.verifiedPhones.remove(phone);
        if (verified == null || now() - verified > VERIFIED_TTL) {
            throw new Fail(403, "请先验证手机号");
        }
        User u = new User();
        u.id = s.nextId();
        u.phone = phone;
        u.name = name;
        u.password = password;
        // The "AW" + id code is what invitationAdd matches, ignoring case. The IM user id is
        // derived from the same id, while the IM token is random.
        u.code = "AW" + u.id;
        u.imUserId = "im" + u.id;
        u.imToken = randomHex();
        u.createTime = now();
        u.balanceTime = u.createTime;
        u.clientId = r.str("clientId");
        s.users.put(u.id, u);
        // New accounts start with the configured bonus, which is credited as a present and
        // labelled "新用户赠送".
        s.creditPresent(u, s.newUserBonus, "新用户赠送", null, now());
        return userEntity(u, s.issueToken(u));
    }

    private Object imTryLogin(Req r) {
        User me = r.me();
        // The phone sent must equal the caller's stored phone exactly. The value from need is
        // trimmed, but the stored one is not.
        if (!r.need("phone").equals(me.phone)) {
            throw new Fail(403, "手机号不匹配");
        }
        // An existing IM token is kept. Only a user without one gets a fresh random token, so
        // repeated calls give the same IM credentials.
        if (me.imToken == null) {
            me.imToken = randomHex();
        }
        me.clientId = r.str("clientId");
        return userEntity(me, s.issueToken(me));
    }

    private Object userInfo(Req r) {
        // A user_id that is absent or 0 shows the caller's own profile. Any other id must exist or
        // the answer is 404. The caller is always the viewer, which decides the private fields
        // userView includes.
        Long id = r.lng("user_id");
        User u = id == null || id == 0 ? r.me() : s.users.get(id);
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        return userView(u, r.me());
    }

    private Object updateInfo(Req r) {
        User me = r.me();
        // icon and cover need a non-blank params value and store it trimmed. sign accepts an
        // absent value as "" and stores any given value untrimmed. Any other type is 400.
        String type = r.need("type");
        String value = r.str("params");
        switch (type) {
            case "icon":
                me.icon = r.need("params");
                break;
            case "cover":
                me.cover = r.need("params");
                break;
            case "sign":
                me.sign = value == null ? "" : value;
                break;
            default:
                throw new Fail(400, "参数错误 type");
        }
        return null;
    }

    private Object updateName(Req r) {
        r.me().name = r.need("name");
        return null;
    }

    private Object updatePhone(Req r) {
        User me = r.me();
        String phone = r.need("phone");
        // The app tells this check's outcome by the message alone: a refusal is a success
        // envelope whose message is shown.
        if (!takeCode(phone, r.need("code"))) {
            return new Ok(null, "验证码错误");
        }
        // A match on the caller's own record counts as free, so re-entering the current phone with
        // a valid code succeeds. Note that the code was already used up by takeCode above.
        User other = s.userByPhone(phone);
        if (other != null && other != me) {
            return new Ok(null, "手机号已被使用");
        }
        // Memberships and coach bookings are keyed by phone, not by user id. Both are rewritten to
        // the new phone so that gym membership and the coach's bookings follow the account.
        for (Member m : s.members.values()) {
            if (m.phone.equals(me.phone)) {
                m.phone = phone;
            }
        }
        for (Booking b : s.bookings.values()) {
            if (b.coachPhone.equals(me.phone)) {
                b.coachPhone = phone;
            }
        }
        me.phone = phone;
        return new Ok(null, "更新成功");
    }

    private Object sendCode(Req r) {
        String phone = r.need("phone");
        // Exactly 11 digits are accepted. Spaces were already trimmed by need, but dashes or a
        // country prefix fail.
        if (!phone.matches("\\d{11}")) {
            throw new Fail(400, "手机号格式错误");
        }
        // The code is zero-padded, so nextInt 7 gives "0007".
        String code = String.format("%04d", mRandom.nextInt(10000));
        // The code is stored as {code, issue time in ms as text}. A second request for the same
        // phone replaces the first code.
        s.smsCodes.put(phone, new String[]{code, String.valueOf(now())});
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return null;
    }

    /** The app tells the outcome by the message alone, as for /user/update/phone. */
    private Object verifyCode(Req r) {
        // A wrong or expired code is answered as a success envelope with message "验证码错误". A right
        // one marks the phone verified for register or updatePassword.
        String phone = r.need("phone");
        if (!takeCode(phone, r.need("code"))) {
            return new Ok(null, "验证码错误");
        }
        s.verifiedPhones.put(phone, now());
        return new Ok(null, "验证成功");
    }

    private Object updatePassword(Req r) {
        User me = r.me();
        String password = r.need("new_password");
        // The verification must be of the caller's own phone, made through /user/verify/code or a
        // login with an unknown phone within the last 30 minutes.
        Long verified = me.phone == null ? null : s.verifiedPhones.get(me.phone);
        if (verified == null || now() - verified > VERIFIED_TTL) {
            throw new Fail(403, "请先验证手机号");
        }
        // The mark is used up only after the check passes. A rejected attempt leaves an unexpired
        // mark in place.
        s.verifiedPhones.remove(me.phone);
        me.password = password;
        return null;
    }

    /** Deletes the account: the user, the tokens, the posts, pieces, relations and memberships. */
    private Object cancel(Req r) {
        // The user's id and phone are read before removal, because the phone is needed below to
        // drop gym memberships. Orders, reviews, interactions, bills and invitations stay. The
        // views that show them look users up and skip or blank those that are gone.
        long id = r.me().id;
        String phone = r.me().phone;
        s.users.remove(id);
        // Removing through the values view deletes every token entry that maps to this user, not
        // just one.
        s.tokens.values().removeIf(v -> v == id);
        s.friendRequests.remove(id);
        // Requests this user sent are removed with the key above. This line removes requests sent
        // to this user from every other requester's map.
        s.friendRequests.values().forEach(m -> m.remove(id));
        s.friends.remove(id);
        s.friends.values().forEach(f -> f.remove(id));
        s.blacklist.remove(id);
        s.blacklist.values().forEach(f -> f.remove(id));
        s.posts.values().removeIf(p -> p.userId == id);
        s.pieces.values().removeIf(p -> p.userId == id);
        s.experts.values().removeIf(e -> e.userId == id);
        s.bookings.values().removeIf(b -> b.userId == id);
        s.members.values().removeIf(m -> m.phone.equals(phone));
        return null;
    }

    private Object search(Req r) {
        String q = r.need("params");
        // An exact phone match wins. Otherwise the first user with exactly this name is taken, in
        // s.users iteration order. No match gives data null with success.
        User found = s.userByPhone(q);
        if (found == null) {
            found = s.users.values().stream().filter(u -> q.equals(u.name)).findFirst().orElse(null);
        }
        return found == null ? null : userView(found, r.me());
    }

    // ---- Posts, comments and interactions ----

    private Object addPost(Req r) {
        // Text fields pass through nz or empty. An absent or blank media value becomes null, and
        // that null decides the post type below.
        User me = r.me();
        Post p = new Post();
        p.word = nz(r.str("word"));
        p.location = r.str("location");
        p.imageUrl = empty(r.str("image_url"));
        p.videoUrl = empty(r.str("video_url"));
        p.coverUrl = empty(r.str("cover_url"));
        p.topics = split(r.str("topics"));
        String multi = r.str("multi_url");
        // Brackets are stripped so a value such as [k1,k2] splits into k1 and k2, like a plain
        // comma list.
        p.multiUrl = split(multi == null ? null : multi.replace("[", "").replace("]", ""));
        // Video beats several images, which beat one image, which beats text. For example, a post
        // with both video_url and image_url is "video".
        p.type = p.videoUrl != null ? "video" : !p.multiUrl.isEmpty() ? "multiImage" : p.imageUrl != null ? "image" : "text";
        // Only a text post needs words; a media post may have an empty word.
        if (p.type.equals("text") && p.word.trim().isEmpty()) {
            throw new Fail(400, "内容不能为空");
        }
        List<String> wh = split(r.str("width_height"));
        // Exactly two parts are needed, or the size is left unset. Fractions are cut off, so
        // "1080.6,1920" gives 1080 × 1920.
        if (wh.size() == 2) {
            try {
                p.width = (int) Double.parseDouble(wh.get(0));
                p.height = (int) Double.parseDouble(wh.get(1));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误 width_height");
            }
        }
        p.id = s.nextId();
        p.userId = me.id;
        p.createTime = now();
        s.posts.put(p.id, p);
        return null;
    }

    private Object postList(Req r) {
        User me = r.me();
        // An absent or empty type means the home feed.
        String type = r.str("type") == null || r.str("type").isEmpty() ? "home" : r.str("type");
        Long userId = r.lng("user_id");
        List<Object[]> rows = new ArrayList<>();
        for (Post p : s.posts.values()) {
            boolean take;
            if (type.equals("home")) {
                // The home feed takes every post that s.blocked(me, author) does not report, from
                // all users. There is no paging; the full list goes back each time.
                take = !s.blocked(me.id, p.userId);
            } else if (type.equals("profile")) {
                // For "profile", a user_id that is absent or 0 means the caller's own posts.
                take = p.userId == (userId == null || userId == 0 ? me.id : userId);
            } else {
                // The app asks for a topic as "topic<name>" (its topic tags) or by the name alone.
                String topic = type.startsWith("topic") ? type.substring("topic".length()) : type;
                // A topic matches a post's topic tags after stripping "topic". The location's
                // first comma part is compared with the unstripped type, so only a bare name such
                // as "X" matches a location "X,...".
                take = p.topics.contains(topic) || (p.location != null && p.location.split(",")[0].equals(type));
            }
            if (take) {
                rows.add(new Object[]{p.createTime, postView(p, me)});
            }
        }
        if (type.equals("home")) {
            // Only the home feed also mixes in approved pieces, shown in post form.
            for (Pieces pc : s.pieces.values()) {
                if ("已通过".equals(pc.auditStatus) && !s.blocked(me.id, pc.userId)) {
                    rows.add(new Object[]{pc.createTime, piecesAsPost(pc, me)});
                }
            }
        }
        // Each row is {createTime, view}. Sorting on the first element puts the newest first
        // across posts and pieces together.
        rows.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<Object> list = new ArrayList<>();
        rows.forEach(row -> list.add(row[1]));
        return Map.of("list", list);
    }

    private Object deletePost(Req r) {
        // Only the author may delete. The post's comments and the interactions that point at it
        // are removed with it.
        Post p = post(r.needLong("postId"));
        if (p.userId != r.me().id) {
            throw new Fail(403, "只能删除自己的帖子");
        }
        s.posts.remove(p.id);
        s.reviews.removeIf(v -> v.targetType.equals("post") && v.targetId == p.id);
        s.interacts.removeIf(i -> i.targetType.equals("post") && i.targetId == p.id);
        return null;
    }

    private Object fileAuth(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        // The id is tied to the caller. The secret and token are fresh random hex on every call,
        // and the bucket name comes from State.
        m.put("accessKeyId", "STS.standin." + r.me().id);
        m.put("accessKeySecret", randomHex());
        m.put("securityToken", randomHex());
        m.put("bucketName", s.bucketName);
        return m;
    }

    private Object reviewList(Req r) {
        // The type defaults to "post". owner() is called only to check the target, and throws 404
        // for a missing post or a pieces the caller may not see.
        String type = targetType(r);
        long id = r.needLong("id");
        owner(type, id, r.me());
        List<Object> list = new ArrayList<>();
        // Comments come back in the order they were stored, oldest first.
        for (Review v : s.reviews) {
            if (v.targetType.equals(type) && v.targetId == id) {
                list.add(reviewView(v));
            }
        }
        return list;
    }

    private Object reviewContent(Req r) {
        User me = r.me();
        String type = targetType(r);
        long id = r.needLong("id");
        // The owner receives a "comment" interaction unless the commenter is the owner. interact
        // drops actions a user takes on their own target.
        long owner = owner(type, id, me);
        Review v = new Review();
        v.id = s.nextId();
        v.targetType = type;
        v.targetId = id;
        v.userId = me.id;
        v.content = r.need("content");
        v.createTime = now();
        s.reviews.add(v);
        interact(me.id, owner, "comment", type, id, v.content);
        Long replyId = r.lng("replyId");
        // A reply also notifies the user replied to, unless that user is the owner (who already
        // got the comment) or is unknown.
        if (replyId != null && replyId != owner && s.users.containsKey(replyId)) {
            interact(me.id, replyId, "reply", type, id, v.content);
        }
        return null;
    }

    private Object reviewDelete(Req r) {
        long id = r.needLong("id");
        // The comment's author or the target's owner may delete. The owner check runs only when
        // the caller is not the author.
        Review v = s.reviews.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(404, "评论不存在"));
        long me = r.me().id;
        if (v.userId != me && owner(v.targetType, v.targetId, r.me()) != me) {
            throw new Fail(403, "只能删除自己的评论");
        }
        s.reviews.remove(v);
        return null;
    }

    private Object like(Req r) {
        User me = r.me();
        String type = targetType(r);
        long id = r.needLong("id");
        long owner = owner(type, id, me);
        // owner() above has already proven the target exists and is visible, so this get is never
        // null.
        Set<Long> likes = type.equals("post") ? s.posts.get(id).likes : s.pieces.get(id).likes;
        // Liking toggles. When remove finds the caller, that is an unlike, with no interaction
        // recorded. Otherwise the like is added and the owner notified.
        if (!likes.remove(me.id)) {
            likes.add(me.id);
            interact(me.id, owner, "like", type, id, null);
        }
        return null;
    }

    private Object share(Req r) {
        User me = r.me();
        String type = targetType(r);
        long id = r.needLong("id");
        long owner = owner(type, id, me);
        if (type.equals("post")) {
            // Every call adds one share. Repeated shares by the same user are not deduplicated.
            s.posts.get(id).shareCount++;
        } else {
            s.pieces.get(id).shareCount++;
        }
        interact(me.id, owner, "share", type, id, null);
        return null;
    }

    private Object play(Req r) {
        long id = r.needLong("pieces_id");
        // The pieces must be approved or the caller's own, as checked in owner(). Each call adds
        // one play and notifies the owner unless the player is the owner.
        long owner = owner("pieces", id, r.me());
        s.pieces.get(id).playCount++;
        interact(r.me().id, owner, "play", "pieces", id, null);
        return null;
    }

    private Object interactList(Req r) {
        long me = r.me().id;
        List<Object> list = new ArrayList<>();
        // The loop walks the list from its end, so the newest interactions come first.
        for (int i = s.interacts.size() - 1; i >= 0; i--) {
            State.Interact it = s.interacts.get(i);
            User actor = s.users.get(it.actorId);
            // Only interactions aimed at the caller are listed. Those whose actor was deleted are
            // skipped.
            if (it.ownerId != me || actor == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", actor.id);
            m.put("userName", actor.name);
            m.put("userIcon", url(actor.icon));
            m.put("operatorType", it.operatorType);
            m.put("postType", it.targetType);
            if (it.targetType.equals("post")) {
                Post p = s.posts.get(it.targetId);
                // Interactions whose post or pieces is gone are skipped.
                if (p == null) {
                    continue;
                }
                m.put("type", p.type);
                m.put("postId", p.id);
                m.put("postWord", p.word);
                m.put("coverUrl", url(p.coverUrl));
                m.put("imageUrl", url(p.imageUrl));
                // Only the first image of a multi-image post is sent, as its thumbnail.
                m.put("multiUrl", p.multiUrl.isEmpty() ? null : url(p.multiUrl.get(0)));
            } else {
                Pieces pc = s.pieces.get(it.targetId);
                if (pc == null) {
                    continue;
                }
                m.put("type", "pieces");
                m.put("piecesId", pc.id);
                m.put("postWord", pc.postWord != null ? pc.postWord : pc.title);
                m.put("coverUrl", url(pc.coverUrl));
            }
            m.put("createTime", time(it.createTime));
            m.put("content", it.content);
            list.add(m);
        }
        return list;
    }

    // ---- Pieces and experts ----

    private Object piecesSave(Req r) {
        // Only an approved expert may upload. A price row must exist for the expert's type and
        // level. The pieces price is copied from it now, and later price changes do not touch
        // existing pieces.
        User me = r.me();
        Expert e = s.expertOf(me.id);
        if (e == null || !"已通过".equals(e.auditStatus)) {
            throw new Fail(403, "请先通过专家认证");
        }
        State.Price price = s.price(e.expertType, e.expertLevel);
        if (price == null) {
            throw new Fail(404, "没有价格");
        }
        Pieces pc = new Pieces();
        pc.id = s.nextId();
        pc.userId = me.id;
        pc.title = r.need("title");
        pc.videoUrl = r.need("videoUrl");
        pieceFields(pc, r);
        // A new pieces starts as "进行中" (in progress). It stays out of the feed, out of purchases
        // and hidden from others until it is "已通过" (approved).
        pc.auditStatus = "进行中";
        pc.price = price.piecesPrice;
        pc.createTime = now();
        s.pieces.put(pc.id, pc);
        return null;
    }

    private Object piecesUpdate(Req r) {
        // The id is read from piecesId, or else from id.
        Long id = r.lng("piecesId") != null ? r.lng("piecesId") : r.lng("id");
        Pieces pc = id == null ? null : s.pieces.get(id);
        if (pc == null) {
            throw new Fail(404, "作品不存在");
        }
        if (pc.userId != r.me().id) {
            throw new Fail(403, "只能修改自己的作品");
        }
        // Setting "已下架" only takes the pieces down and ignores every other field. Any other update
        // rewrites the fields given and sends the pieces back to "进行中", so an approved pieces
        // leaves the feed until it is approved again.
        if ("已下架".equals(r.str("auditStatus"))) {
            pc.auditStatus = "已下架";
        } else {
            // A title or videoUrl that is present but blank fails with 400 through need. An absent
            // one leaves the old value in place.
            if (r.str("title") != null) {
                pc.title = r.need("title");
            }
            if (r.str("videoUrl") != null) {
                pc.videoUrl = r.need("videoUrl");
            }
            pieceFields(pc, r);
            pc.auditStatus = "进行中";
        }
        return null;
    }

    private void pieceFields(Pieces pc, Req r) {
        // Only fields present in the request are written, so an empty value clears a field and an
        // absent one keeps it. coverUrl comes last in the array and is handled by the default
        // branch.
        for (String f : new String[]{"postWord", "action", "actionType", "label", "location", "note", "coverUrl"}) {
            String v = r.str(f);
            if (v == null) {
                continue;
            }
            switch (f) {
                case "postWord": pc.postWord = v; break;
                case "action": pc.action = v; break;
                case "actionType": pc.actionType = v; break;
                case "label": pc.label = v; break;
                case "location": pc.location = v; break;
                case "note": pc.note = v; break;
                default: pc.coverUrl = v; break;
            }
        }
    }

    private Object piecesList(Req r) {
        // The keys map to statuses: approve → 已通过, process → 进行中, pass → 未通过, down → 已下架. "all"
        // lists the caller's pieces in any status. Any other value is 400.
        String type = r.str("type") == null ? "all" : r.str("type");
        Map<String, String> status = Map.of("approve", "已通过", "process", "进行中", "pass", "未通过", "down", "已下架");
        if (!type.equals("all") && !status.containsKey(type)) {
            throw new Fail(400, "参数错误 type");
        }
        List<Pieces> mine = new ArrayList<>();
        for (Pieces pc : s.pieces.values()) {
            if (pc.userId == r.me().id && (type.equals("all") || status.get(type).equals(pc.auditStatus))) {
                mine.add(pc);
            }
        }
        // Newest first by creation time.
        mine.sort(Comparator.comparingLong((Pieces p) -> p.createTime).reversed());
        List<Object> list = new ArrayList<>();
        mine.forEach(pc -> list.add(piecesView(pc, r.me())));
        return list;
    }

    private Object piecesInfo(Req r) {
        Pieces pc = s.pieces.get(r.needLong("piecesId"));
        // Someone else's pieces that is not approved answers the same 404 as a missing one.
        if (pc == null || (!"已通过".equals(pc.auditStatus) && pc.userId != r.me().id)) {
            throw new Fail(404, "作品不存在");
        }
        return piecesView(pc, r.me());
    }

    private Object piecesAction(Req r) {
        // Only approved pieces of user_id are listed. An absent or empty action lists them all;
        // otherwise the action must match exactly.
        long userId = r.needLong("user_id");
        String action = r.str("action");
        List<Pieces> found = new ArrayList<>();
        for (Pieces pc : s.pieces.values()) {
            if (pc.userId == userId && "已通过".equals(pc.auditStatus)
                    && (action == null || action.isEmpty() || action.equals(pc.action))) {
                found.add(pc);
            }
        }
        found.sort(Comparator.comparingLong((Pieces p) -> p.createTime).reversed());
        List<Object> list = new ArrayList<>();
        found.forEach(pc -> list.add(piecesAsPost(pc, r.me())));
        return list;
    }

    private Object expertSave(Req r) {
        User me = r.me();
        // Each user may apply once. Later changes go through /expert/update.
        if (s.expertOf(me.id) != null) {
            throw new Fail(409, "已提交过认证");
        }
        Expert e = new Expert();
        e.id = s.nextId();
        e.userId = me.id;
        expertFields(e, r);
        s.experts.put(e.id, e);
        return null;
    }

    private Object expertUpdate(Req r) {
        Expert e = s.expertOf(r.me().id);
        if (e == null) {
            throw new Fail(404, "没有认证信息");
        }
        expertFields(e, r);
        return null;
    }

    /** Takes the application's fields; it then waits for the audit, which no screen of the app does. */
    private void expertFields(Expert e, Req r) {
        // Optional fields are overwritten on every call, so an absent one becomes null. brief is
        // the exception: it is kept when absent. expertLevel is never set here.
        String type = r.need("expertType");
        if (!EXPERT_TYPES.contains(type)) {
            throw new Fail(400, "参数错误 expertType");
        }
        e.expertType = type;
        e.idUrl = r.str("idUrl");
        e.muscleUrl = r.str("muscleUrl");
        e.videoUrl = r.str("videoUrl");
        e.coverUrl = r.str("coverUrl");
        e.honourUrls = r.str("honourUrls");
        e.location = r.str("location");
        if (r.str("brief") != null) {
            e.brief = r.str("brief");
        }
        // Every save or update resets the status to "审核中", so an approved expert who edits the
        // application drops out of the list, can no longer upload pieces and can no longer be
        // booked.
        e.auditStatus = "审核中";
        e.updateTime = now();
    }

    private Object expertList(Req r) {
        // Approved experts whose user still exists are listed, the most recently updated first.
        List<Expert> approved = new ArrayList<>();
        for (Expert e : s.experts.values()) {
            if ("已通过".equals(e.auditStatus) && s.users.containsKey(e.userId)) {
                approved.add(e);
            }
        }
        approved.sort(Comparator.comparingLong((Expert e) -> e.updateTime).reversed());
        List<Object> list = new ArrayList<>();
        approved.forEach(e -> list.add(expertView(e)));
        return list;
    }

    private Object expertInfo(Req r) {
        Long id = r.lng("user_id");
        // A user_id that is absent or 0 means the caller. No application gives data null, not 404.
        Expert e = s.expertOf(id == null || id == 0 ? r.me().id : id);
        return e == null ? null : expertView(e);
    }

    private Object expertPrice(Req r) {
        // type and level are both required. An unknown pair is 404.
        State.Price p = s.price(r.need("type"), r.need("level"));
        if (p == null) {
            throw new Fail(404, "没有价格");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expertType", p.expertType);
        m.put("expertLevel", p.expertLevel);
        m.put("offlinePrice", p.offlinePrice);
        m.put("piecesPrice", p.piecesPrice);
        m.put("onlinePrice", p.onlinePrice);
        return m;
    }

    // ---- Orders and payments: only the in-app balance pays ----

    private Object purchase(Req r, String kind) {
        // This creates an order record; payment happens only through /pay/getPrepareUrl. Several
        // unpaid orders for the same thing may exist. Only paid ones count in paidPieces,
        // orderInfo and offlineList.
        User me = r.me();
        Order o = new Order();
        o.kind = kind;
        o.buyerId = me.id;
        if (kind.equals("pieces")) {
            Pieces pc = s.pieces.get(r.needLong("piecesId"));
            if (pc == null || !"已通过".equals(pc.auditStatus)) {
                throw new Fail(404, "作品不存在");
            }
            // expertId is optional for pieces. When given, it must be the author's id.
            Long seller = r.lng("expertId");
            if (seller != null && seller != pc.userId) {
                throw new Fail(400, "参数错误 expertId");
            }
            if (pc.userId == me.id) {
                throw new Fail(403, "不能购买自己的作品");
            }
            if (paidPieces(me.id, pc.id)) {
                throw new Fail(409, "已购买");
            }
            o.sellerId = pc.userId;
            o.piecesId = pc.id;
            o.price = pc.price;
        } else {
            // For online and offline orders the seller is the expert's user id. That user must
            // exist and have an approved application with a price row.
            long expertId = r.needLong("expertId");
            Expert e = s.expertOf(expertId);
            if (e == null || !"已通过".equals(e.auditStatus) || !s.users.containsKey(expertId)) {
                throw new Fail(404, "专家不存在");
            }
            if (expertId == me.id) {
                throw new Fail(403, "不能预约自己");
            }
            State.Price p = s.price(e.expertType, e.expertLevel);
            if (p == null) {
                throw new Fail(404, "没有价格");
            }
            o.sellerId = expertId;
            if (kind.equals("online")) {
                o.price = p.onlinePrice;
            } else {
                o.price = p.offlinePrice;
                o.address = r.need("address");
                // The time is kept as given. interviewView formats it as epoch milliseconds.
                o.orderTime = r.needLong("time");
            }
        }
        o.id = s.nextId();
        o.createTime = now();
        s.orders.put(o.id, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        // toPlainString never uses exponent form, so a scale-free price such as 1E+2 is sent as
        // "100".
        m.put("totalFee", o.price.toPlainString());
        return m;
    }

    private boolean paidPieces(long buyer, long piecesId) {
        // The kind check comes first. Only pieces orders carry a piecesId, so the unboxing
        // comparison never meets the null of another kind.
        return s.orders.values().stream().anyMatch(o -> o.kind.equals("pieces") && o.buyerId == buyer
                && o.piecesId == piecesId && o.payStatus != 0);
    }

    /** The caller's open paid order with the expert, else the latest one, else null. */
    private Object orderInfo(Req r, String kind) {
        // Both open and latest follow the iteration order of s.orders. open is a paid order still
        // at orderStatus 0. It wins over latest, which is simply the last match found.
        long me = r.me().id;
        long expertId = r.needLong("expertId");
        Order latest = null, open = null;
        for (Order o : s.orders.values()) {
            if (o.kind.equals(kind) && o.buyerId == me && o.sellerId == expertId) {
                latest = o;
                open = o.payStatus != 0 && o.orderStatus == 0 ? o : open;
            }
        }
        Order o = open != null ? open : latest;
        return o == null ? null : interviewView(o);
    }

    private Object offlineList(Req r) {
        // The caller may be either side. A given expertId filters to orders with that peer in
        // either role. Orders come back from the end of the iteration order to its start.
        long me = r.me().id;
        Long peer = r.lng("expertId");
        Long status = r.lng("status");
        List<Object> list = new ArrayList<>();
        List<Order> all = new ArrayList<>(s.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            boolean between = (o.buyerId == me && (peer == null || o.sellerId == peer))
                    || (o.sellerId == me && (peer == null || o.buyerId == peer));
            // Unpaid offline orders never show. status, when given, must equal orderStatus.
            if (o.kind.equals("offline") && o.payStatus != 0 && between && (status == null || o.orderStatus == status)) {
                list.add(interviewView(o));
            }
        }
        return list;
    }

    private Object offlineUpdate(Req r) {
        Order o = s.orders.get(r.needLong("offlineId"));
        long me = r.me().id;
        // Either party may mark the order finished. Marking it again changes nothing.
        if (o == null || !o.kind.equals("offline") || (o.buyerId != me && o.sellerId != me)) {
            throw new Fail(404, "订单不存在");
        }
        if (o.payStatus == 0) {
            throw new Fail(409, "订单未支付");
        }
        o.orderStatus = 1;
        return null;
    }

    private Object pay(Req r) {
        User me = r.me();
        Order o = s.orders.get(r.needLong("orderId"));
        if (o == null || o.buyerId != me.id) {
            throw new Fail(404, "订单不存在");
        }
        // An order is paid once. A second call is 409 whatever the payment type.
        if (o.payStatus != 0) {
            throw new Fail(409, "订单已支付");
        }
        String type = r.need("paymentType");
        // "1" (Alipay) and "3" (WeChat) only return prepay data and leave the order unpaid. Only
        // "11", the in-app balance, pays. Anything else is 400.
        if (type.equals("1") || type.equals("3")) {
            return prepared(type, "order" + o.id, o.price);
        }
        if (!type.equals("11")) {
            throw new Fail(400, "不支持的支付方式");
        }
        // The check is repeated here because several unpaid orders for the same pieces may exist.
        // Once one is paid, the others can no longer be paid.
        if (o.kind.equals("pieces") && paidPieces(me.id, o.piecesId)) {
            throw new Fail(409, "已购买");
        }
        if (s.balance(me).compareTo(o.price) < 0) {
            throw new Fail(402, "余额不足");
        }
        String product = o.kind.equals("pieces") ? "购买作品" : o.kind.equals("online") ? "线上约见" : "线下约见";
        // The buyer is debited and the seller credited the same amount. The credit is skipped when
        // the seller's account was deleted, and the debit still happens.
        s.debit(me, o.price, product, now());
        User seller = s.users.get(o.sellerId);
        if (seller != null) {
            s.creditIncome(seller, o.price, product + "收入", now());
        }
        if (o.piecesId != null && s.pieces.containsKey(o.piecesId)) {
            Pieces pc = s.pieces.get(o.piecesId);
            pc.totalIncome = pc.totalIncome.add(o.price);
        }
        o.payStatus = 1;
        // An empty map, so data is {} rather than null.
        return new LinkedHashMap<>();
    }

    /**
     * A recharge is credited only by a payment, and no payment channel exists here: the order is
     * kept unpaid and its prepay data goes back for the app's billing SDK (Alipay's signed order
     * string, or WeChat's prepay fields), which can't pay it.
     */
    private Object recharge(Req r) {
        User me = r.me();
        String type = r.need("paymentType");
        BigDecimal fee = decimal(r.need("totalFee"), "totalFee");
        // The fee must equal a package price by value. compareTo ignores scale, so "6" matches
        // "6.00". This check runs before the payment type check, so a bad amount is reported
        // first.
        State.Package pkg = s.packages.stream().filter(p -> new BigDecimal(p.price).compareTo(fee) == 0)
                .findFirst().orElseThrow(() -> new Fail(400, "充值金额无效"));
        if (!type.equals("1") && !type.equals("3")) {
            throw new Fail(400, "不支持的支付方式");
        }
        State.Recharge rc = new State.Recharge();
        rc.id = s.nextId();
        rc.userId = me.id;
        rc.count = pkg.count;
        rc.price = fee;
        rc.paymentType = type;
        rc.createTime = now();
        s.recharges.add(rc);
        return prepared(type, "recharge" + rc.id, fee);
    }

    /**
     * What the app hands to the Alipay ("1": orderStr) or WeChat ("3") SDK. The provider's
     * notice of payment never comes here, so what it prepares stays unpaid and uncredited.
     */
    private Map<String, Object> prepared(String type, String tradeNo, BigDecimal fee) {
        // The trade number's prefix tells an order ("order" + id) apart from a recharge
        // ("recharge" + id). Any other type than "1" gets the WeChat fields. The WeChat timestamp
        // is in seconds.
        Map<String, Object> m = new LinkedHashMap<>();
        if (type.equals("1")) {
            m.put("orderStr", "app_id=standin&out_trade_no=" + tradeNo + "&total_amount=" + fee.toPlainString());
        } else {
            m.put("appId", "wxstandin");
            m.put("partnerId", "standin");
            m.put("prepayId", tradeNo);
            m.put("packageStr", "Sign=WXPay");
            m.put("nonceStr", randomHex());
            m.put("timeStamp", String.valueOf(now() / 1000));
            m.put("sign", randomHex());
        }
        return m;
    }

    // ---- The in-app balance, gifts, bonuses and invitations ----

    private Object cicadaList(Req r) {
        // Map.of keeps no key order, so the order of count and price within each JSON entry is not
        // fixed.
        List<Object> list = new ArrayList<>();
        for (State.Package p : s.packages) {
            list.add(Map.of("count", p.count, "price", p.price));
        }
        return list;
    }

    private Object giftList(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Gift g : s.gifts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.name);
            m.put("price", g.price);
            // A gift's path is a storage key. url() turns it into a full URL on this server.
            m.put("path", url(g.path));
            list.add(m);
        }
        return list;
    }

    private Object presentGift(Req r) {
        User me = r.me();
        User to = s.users.get(r.needLong("userId"));
        if (to == null) {
            throw new Fail(404, "用户不存在");
        }
        if (to == me) {
            throw new Fail(400, "不能送给自己");
        }
        // A block in either direction refuses the gift.
        if (s.blocked(me.id, to.id) || s.blocked(to.id, me.id)) {
            throw new Fail(403, "对方拒收消息");
        }
        BigDecimal price = decimal(r.need("price"), "price");
        // A gift is chosen by price alone, taking the first with an equal value. If two gifts cost
        // the same, the first one's name goes into both bills.
        State.Gift gift = s.gifts.stream().filter(g -> g.price.compareTo(price) == 0).findFirst()
                .orElseThrow(() -> new Fail(400, "礼物不存在"));
        if (s.balance(me).compareTo(gift.price) < 0) {
            throw new Fail(402, "余额不足");
        }
        s.debit(me, gift.price, "赠送" + gift.name, now());
        s.creditIncome(to, gift.price, "收到" + gift.name, now());
        return null;
    }

    private Object account(Req r) {
        User me = r.me();
        Map<String, Object> m = new LinkedHashMap<>();
        // The total comes from State's balance. The three parts are returned as stored on the
        // user.
        m.put("totalBalances", s.balance(me));
        m.put("present", me.present);
        m.put("reCharge", me.reCharge);
        m.put("income", me.income);
        // balanceTime, and createTime when it is 0.
        m.put("updateTime", iso(me.balanceTime != 0 ? me.balanceTime : me.createTime));
        return m;
    }

    private Object bill(Req r) {
        String kind = r.need("params");
        // Only "get" (income) and "consume" (spending) are accepted. The list is walked from its
        // end, so the newest bill comes first.
        if (!kind.equals("get") && !kind.equals("consume")) {
            throw new Fail(400, "参数错误 params");
        }
        List<Object> list = new ArrayList<>();
        for (int i = s.bills.size() - 1; i >= 0; i--) {
            State.Bill b = s.bills.get(i);
            if (b.userId == r.me().id && b.kind.equals(kind)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productName", b.productName);
                m.put("totalFee", b.totalFee);
                m.put("updateTime", iso(b.time));
                list.add(m);
            }
        }
        return list;
    }

    /** The next bonus notice, once; then present=false. */
    private Object presentNotice(Req r) {
        // Each call hands out the first unseen present of the caller, marks it seen and returns
        // it. The next call returns the next one. When none are left, the answer is amounts 0 and
        // present false. id and presentId carry the same value.
        Map<String, Object> m = new LinkedHashMap<>();
        for (State.Present p : s.presents) {
            if (p.userId == r.me().id && !p.shown) {
                p.shown = true;
                m.put("id", p.id);
                m.put("amounts", p.amounts);
                m.put("present", true);
                m.put("presentId", p.id);
                m.put("toPresentId", p.fromId);
                return m;
            }
        }
        m.put("amounts", BigDecimal.ZERO);
        m.put("present", false);
        return m;
    }

    private Object invitationAdd(Req r) {
        User me = r.me();
        String code = r.need("code");
        // The code is matched ignoring case. With codes of the form "AW" + id, "aw12" finds the
        // user with id 12.
        User inviter = s.users.values().stream().filter(u -> code.equalsIgnoreCase(u.code)).findFirst()
                .orElseThrow(() -> new Fail(404, "邀请码不存在"));
        if (inviter == me) {
            throw new Fail(400, "不能填写自己的邀请码");
        }
        // A user may enter one invitation code, once. The inviter is credited the reward at once,
        // which is why the status is stored as "已收益".
        if (s.invitations.stream().anyMatch(i -> i.inviteeId == me.id)) {
            throw new Fail(409, "已填写过邀请码");
        }
        State.Invitation inv = new State.Invitation();
        inv.id = s.nextId();
        inv.inviterId = inviter.id;
        inv.inviteeId = me.id;
        inv.status = "已收益";
        inv.createTime = now();
        s.invitations.add(inv);
        s.creditPresent(inviter, s.inviteReward, "邀请奖励", me.id, now());
        return null;
    }

    private Object invitationList(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Invitation inv : s.invitations) {
            User u = s.users.get(inv.inviteeId);
            // Invitees whose account was deleted are left out.
            if (inv.inviterId == r.me().id && u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", inv.id);
                m.put("invitedName", u.name);
                m.put("invitedIcon", url(u.icon));
                m.put("invitedCode", u.code);
                m.put("invitedId", u.id);
                m.put("invitedStatus", inv.status);
                list.add(m);
            }
        }
        return list;
    }

    // ---- Friends and the blacklist ----

    private Object friendAdd(Req r) {
        User me = r.me();
        // friend_id must be an existing user, or the answer is 404.
        User to = user(r.needLong("friend_id"));
        if (to == me) {
            throw new Fail(400, "不能添加自己");
        }
        if (s.areFriends(me.id, to.id)) {
            throw new Fail(409, "已经是好友");
        }
        // Only a block placed by the target stops the request. The caller's own blacklist does
        // not.
        if (s.blocked(to.id, me.id)) {
            throw new Fail(403, "对方拒绝添加");
        }
        // If the target has already asked the caller, adding accepts at once. Otherwise the
        // caller's request is stored, or replaced, with its message. Requests are keyed by sender
        // first, then by receiver.
        if (s.friendRequests.getOrDefault(to.id, Map.of()).containsKey(me.id)) {
            befriend(me.id, to.id);
        } else {
            s.friendRequests.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).put(to.id, nz(r.str("content")));
        }
        return null;
    }

    private Object friendUpdate(Req r) {
        long me = r.me().id;
        long from = r.needLong("friend_id");
        // The request must have come from friend_id to the caller.
        if (!s.friendRequests.getOrDefault(from, Map.of()).containsKey(me)) {
            throw new Fail(404, "没有好友申请");
        }
        befriend(me, from);
        return null;
    }

    private void befriend(long a, long b) {
        // getOrDefault returns a throwaway map when there is no entry, so remove does nothing and
        // creates nothing. Friendship is stored in both directions.
        s.friendRequests.getOrDefault(a, new HashMap<>()).remove(b);
        s.friendRequests.getOrDefault(b, new HashMap<>()).remove(a);
        s.friends.computeIfAbsent(a, k -> new HashSet<>()).add(b);
        s.friends.computeIfAbsent(b, k -> new HashSet<>()).add(a);
    }

    private Object friendList(Req r) {
        List<Object> list = new ArrayList<>();
        // The friend set is a HashSet, so the rows have no fixed order.
        for (long id : s.friends.getOrDefault(r.me().id, Set.of())) {
            User u = s.users.get(id);
            if (u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.id);
                m.put("userName", u.name);
                m.put("userIcon", url(u.icon));
                // The expert type, as the friend rows badge it; gym roles and plain users are "user".
                m.put("expertType", EXPERT_TYPES.contains(u.type) ? u.type : "user");
                m.put("status", "已添加");
                list.add(m);
            }
        }
        return list;
    }

    private Object blackAdd(Req r) {
        // Blocking is one-way and leaves an existing friendship in place. s.blocked and the checks
        // above decide what it prevents.
        User u = user(r.needLong("userId"));
        if (u == r.me()) {
            throw new Fail(400, "不能拉黑自己");
        }
        s.blacklist.computeIfAbsent(r.me().id, k -> new HashSet<>()).add(u.id);
        return null;
    }

    private Object blackRemove(Req r) {
        // Removing someone who was never blocked, or from an empty list, does nothing.
        s.blacklist.getOrDefault(r.me().id, new HashSet<>()).remove(r.needLong("userId"));
        return null;
    }

    /**
     * Blocked users whose accounts were deleted are left out.
     */
    private Object blackList(Req r) {
        List<Object> list = new ArrayList<>();
        for (long id : s.blacklist.getOrDefault(r.me().id, Set.of())) {
            if (s.users.containsKey(id)) {
                list.add(userView(s.users.get(id), r.me()));
            }
        }
        return list;
    }

    private Object blackStatus(Req r) {
        // The answer comes in the message of a 403. "mine" means the caller blocked the peer, and
        // is checked first. "user" means the peer blocked the caller. Success with data null means
        // neither. The peer id need not exist.
        long me = r.me().id;
        long peer = r.needLong("userId");
        if (s.blocked(me, peer)) {
            throw new Fail(403, "mine");
        }
        if (s.blocked(peer, me)) {
            throw new Fail(403, "user");
        }
        return null;
    }

    // ---- The assistant ----

    private Object rareReceive(Req r) {
        // The caller's messages in stored order, both those the user sent and those stored as the
        // assistant's, told apart by senderId in rareView.
        List<Object> list = new ArrayList<>();
        for (State.RareMessage m : s.rareMessages) {
            if (m.userId == r.me().id) {
                list.add(rareView(m, r.me()));
            }
        }
        return list;
    }

    private Object rareSend(Req r) {
        // Only the user's message is stored and returned. No assistant reply is added here.
        State.RareMessage m = new State.RareMessage();
        m.id = s.nextId();
        m.userId = r.me().id;
        m.fromUser = true;
        m.content = r.need("content");
        m.createTime = now();
        s.rareMessages.add(m);
        return rareView(m, r.me());
    }

    // ---- Gyms, members, class tables, bookings, class records and check-ins ----

    private Object gymList(Req r) {
        // Both coordinates are required and parsed as decimals. Each gym's gap is
        // StandInServer.distance rounded to an int, and the list is sorted by gap, nearest first.
        double lng = decimal(r.need("longitude"), "longitude").doubleValue();
        double lat = decimal(r.need("latitude"), "latitude").doubleValue();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Gym g : s.gyms.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.name);
            m.put("city", g.city);
            m.put("area", g.area);
            m.put("address", g.address);
            m.put("phone", g.phone);
            m.put("gap", (int) Math.round(StandInServer.distance(lat, lng, g.latitude, g.longitude)));
            List<String> images = new ArrayList<>();
            g.images.forEach(k -> images.add(url(k)));
            m.put("images", images);
            list.add(m);
        }
        list.sort(Comparator.comparingInt(m -> (Integer) m.get("gap")));
        return Map.of("list", list);
    }

    /** Adds a gym (POST /gym/add or GET /gym/save) whose manager is the caller. */
    private Object gymAdd(Req r) {
        // The name comes from "name" or "gym" and must be unique. A caller may manage one gym
        // only, judged by managerId alone.
        User me = r.me();
        String name = first(r, "name", "gym");
        if (name == null) {
            throw new Fail(400, "缺少参数 name");
        }
        if (s.gymByName(name) != null) {
            throw new Fail(409, "健身房已存在");
        }
        if (s.gyms.values().stream().anyMatch(g -> g.managerId == me.id)) {
            throw new Fail(409, "已经管理一个健身房");
        }
        Gym g = new Gym();
        g.id = s.nextId();
        g.managerId = me.id;
        g.name = name;
        g.city = first(r, "city");
        g.area = first(r, "area");
        g.address = first(r, "address", "street", "feature");
        g.phone = first(r, "phone");
        // Missing coordinates become 0. Present ones must parse, or the answer is 400.
        String lat = first(r, "latitude", "lat"), lng = first(r, "longitude", "lng");
        g.latitude = lat == null ? 0 : decimal(lat, "latitude").doubleValue();
        g.longitude = lng == null ? 0 : decimal(lng, "longitude").doubleValue();
        String image = first(r, "image", "images", "imageUrl");
        if (image != null) {
            g.images.add(image);
        }
        // The gym gets its own copy of the default times. Later changes to the defaults do not
        // reach existing gyms.
        g.times = new ArrayList<>(s.defaultTimes);
        s.gyms.put(g.id, g);
        // The creator also becomes a "manager" member with no end date, and link gives the user
        // that club and role. startTime is in seconds.
        Member m = new Member();
        m.id = s.nextId();
        m.gymId = g.id;
        m.name = me.name;
        m.phone = me.phone;
        m.type = "manager";
        m.endTime = "";
        m.startTime = now() / 1000;
        s.members.put(m.id, m);
        link(m, g);
        return null;
    }

    private String first(Req r, String... names) {
        // The first name whose value is not blank wins, trimmed. If all are blank the result is
        // null.
        for (String n : names) {
            String v = r.str(n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return null;
    }

    private Object classTableSave(Req r) {
        // Only a manager of that gym may build its table. The table is built only once: a gym with
        // 3 times gets 3 × 7 = 21 slots, weekdays 1 to 7, in row order. Later calls change
        // nothing.
        Gym g = gym(r.need("gym"));
        manager(r.me(), g);
        if (g.table == null) {
            g.table = new ArrayList<>();
            for (int row = 0; row < g.times.size(); row++) {
                for (int day = 1; day <= 7; day++) {
                    Slot slot = new Slot();
                    slot.id = s.nextId();
                    slot.weekday = day;
                    slot.row = row;
                    slot.time = g.times.get(row);
                    g.table.add(slot);
                }
            }
        }
        return null;
    }

    /** The weekly timetable: seven week headers, then the slots row by row, Monday to Sunday. */
    private Object classTableList(Req r) {
        Gym g = gym(r.need("gym"));
        // with(DayOfWeek.MONDAY) stays inside the Monday-to-Sunday week, so on a Sunday it moves
        // back six days. The dates therefore always run from this week's Monday to Sunday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        List<Object> list = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "week");
            m.put("gym", g.name);
            m.put("classname", WEEK[day]);
            m.put("theDate", WEEK[day]);
            m.put("date", monday.plusDays(day).format(DAY));
            list.add(m);
        }
        if (g.table != null) {
            for (Slot slot : g.table) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("classTableId", slot.id);
                m.put("gym", g.name);
                m.put("type", "class");
                m.put("classname", slot.classname);
                m.put("time", slot.time);
                m.put("coach", slot.coach);
                m.put("coachName", coachName(g, slot.coach));
                m.put("theDate", WEEK[slot.weekday - 1]);
                m.put("date", monday.plusDays(slot.weekday - 1).format(DAY));
                list.add(m);
            }
        }
        return Map.of("list", list);
    }

    private Object classTableUpdate(Req r) {
        // Every gym's table is searched for the slot id. The manager check runs only for the gym
        // that holds it.
        long id = r.needLong("id");
        for (Gym g : s.gyms.values()) {
            for (Slot slot : g.table == null ? List.<Slot>of() : g.table) {
                if (slot.id == id) {
                    manager(r.me(), g);
                    // name and coach are replaced on every call, and an absent value clears them.
                    // time changes only when a non-empty value is given.
                    slot.classname = nz(r.str("name"));
                    if (r.str("time") != null && !r.str("time").isEmpty()) {
                        slot.time = r.str("time");
                    }
                    slot.coach = nz(r.str("coach"));
                    return null;
                }
            }
        }
        throw new Fail(404, "课程不存在");
    }

    /** A coach's next seven days: headers (empty pid), then one bookable slot per time and day. */
    private Object coachTable(Req r) {
        String coachPhone = r.need("coachPhone");
        // coachMember takes the first membership with this phone whose type is not "member", in
        // any gym. That gym's times and table shape the grid.
        Member coach = coachMember(coachPhone);
        Gym g = s.gyms.get(coach.gymId);
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        // Day headers run from today over the next six days, rather than over the calendar week as
        // in classTableList.
        for (int d = 0; d < 7; d++) {
            LocalDate day = today.plusDays(d);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "week");
            m.put("pid", "");
            m.put("date", day.format(DAY));
            m.put("theDate", WEEK[day.getDayOfWeek().getValue() - 1]);
            m.put("userId", 0);
            list.add(m);
        }
        for (String time : g.times) {
            for (int d = 0; d < 7; d++) {
                LocalDate day = today.plusDays(d);
                String date = day.format(DAY);
                // Each cell shows its booking, if any: the booking id, and the booker as userId,
                // or 0 when free. The class name shows only when the timetable slot of that
                // weekday and time names this coach.
                Booking b = booking(coach.phone, date, time);
                Slot slot = timetableSlot(g, day.getDayOfWeek().getValue(), time);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("classTableId", slot == null ? null : slot.id);
                m.put("gym", g.name);
                m.put("type", "class");
                m.put("classname", className(g, coach, slot));
                m.put("time", time);
                m.put("coach", coach.phone);
                m.put("coachName", coach.name);
                m.put("orderClassId", b == null ? null : b.id);
                m.put("pid", String.valueOf(g.id));
                m.put("theDate", WEEK[day.getDayOfWeek().getValue() - 1]);
                m.put("date", date);
                m.put("userId", b == null ? 0 : b.userId);
                list.add(m);
            }
        }
        return Map.of("list", list);
    }

    private Object orderClass(Req r) {
        User me = r.me();
        // pid is the gym id. The coach must be staff of that same gym.
        Gym g = s.gyms.get(r.needLong("pid"));
        if (g == null) {
            throw new Fail(404, "健身房不存在");
        }
        Member coach = coachMember(r.need("coachPhone"));
        if (coach.gymId != g.id) {
            throw new Fail(400, "参数错误 coachPhone");
        }
        String date = r.need("date"), time = r.need("time");
        // The time must be one of the gym's times, and the date must be yyyy-MM-dd and not before
        // today.
        if (!g.times.contains(time)) {
            throw new Fail(400, "参数错误 time");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(date, DAY);
        } catch (RuntimeException e) {
            throw new Fail(400, "参数错误 date");
        }
        if (day.isBefore(LocalDate.now())) {
            throw new Fail(400, "不能预约过去的时间");
        }
        if (coach.phone.equals(me.phone)) {
            throw new Fail(400, "不能预约自己");
        }
        Member mine = me.phone == null ? null : s.memberByPhone(g.id, me.phone);
        if (mine == null) {
            throw new Fail(403, "不是该健身房会员");
        }
        // An empty endTime means no expiry. Both sides are zero-padded yyyy-MM-dd, so comparing
        // the strings compares the dates.
        if (mine.endTime != null && !mine.endTime.isEmpty() && mine.endTime.compareTo(LocalDate.now().format(DAY)) < 0) {
            throw new Fail(403, "会员已到期");
        }
        // The member needs at least one lesson left. Booking does not use one up; classRecordSave
        // does.
        if (mine.classCount <= 0) {
            throw new Fail(403, "没有课时了");
        }
        // A coach can have only one booking per date and time, whoever made it.
        if (booking(coach.phone, date, time) != null) {
            throw new Fail(409, "已经约了");
        }
        Booking b = new Booking();
        b.id = s.nextId();
        b.userId = me.id;
        b.gymId = g.id;
        b.coachPhone = coach.phone;
        b.date = date;
        b.time = time;
        b.theDate = WEEK[day.getDayOfWeek().getValue() - 1];
        b.className = className(g, coach, timetableSlot(g, day.getDayOfWeek().getValue(), time));
        s.bookings.put(b.id, b);
        return null;
    }

    private Object cancelOrderClass(Req r) {
        User me = r.me();
        Booking b = s.bookings.get(r.needLong("orderClassId"));
        if (b == null) {
            throw new Fail(404, "预约不存在");
        }
        // The booker or the booked coach, matched by phone, may cancel.
        if (b.userId != me.id && !b.coachPhone.equals(me.phone)) {
            throw new Fail(403, "只能取消自己的预约");
        }
        s.bookings.remove(b.id);
        return null;
    }

    private Object orderClassList(Req r) {
        List<Booking> mine = new ArrayList<>();
        for (Booking b : s.bookings.values()) {
            if (b.userId == r.me().id) {
                mine.add(b);
            }
        }
        // Dates and times compare as text. This orders yyyy-MM-dd dates correctly, and times too
        // as long as they share one zero-padded form.
        mine.sort(Comparator.comparing((Booking b) -> b.date).thenComparing(b -> b.time));
        List<Object> list = new ArrayList<>();
        for (Booking b : mine) {
            // The coach's name is looked up in the booking's gym. If the coach has gone, the phone
            // is shown instead.
            Member coach = s.members.values().stream().filter(m -> m.gymId == b.gymId && m.phone.equals(b.coachPhone))
                    .findFirst().orElse(null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderClassId", b.id);
            m.put("className", b.className);
            m.put("classCoach", coach == null ? b.coachPhone : coach.name);
            m.put("classTime", b.time);
            m.put("classDate", b.date);
            m.put("pid", String.valueOf(b.gymId));
            m.put("theDate", b.theDate);
            m.put("userId", b.userId);
            list.add(m);
        }
        return Map.of("list", list);
    }

    private Object memberList(Req r) {
        String type = r.str("type") == null ? "all" : r.str("type");
        // Lists the members of the gym of the caller's membership, as found by membershipOf,
        // filtered by type unless the type is "all". A caller with no membership gets an empty
        // list.
        Member mine = s.membershipOf(r.me());
        List<Object> list = new ArrayList<>();
        if (mine != null) {
            for (Member m : s.members.values()) {
                if (m.gymId == mine.gymId && (type.equals("all") || type.equals(m.type))) {
                    list.add(memberView(m));
                }
            }
        }
        return Map.of("list", list);
    }

    private Object memberSave(Req r, Long id) {
        User me = r.me();
        // managedGym throws 403 unless the caller manages some gym. Both creating and editing act
        // only on that gym's members.
        Gym g = managedGym(me);
        Member m;
        if (id == null) {
            m = new Member();
            m.gymId = g.id;
            m.startTime = now() / 1000;
        } else {
            m = s.members.get(id);
            if (m == null || m.gymId != g.id) {
                throw new Fail(404, "会员不存在");
            }
        }
        // Every check runs before anything changes, so a rejected request leaves the member as it
        // was. The phone must be unique within the gym, and the type must be member, coach or
        // manager, with empty meaning member.
        String phone = r.need("phone");
        Member same = s.memberByPhone(g.id, phone);
        if (same != null && same != m) {
            throw new Fail(409, "该手机号已是会员");
        }
        String type = r.str("type") == null || r.str("type").isEmpty() ? "member" : r.str("type");
        if (!Set.of("member", "coach", "manager").contains(type)) {
            throw new Fail(400, "参数错误 type");
        }
        String date = nz(r.str("date"));
        if (!date.isEmpty()) {
            try {
                LocalDate.parse(date, DAY);
            } catch (RuntimeException e) {
                throw new Fail(400, "参数错误 date");
            }
        }
        String count = nz(r.str("classCount")).trim();
        // Zero to six digits, so the largest value, 999999, fits an int. An empty value gives 0,
        // and "1234567" is 400.
        if (!count.matches("\\d{0,6}")) {
            throw new Fail(400, "参数错误 classCount");
        }
        // When an update moves a membership to another phone, the old user loses the club and any
        // gym role before the new phone's user is linked. A new member has no phone yet, so
        // nothing is unlinked.
        if (m.phone != null && !m.phone.equals(phone)) {
            unlink(m, g);
        }
        m.name = r.need("name");
        m.phone = phone;
        m.type = type;
        m.endTime = date;
        m.coachName = r.str("coachName");
        m.classCount = count.isEmpty() ? 0 : Integer.parseInt(count);
        if (id == null) {
            m.id = s.nextId();
            s.members.put(m.id, m);
        }
        link(m, g);
        return null;
    }

    private Object memberDelete(Req r) {
        Gym g = managedGym(r.me());
        Member m = s.members.get(r.needLong("id"));
        if (m == null || m.gymId != g.id) {
            throw new Fail(404, "会员不存在");
        }
        // A manager cannot delete the membership that carries their own phone.
        if (m.phone.equals(r.me().phone)) {
            throw new Fail(400, "不能删除自己");
        }
        s.members.remove(m.id);
        unlink(m, g);
        return null;
    }

    /** The membership behind a phone: the caller's own, or one in a gym where the caller works. */
    private Object memberInfo(Req r) {
        User me = r.me();
        // The phone defaults to the caller's own. A different phone is looked up only when the
        // caller is staff, meaning any type other than member, and only within the caller's gym.
        String phone = r.str("phone") == null || r.str("phone").isEmpty() ? me.phone : r.str("phone");
        Member found = null;
        if (phone != null && phone.equals(me.phone)) {
            found = s.membershipOf(me);
        } else {
            Member staff = s.membershipOf(me);
            if (staff != null && !staff.type.equals("member")) {
                found = s.memberByPhone(staff.gymId, phone);
            }
        }
        if (found != null) {
            return memberView(found);
        }
        // No membership found still answers success, with the phone and a classCount of "0", as
        // text like memberView's.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobile", phone);
        m.put("classCount", "0");
        return m;
    }

    private Object actionList(Req r) {
        String place = r.str("place");
        List<Object> list = new ArrayList<>();
        for (State.Action a : s.actions) {
            // An absent or empty place lists every action.
            if (place == null || place.isEmpty() || place.equals(a.place)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("name", a.name);
                m.put("isCheck", false);
                m.put("place", a.place);
                list.add(m);
            }
        }
        return Map.of("list", list);
    }

    /** A coach records a lesson with a member of the same gym; it uses one of the member's lessons. */
    private Object classRecordSave(Req r) {
        User me = r.me();
        // The caller's membership must be staff, and the member must belong to that same gym.
        Member staff = s.membershipOf(me);
        if (staff == null || staff.type.equals("member")) {
            throw new Fail(403, "只有教练可以记录课程");
        }
        Member member = s.memberByPhone(staff.gymId, r.need("phone"));
        if (member == null) {
            throw new Fail(404, "会员不存在");
        }
        String action = r.need("action");
        // The action is required and checked first. Recording a lesson uses up one of the member's
        // lessons, and 0 left is refused.
        if (member.classCount <= 0) {
            throw new Fail(403, "没有课时了");
        }
        member.classCount--;
        User u = s.userByPhone(member.phone);
        ClassRecord c = new ClassRecord();
        c.id = s.nextId();
        // A member whose phone matches no account is recorded with user id 0.
        c.memberUserId = u == null ? 0 : u.id;
        c.coachUserId = me.id;
        c.type = nz(r.str("type"));
        c.action = action;
        c.note = nz(r.str("note"));
        c.time = now();
        s.classRecords.add(c);
        return null;
    }

    private Object classRecordList(Req r) {
        long me = r.me().id;
        List<ClassRecord> mine = new ArrayList<>();
        for (ClassRecord c : s.classRecords) {
            // The caller sees records as the member or as the coach.
            if (c.memberUserId == me || c.coachUserId == me) {
                mine.add(c);
            }
        }
        return Map.of("list", byMonth(mine, c -> c.time, (c, header) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            if (header != null) {
                m.put("theDate", header[0]);
                m.put("count", header[1]);
                return m;
            }
            m.put("userId", c.memberUserId);
            m.put("theDate", day(c.time));
            m.put("action", c.action);
            m.put("type", c.type);
            m.put("count", 1);
            m.put("note", c.note);
            return m;
        }));
    }

    private Object footList(Req r) {
        // Only the caller's own check-ins are listed, so each item carries the caller's name and
        // icon.
        User me = r.me();
        List<FootPoint> mine = new ArrayList<>();
        for (FootPoint f : s.footPoints) {
            if (f.userId == me.id) {
                mine.add(f);
            }
        }
        return Map.of("list", byMonth(mine, f -> f.time, (f, header) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            if (header != null) {
                m.put("type", "month");
                m.put("date", header[0]);
                m.put("count", header[1]);
                return m;
            }
            m.put("userId", me.id);
            m.put("userName", me.name);
            m.put("userIcon", url(me.icon));
            m.put("type", "item");
            m.put("date", day(f.time));
            m.put("startTime", String.valueOf(f.time / 1000));
            m.put("club", f.club);
            m.put("count", 1);
            m.put("fitStatus", 1);
            return m;
        }));
    }

    /** Newest first, each month led by a header {month, count}. */
    private <T> List<Object> byMonth(List<T> items, java.util.function.ToLongFunction<T> time,
                                     java.util.function.BiFunction<T, Object[], Object> view) {
        // This sorts the given list in place, newest first. Each month's header comes from the
        // view called with {month, count}, then each item comes with null. For example, two
        // check-ins this month and one last month give: header(2), item, item, header(1), item.
        items.sort(Comparator.comparingLong(time).reversed());
        List<Object> list = new ArrayList<>();
        String month = null;
        Map<String, Object> header = null;
        for (T item : items) {
            String m = month(time.applyAsLong(item));
            if (!m.equals(month)) {
                month = m;
                // The count comes from rescanning the whole list for each new month.
                long count = items.stream().filter(x -> month(time.applyAsLong(x)).equals(m)).count();
                list.add(view.apply(item, new Object[]{m, (int) count}));
            }
            list.add(view.apply(item, null));
        }
        return list;
    }

    private Object footSave(Req r) {
        User me = r.me();
        // One check-in per calendar day, in the JVM's default zone.
        if (checkedInToday(me.id) != null) {
            throw new Fail(409, "今日已健身打卡");
        }
        FootPoint f = new FootPoint();
        f.userId = me.id;
        f.time = now();
        // The club is copied at check-in, so a later gym change does not rewrite past check-ins.
        f.club = me.club;
        s.footPoints.add(f);
        return null;
    }

    private Object footToday(Req r) {
        long me = r.me().id;
        FootPoint today = checkedInToday(me);
        String month = month(now());
        int monthCount = 0, total = 0;
        for (FootPoint f : s.footPoints) {
            if (f.userId == me) {
                total++;
                monthCount += month(f.time).equals(month) ? 1 : 0;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current_fit", monthCount);
        m.put("is_today", today != null);
        // start_time is today's check-in time in seconds, or null when the user has not checked in
        // today.
        m.put("start_time", today == null ? null : today.time / 1000);
        m.put("total_fit", total);
        return m;
    }

    private FootPoint checkedInToday(long userId) {
        String today = day(now());
        // Days are compared as yyyy-MM-dd in the JVM's default zone, so "today" ends at local
        // midnight.
        return s.footPoints.stream().filter(f -> f.userId == userId && day(f.time).equals(today)).findFirst().orElse(null);
    }

    /** Users of the caller's gym (all users when the caller has none) by check-ins this month. */
    private Object ranking(Req r) {
        // A caller with a club compares only users with the same club. Users without any check-in
        // are left out, except the caller, who always appears.
        User me = r.me();
        String month = month(now());
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (me.club != null && !me.club.equals(u.club)) {
                continue;
            }
            int count = 0, all = 0;
            for (FootPoint f : s.footPoints) {
                if (f.userId == u.id) {
                    all++;
                    count += month(f.time).equals(month) ? 1 : 0;
                }
            }
            if (all == 0 && u != me) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.id);
            m.put("userName", u.name);
            m.put("userIcon", url(u.icon));
            m.put("type", "item");
            m.put("club", u.club);
            m.put("count", count);
            m.put("allTime", all);
            list.add(m);
        }
        // reversed() applies to the whole chain, so the order is most check-ins this month first,
        // with ties broken by most check-ins overall.
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> (Integer) m.get("count"))
                .thenComparingInt(m -> (Integer) m.get("allTime")).reversed());
        return Map.of("list", list);
    }

    private Object version(Req r) {
        Long current = r.lng("version");
        Map<String, Object> m = new LinkedHashMap<>();
        // A URL comes back only when the client sends a version lower than latestVersion. An
        // absent version gives null.
        m.put("url", current != null && current < s.latestVersion ? url(s.latestVersionKey) : null);
        return m;
    }

    // ---- Views ----

    private Map<String, Object> userEntity(User u, String token) {
        // The sign-in answer: a token, and the IM identity the app connects with.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authorization", token);
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("imUserId", u.imUserId);
        m.put("imToken", u.imToken);
        return m;
    }

    private Map<String, Object> userView(User u, User viewer) {
        // The invitation code and IM token are shown only to the user themself.
        boolean self = u == viewer;
        Member membership = s.membershipOf(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("mobile", u.phone);
        m.put("icon", url(u.icon));
        m.put("coverImage", url(u.cover));
        m.put("sign", u.sign);
        m.put("type", u.type == null ? "user" : u.type);
        m.put("club", u.club);
        m.put("code", self ? u.code : null);
        String status = null;
        // Friend requests are keyed by sender. "待验证" means this user has asked the viewer. "已发送"
        // means the viewer has asked this user. Friendship wins over both, and the status is null
        // for oneself or when no relation exists.
        if (!self && s.areFriends(viewer.id, u.id)) {
            status = "已添加";
        } else if (!self && s.friendRequests.getOrDefault(u.id, Map.of()).containsKey(viewer.id)) {
            status = "待验证";
        } else if (!self && s.friendRequests.getOrDefault(viewer.id, Map.of()).containsKey(u.id)) {
            status = "已发送";
        }
        m.put("friendStatus", status);
        m.put("imUserId", u.imUserId);
        m.put("imUserName", u.name);
        m.put("imToken", self ? u.imToken : null);
        m.put("endTime", membership == null ? null : membership.endTime);
        m.put("createTime", iso(u.createTime));
        m.put("latitude", u.latitude);
        m.put("longitude", u.longitude);
        return m;
    }

    private Map<String, Object> postView(Post p, User viewer) {
        // A deleted author leaves the name and icon null, and the type as "user".
        User author = s.users.get(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("postId", p.id);
        m.put("userId", p.userId);
        m.put("userName", author == null ? null : author.name);
        m.put("userIcon", author == null ? null : url(author.icon));
        m.put("userType", author != null && EXPERT_TYPES.contains(author.type) ? author.type : "user");
        m.put("type", p.type);
        m.put("postWord", p.word);
        m.put("imageUrl", url(p.imageUrl));
        m.put("coverUrl", url(p.coverUrl));
        m.put("videoUrl", url(p.videoUrl));
        List<String> multi = new ArrayList<>();
        p.multiUrl.forEach(k -> multi.add(url(k)));
        m.put("multiUrl", multi);
        m.put("width", p.width);
        m.put("height", p.height);
        m.put("topics", p.topics);
        m.put("location", p.location);
        m.put("createTime", time(p.createTime));
        m.put("like", p.likes.contains(viewer.id));
        m.put("likeCount", p.likes.size());
        // The comment count comes from scanning every review, on each view.
        m.put("commentCount", comments("post", p.id));
        m.put("shareCount", p.shareCount);
        m.put("playCount", p.playCount);
        return m;
    }

    private Map<String, Object> piecesAsPost(Pieces pc, User viewer) {
        User author = s.users.get(pc.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        // postId carries the pieces id, and type "pieces" lets the app tell it from a post. Its
        // topics are the actionType split on commas.
        m.put("postId", pc.id);
        m.put("piecesId", pc.id);
        m.put("userId", pc.userId);
        m.put("userName", author == null ? null : author.name);
        m.put("userIcon", author == null ? null : url(author.icon));
        m.put("userType", author != null && EXPERT_TYPES.contains(author.type) ? author.type : "user");
        m.put("type", "pieces");
        m.put("postWord", pc.postWord != null ? pc.postWord : pc.title);
        m.put("coverUrl", url(pc.coverUrl));
        m.put("videoUrl", url(pc.videoUrl));
        m.put("multiUrl", List.of());
        m.put("topics", split(pc.actionType));
        m.put("location", pc.location);
        m.put("createTime", time(pc.createTime));
        m.put("like", pc.likes.contains(viewer.id));
        m.put("likeCount", pc.likes.size());
        m.put("commentCount", comments("pieces", pc.id));
        m.put("shareCount", pc.shareCount);
        m.put("playCount", pc.playCount);
        m.put("price", pc.price);
        return m;
    }

    private Map<String, Object> piecesView(Pieces pc, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", pc.id);
        m.put("piecesId", pc.id);
        m.put("userId", pc.userId);
        m.put("title", pc.title);
        m.put("postWord", pc.postWord != null ? pc.postWord : pc.title);
        m.put("action", pc.action);
        m.put("actionType", pc.actionType);
        m.put("auditStatus", pc.auditStatus);
        m.put("label", pc.label);
        m.put("location", pc.location);
        m.put("note", pc.note);
        m.put("coverUrl", url(pc.coverUrl));
        m.put("videoUrl", url(pc.videoUrl));
        m.put("createTime", time(pc.createTime));
        m.put("price", pc.price);
        // Income is shown only to the owner. pay tells whether the viewer holds a paid order for
        // this pieces.
        m.put("totalIncome", pc.userId == viewer.id ? pc.totalIncome : null);
        m.put("pay", paidPieces(viewer.id, pc.id));
        m.put("playCount", pc.playCount);
        m.put("commentCount", comments("pieces", pc.id));
        return m;
    }

    private Map<String, Object> reviewView(Review v) {
        User u = s.users.get(v.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("postId", v.targetId);
        m.put("userId", v.userId);
        m.put("userName", u == null ? null : u.name);
        m.put("userIcon", u == null ? null : url(u.icon));
        m.put("content", v.content);
        m.put("createTime", time(v.createTime));
        return m;
    }

    /** Image fields stay keys: the app puts its own host before them. */
    private Map<String, Object> expertView(Expert e) {
        // userIcon alone still passes through url().
        User u = s.users.get(e.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("userId", e.userId);
        m.put("userName", u == null ? null : u.name);
        m.put("userIcon", u == null ? null : url(u.icon));
        m.put("expertType", e.expertType);
        m.put("expertLevel", e.expertLevel);
        m.put("auditStatus", e.auditStatus);
        m.put("videoUrl", e.videoUrl);
        m.put("coverUrl", e.coverUrl);
        m.put("brief", e.brief);
        m.put("location", e.location);
        m.put("idUrl", e.idUrl);
        m.put("muscleUrl", e.muscleUrl);
        m.put("honourUrls", e.honourUrls);
        m.put("updateTime", time(e.updateTime));
        return m;
    }

    private Map<String, Object> interviewView(Order o) {
        // This view serves online, offline and pieces orders alike. The seller is shown as the
        // expert, and expertType is null when there is no application.
        User expert = s.users.get(o.sellerId), buyer = s.users.get(o.buyerId);
        Expert e = s.expertOf(o.sellerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("offlineId", o.id);
        m.put("expertId", o.sellerId);
        m.put("expertName", expert == null ? null : expert.name);
        m.put("expertIcon", expert == null ? null : url(expert.icon));
        m.put("expertType", e == null ? null : e.expertType);
        m.put("userId", o.buyerId);
        m.put("userName", buyer == null ? null : buyer.name);
        m.put("userIcon", buyer == null ? null : url(buyer.icon));
        m.put("userType", buyer == null ? null : buyer.type);
        m.put("orderType", o.kind);
        m.put("price", o.price);
        m.put("orderAddress", o.address);
        m.put("orderStatus", o.orderStatus);
        m.put("payStatus", o.payStatus);
        m.put("createTime", iso(o.createTime));
        // orderTime, stored as epoch milliseconds, is set only for offline orders. Others show
        // their creation time.
        m.put("orderTime", iso(o.orderTime != null ? o.orderTime : o.createTime));
        return m;
    }

    private Map<String, Object> rareView(State.RareMessage msg, User me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", msg.id);
        m.put("rareId", s.assistantId);
        m.put("rareName", s.assistantName);
        m.put("rareIcon", url(s.assistantIcon));
        m.put("userId", me.id);
        m.put("userName", me.name);
        m.put("userIcon", url(me.icon));
        // senderId tells the user's own messages from the assistant's.
        m.put("senderId", msg.fromUser ? me.id : s.assistantId);
        m.put("content", msg.content);
        m.put("createTime", time(msg.createTime));
        return m;
    }

    private Map<String, Object> memberView(Member mb) {
        User u = s.userByPhone(mb.phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u == null ? null : u.id);
        m.put("userName", mb.name);
        m.put("userIcon", u == null ? null : url(u.icon));
        m.put("mobile", mb.phone);
        m.put("memberId", mb.id);
        m.put("startTime", mb.startTime);
        m.put("endTime", mb.endTime);
        m.put("type", mb.type);
        // classCount goes out as text, as in memberInfo's fallback.
        m.put("classCount", String.valueOf(mb.classCount));
        m.put("coachName", mb.coachName);
        return m;
    }

    // ---- Helpers ----

    private boolean takeCode(String phone, String code) {
        // A wrong code does not use up the stored one, so the user can retry. An expired code
        // fails until a new one replaces it. Only a match within CODE_TTL removes it, so each code
        // works once.
        String[] sent = s.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || now() - Long.parseLong(sent[1]) > CODE_TTL) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }

    private User user(long id) {
        User u = s.users.get(id);
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        return u;
    }

    private Post post(long id) {
        Post p = s.posts.get(id);
        if (p == null) {
            throw new Fail(404, "帖子不存在");
        }
        return p;
    }

    private String targetType(Req r) {
        // An absent or empty type means "post". Only "post" and "pieces" are accepted.
        String type = r.str("type") == null || r.str("type").isEmpty() ? "post" : r.str("type");
        if (!type.equals("post") && !type.equals("pieces")) {
            throw new Fail(400, "参数错误 type");
        }
        return type;
    }

    /** The owner of a post or of a pieces the viewer may see. */
    private long owner(String type, long id, User viewer) {
        // Any existing post can be seen by anyone. A pieces must be approved or belong to the
        // viewer, or the answer is 404.
        if (type.equals("post")) {
            return post(id).userId;
        }
        Pieces pc = s.pieces.get(id);
        if (pc == null || (!"已通过".equals(pc.auditStatus) && pc.userId != viewer.id)) {
            throw new Fail(404, "作品不存在");
        }
        return pc.userId;
    }

    private void interact(long actor, long owner, String operatorType, String targetType, long targetId, String content) {
        // Nothing is recorded for actions on one's own post or pieces.
        if (actor == owner) {
            return;
        }
        State.Interact it = new State.Interact();
        it.actorId = actor;
        it.ownerId = owner;
        it.operatorType = operatorType;
        it.targetType = targetType;
        it.targetId = targetId;
        it.content = content;
        it.createTime = now();
        s.interacts.add(it);
    }

    private int comments(String type, long id) {
        return (int) s.reviews.stream().filter(v -> v.targetType.equals(type) && v.targetId == id).count();
    }

    private Gym gym(String name) {
        Gym g = s.gymByName(name);
        if (g == null) {
            throw new Fail(404, "健身房不存在");
        }
        return g;
    }

    private void manager(User me, Gym g) {
        // The caller is a manager either through managerId or through a "manager" membership in
        // this gym.
        Member m = me.phone == null ? null : s.memberByPhone(g.id, me.phone);
        if (g.managerId != me.id && (m == null || !m.type.equals("manager"))) {
            throw new Fail(403, "只有管理员可以操作");
        }
    }

    private Gym managedGym(User me) {
        // The first gym, in iteration order, that the caller manages.
        for (Gym g : s.gyms.values()) {
            Member m = me.phone == null ? null : s.memberByPhone(g.id, me.phone);
            if (g.managerId == me.id || (m != null && m.type.equals("manager"))) {
                return g;
            }
        }
        throw new Fail(403, "只有管理员可以操作");
    }

    private Member coachMember(String phone) {
        // Coach and manager memberships both count. The search covers all gyms and takes the first
        // match.
        for (Member m : s.members.values()) {
            if (m.phone.equals(phone) && !m.type.equals("member")) {
                return m;
            }
        }
        throw new Fail(404, "教练不存在");
    }

    private Booking booking(String coachPhone, String date, String time) {
        // A slot is identified by coach phone, date and time together, across all gyms.
        for (Booking b : s.bookings.values()) {
            if (b.coachPhone.equals(coachPhone) && b.date.equals(date) && b.time.equals(time)) {
                return b;
            }
        }
        return null;
    }

    private Slot timetableSlot(Gym g, int weekday, String time) {
        if (g.table != null) {
            for (Slot slot : g.table) {
                if (slot.weekday == weekday && slot.time.equals(time)) {
                    return slot;
                }
            }
        }
        return null;
    }

    /** The timetable's class at that slot when this coach teaches it. */
    private String className(Gym g, Member coach, Slot slot) {
        // A slot with no coach never names a class.
        return slot != null && !slot.coach.isEmpty() && (slot.coach.equals(coach.phone) || slot.coach.equals(coach.name))
                ? slot.classname : "";
    }

    private String coachName(Gym g, String coach) {
        for (Member m : s.members.values()) {
            // The timetable's coach field may hold a phone or a name. A match in this gym gives
            // the member's name. Otherwise the raw value is shown, and an empty one stays empty.
            if (m.gymId == g.id && !coach.isEmpty() && (coach.equals(m.phone) || coach.equals(m.name))) {
                return m.name;
            }
        }
        return coach;
    }

    /** The user with the member's phone belongs to the gym; staff roles show in the user's type. */
    private void link(Member m, Gym g) {
        // A membership without an account does nothing. Otherwise the user joins the gym's club. A
        // coach or manager role overwrites the user's type unless it is an expert type. A plain
        // membership demotes a coach or manager back to "user".
        User u = s.userByPhone(m.phone);
        if (u == null) {
            return;
        }
        u.club = g.name;
        if (!m.type.equals("member") && !EXPERT_TYPES.contains(u.type)) {
            u.type = m.type;
        } else if (m.type.equals("member") && ("coach".equals(u.type) || "manager".equals(u.type))) {
            u.type = "user";
        }
    }

    private void unlink(Member m, Gym g) {
        // The user is detached only while their club is still this gym. Then the gym role goes
        // back to "user", and an expert type is left alone.
        User u = s.userByPhone(m.phone);
        if (u != null && g.name.equals(u.club)) {
            u.club = null;
            if ("coach".equals(u.type) || "manager".equals(u.type)) {
                u.type = "user";
            }
        }
    }

    /** A stored key as the URL the app loads: this server's object store. */
    private String url(String key) {
        // Null, empty and absolute http(s) values pass through unchanged. Keys get the current
        // base prefixed with exactly one slash, so "/a.jpg" and "a.jpg" give the same URL.
        if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return mBaseUrl.get() + "/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    private static BigDecimal decimal(String v, String name) {
        try {
            // Spaces are trimmed. Text that is not a number becomes 400 "参数错误 name".
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误 " + name);
        }
    }

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) {
            // Parts are trimmed and blank ones dropped, so " a, ,b " gives [a, b] and null gives
            // an empty list.
            for (String part : v.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private static String empty(String v) {
        // A blank value becomes null, and any other value is trimmed. The media fields of addPost
        // rely on this to choose the post type.
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private String randomHex() {
        // toHexString drops leading zeros, so the length varies, up to 32 characters.
        return Long.toHexString(mRandom.nextLong()) + Long.toHexString(mRandom.nextLong());
    }

    static long now() {
        return System.currentTimeMillis();
    }

    private static ZonedDateTime at(long ms) {
        // Every time, day and month string follows the JVM's default zone, so day and month
        // boundaries move with it.
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault());
    }

    static String time(long ms) {
        return at(ms).format(TIME);
    }

    static String iso(long ms) {
        return at(ms).format(ISO);
    }

    static String day(long ms) {
        return at(ms).format(DAY);
    }

    static String month(long ms) {
        return at(ms).format(MONTH);
    }
}
