/*
 * Stand-in for the app's backend (and its OSS object store and download host): the in-memory
 * state of the stand-in server. Every answer of Api is computed from what is held here; Seed fills
 * it at start from standin/server/data.json. All access goes through Api under this object's lock.
 */
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class State {

    public static class User {
        public long id;
        public String phone, password, name, icon, cover, sign, type = "user", club, code;
        public String imUserId, imToken, clientId;
        public long createTime;
        public Double latitude, longitude;
        public BigDecimal reCharge = BigDecimal.ZERO, present = BigDecimal.ZERO, income = BigDecimal.ZERO;
        public long balanceTime;
    }

    public static class Post {
        public long id, userId, createTime;
        public String type, word, location, imageUrl, videoUrl, coverUrl;
        public List<String> topics = new ArrayList<>(), multiUrl = new ArrayList<>();
        public int width, height, shareCount, playCount;
        public Set<Long> likes = new HashSet<>();
    }

    public static class Pieces {
        public long id, userId, createTime;
        public String title, postWord, action, actionType, auditStatus, label, location, note, coverUrl, videoUrl;
        public BigDecimal price = BigDecimal.ZERO, totalIncome = BigDecimal.ZERO;
        public int playCount, shareCount;
        public Set<Long> likes = new HashSet<>();
    }

    /** A comment on a post or a pieces ("post" / "pieces" target). */
    public static class Review {
        public long id, targetId, userId, createTime;
        public String targetType, content;
    }

    /** Someone's like, comment, reply, share or play on another user's post or pieces. */
    public static class Interact {
        public long actorId, ownerId, targetId, createTime;
        public String operatorType, targetType, content;
    }

    public static class Expert {
        public long id, userId, updateTime;
        public String expertType, expertLevel, auditStatus, videoUrl, coverUrl, brief, location, idUrl, muscleUrl, honourUrls;
    }

    public static class Price {
        public String expertType, expertLevel;
        public BigDecimal onlinePrice, offlinePrice, piecesPrice;
    }

    /** An order for an online chat, an offline meeting or a pieces ("online" / "offline" / "pieces"). */
    public static class Order {
        public long id, buyerId, sellerId, createTime;
        public Long piecesId, orderTime;
        public String kind, address;
        public BigDecimal price;
        public int payStatus, orderStatus;
    }

    /** A recharge that waits for a payment that never comes here: nothing is credited for it. */
    public static class Recharge {
        public long id, userId, createTime;
        public int count;
        public BigDecimal price;
        public String paymentType;
    }

    public static class Bill {
        public long userId, time;
        public String kind, productName;
        public BigDecimal totalFee;
    }

    /** A bonus notice shown once by the app ("赠送N个知了"). */
    public static class Present {
        public long id, userId;
        public Long fromId;
        public BigDecimal amounts;
        public boolean shown;
    }

    public static class Invitation {
        public long id, inviterId, inviteeId, createTime;
        public String status;
    }

    public static class Package {
        public int count;
        public String price;
    }

    public static class Gift {
        public String name, path;
        public BigDecimal price;
    }

    public static class Action {
        public int id;
        public String name, place;
    }

    /** A message between a user and the assistant; fromUser tells who wrote it. */
    public static class RareMessage {
        public long id, userId, createTime;
        public boolean fromUser;
        public String content;
    }

    public static class Gym {
        public long id, managerId;
        public String name, city, area, address, phone;
        public double latitude, longitude;
        public List<String> images = new ArrayList<>();
        public List<String> times = new ArrayList<>();
        /** Weekly timetable slots, row-major by time row then weekday 1..7; null until created. */
        public List<Slot> table;
    }

    public static class Slot {
        public long id;
        public int weekday, row;
        public String classname = "", time = "", coach = "";
    }

    public static class Member {
        public long id, gymId, startTime;
        public String name, phone, type, endTime, coachName;
        public int classCount;
    }

    /** A lesson booked with a coach on a date and time. */
    public static class Booking {
        public long id, userId, gymId;
        public String coachPhone, date, time, theDate, className;
    }

    public static class ClassRecord {
        public long id, memberUserId, coachUserId, time;
        public String type, action, note;
    }

    public static class FootPoint {
        public long userId, time;
        public String club;
    }

    public static class Place {
        public String id, title, snippet, cityName, adName, provinceName;
        public double latitude, longitude;
        public final List<String> photos = new ArrayList<>();
    }

    /** A mobile cell of the cell-location table: its identity and where it stands. */
    public static class Cell {
        public int mcc, mnc, lac, ci;
        public double latitude, longitude;
        public String address;
    }

    public static class Stored {
        public final byte[] body;
        public final String contentType;

        public Stored(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    private long mNextId = 100000;

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** phone -> [code, issued ms]. */
    public final Map<String, String[]> smsCodes = new HashMap<>();
    /** phone -> ms when a code for it was last accepted. */
    public final Map<String, Long> verifiedPhones = new HashMap<>();
    /** requester -> (target -> greeting). */
    public final Map<Long, Map<Long, String>> friendRequests = new HashMap<>();
    public final Map<Long, Set<Long>> friends = new HashMap<>();
    public final Map<Long, Set<Long>> blacklist = new HashMap<>();
    public final Map<Long, Post> posts = new LinkedHashMap<>();
    public final Map<Long, Pieces> pieces = new LinkedHashMap<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Interact> interacts = new ArrayList<>();
    public final Map<Long, Expert> experts = new LinkedHashMap<>();
    public final List<Price> prices = new ArrayList<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Present> presents = new ArrayList<>();
    public final List<Invitation> invitations = new ArrayList<>();
    public final List<Package> packages = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Action> actions = new ArrayList<>();
    public final List<RareMessage> rareMessages = new ArrayList<>();
    public final Map<Long, Gym> gyms = new LinkedHashMap<>();
    public final Map<Long, Member> members = new LinkedHashMap<>();
    public final Map<Long, Booking> bookings = new LinkedHashMap<>();
    public final List<ClassRecord> classRecords = new ArrayList<>();
    public final List<FootPoint> footPoints = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();
    public final List<Cell> cells = new ArrayList<>();
    /** The object store: request path -> object. */
    public final Map<String, Stored> objects = new ConcurrentHashMap<>();

    public String bucketName = "aware-standin";
    public long assistantId = 1;
    public String assistantName = "希知小助手";
    public String assistantIcon;
    public int latestVersion;
    public String latestVersionKey;
    public BigDecimal newUserBonus = BigDecimal.ZERO, inviteReward = BigDecimal.ZERO;
    public List<String> defaultTimes = new ArrayList<>();

    public synchronized long nextId() {
        return ++mNextId;
    }

    /** Keeps generated ids above every id the data file gave. */
    public synchronized void seenId(long id) {
        mNextId = Math.max(mNextId, id);
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public BigDecimal balance(User u) {
        return u.reCharge.add(u.present).add(u.income);
    }

    /** Takes the amount from the bonus part first, then the recharged part, then the income. */
    public void debit(User u, BigDecimal amount, String productName, long now) {
        BigDecimal rest = amount;
        BigDecimal take = rest.min(u.present);
        u.present = u.present.subtract(take);
        rest = rest.subtract(take);
        take = rest.min(u.reCharge);
        u.reCharge = u.reCharge.subtract(take);
        rest = rest.subtract(take);
        u.income = u.income.subtract(rest);
        u.balanceTime = now;
        bill(u.id, "consume", productName, amount, now);
    }

    public void creditIncome(User u, BigDecimal amount, String productName, long now) {
        u.income = u.income.add(amount);
        u.balanceTime = now;
        bill(u.id, "get", productName, amount, now);
    }

    public void creditPresent(User u, BigDecimal amount, String productName, Long fromId, long now) {
        if (amount.signum() <= 0) {
            return;
        }
        u.present = u.present.add(amount);
        u.balanceTime = now;
        bill(u.id, "get", productName, amount, now);
        Present p = new Present();
        p.id = nextId();
        p.userId = u.id;
        p.fromId = fromId;
        p.amounts = amount;
        presents.add(p);
    }

    private void bill(long userId, String kind, String productName, BigDecimal fee, long now) {
        Bill b = new Bill();
        b.userId = userId;
        b.kind = kind;
        b.productName = productName;
        b.totalFee = fee;
        b.time = now;
        bills.add(b);
    }

    public boolean areFriends(long a, long b) {
        return friends.getOrDefault(a, Set.of()).contains(b);
    }

    public boolean blocked(long owner, long target) {
        return blacklist.getOrDefault(owner, Set.of()).contains(target);
    }

    public Gym gymByName(String name) {
        for (Gym g : gyms.values()) {
            if (g.name.equals(name)) {
                return g;
            }
        }
        return null;
    }

    public Member memberByPhone(long gymId, String phone) {
        for (Member m : members.values()) {
            if (m.gymId == gymId && m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    /** The membership of a user: the one in the gym named by the user's club, else any. */
    public Member membershipOf(User u) {
        Gym club = u.club == null ? null : gymByName(u.club);
        Member any = null;
        for (Member m : members.values()) {
            if (u.phone != null && m.phone.equals(u.phone)) {
                if (club != null && m.gymId == club.id) {
                    return m;
                }
                any = any == null ? m : any;
            }
        }
        return any;
    }

    public Price price(String type, String level) {
        for (Price p : prices) {
            if (p.expertType.equals(type) && p.expertLevel.equals(level)) {
                return p;
            }
        }
        return null;
    }

    public Expert expertOf(long userId) {
        for (Expert e : experts.values()) {
            if (e.userId == userId) {
                return e;
            }
        }
        return null;
    }
}
