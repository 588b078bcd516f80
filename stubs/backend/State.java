// Stand-in for the app's real backend (which can't be had here): the backend's in-memory state (users, logins,
// codes, cards, orders, tasks, trademark records, images), seeded from the files in data/. Working replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final long DAY = 86_400_000L;
    static final String NO_CARD = "没有有效的国方卡，请购买或启用国方卡";
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DIGITS = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Device {
        int id; String code; String remark = ""; boolean main, authorized;
    }

    static final class Card {
        int id; JsonObject dict; String num; boolean active; long begin, end; int validMethod = 2, remain;
        String password = "";
        int type() { return dict.get("cardType").getAsInt(); }
        boolean valid(long now) { return active && now >= begin && now <= end && (type() != 1 || remain > 0); }
    }

    static final class User {
        int id; String mobile, password = ""; int checkMethod, score, continuationdays; String lastSign = "";
        JsonObject info = new JsonObject();
        final List<Device> devices = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<String[]> logs = new ArrayList<>();
        final Set<Integer> read = new HashSet<>();
        String email() { return str(info, "email"); }
        /** Where this user's verification codes go: checkMethod 1 = e-mail, otherwise the mobile number. */
        String target() { return checkMethod == 1 && !email().isEmpty() ? email() : mobile; }
        Device device(String code) {
            for (Device d : devices) if (d.code.equals(code)) return d;
            return null;
        }
    }

    static final class Login {
        int id; User user; String checkCode, device;
    }

    static final class Order {
        int id; User user; JsonObject dict; String code; long time; float couponPrice, sumPrice; int payWay;
        boolean invoice, paid, offlinePay, deleted; String remitBill = "";
        JsonObject fields = new JsonObject();
    }

    static final class Hit {
        final JsonObject rec; final float score;
        Hit(JsonObject rec, float score) { this.rec = rec; this.score = score; }
    }

    static final class Task {
        int id; User user; long sub, finish; boolean ran, paid; int queryType, downState;
        String label = "", markClass = "", markGroup = "", queryMode = "", imgId = "";
        List<Hit> a = new ArrayList<>(), b = new ArrayList<>();
    }

    static final class Code {
        String code; long time; int tries;
    }

    final Path dir;
    long fixedNow;
    int seq = 1000;
    final List<User> users = new ArrayList<>();
    final Map<Integer, Login> logins = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, BufferedImage> images = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<String, String> qr = new HashMap<>();
    final List<JsonObject> trusts = new ArrayList<>();
    final List<JsonObject> marks = new ArrayList<>();
    JsonObject cards, dict, notices;

    State(Path dir) throws IOException {
        this.dir = dir;
        cards = read("cards.json").getAsJsonObject();
        dict = read("dict.json").getAsJsonObject();
        notices = read("notices.json").getAsJsonObject();
        for (JsonElement e : read("marks.json").getAsJsonArray()) marks.add(e.getAsJsonObject());
        for (int i = 0; i < marks.size(); i++) prepareMark(marks.get(i), i + 1);
        JsonObject seed = read("users.json").getAsJsonObject();
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = users.size() + 1;
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.checkMethod = o.get("checkMethod").getAsInt();
            u.score = o.get("score").getAsInt();
            u.continuationdays = o.get("continuationdays").getAsInt();
            u.info = o.getAsJsonObject("info");
            for (JsonElement de : o.getAsJsonArray("devices")) {
                JsonObject d = de.getAsJsonObject();
                Device dev = addDevice(u, str(d, "code"), d.get("main").getAsBoolean());
                dev.remark = str(d, "remark");
                dev.authorized = d.get("authorized").getAsBoolean();
            }
            for (JsonElement ce : o.getAsJsonArray("cards")) {
                JsonObject c = ce.getAsJsonObject();
                Card card = newCard(u, dictCard(c.get("dict").getAsInt()));
                card.num = str(c, "cardNum");
                if (c.has("beginDays")) {
                    activate(card, now + c.get("beginDays").getAsInt() * DAY, c.get("validMethod").getAsInt(), "");
                    card.password = str(c, "password");
                }
            }
            users.add(u);
        }
        for (JsonElement e : seed.getAsJsonArray("qrIds")) qr.put(e.getAsString(), "");
    }

    private JsonElement read(String name) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        }
    }

    /** Derives a record's groups, goods text, state, bulletins, process and its placeholder images. */
    private void prepareMark(JsonObject m, int id) {
        m.addProperty("MarkInfoID", id);
        StringBuilder groups = new StringBuilder(), goods = new StringBuilder();
        for (JsonElement g : m.getAsJsonArray("goods")) {
            String group = g.getAsJsonArray().get(2).getAsString();
            if (!(";" + groups + ";").contains(";" + group + ";")) groups.append(groups.length() > 0 ? ";" : "").append(group);
            goods.append(goods.length() > 0 ? "、" : "").append(g.getAsJsonArray().get(0).getAsString());
        }
        m.addProperty("MarkGroup", groups.toString());
        m.addProperty("Goods", goods.toString());
        String valid = str(m, "IsValid");
        m.addProperty("MarkState", valid.equals("有效") ? "注册商标" : valid.equals("无效") ? "无效商标" : "审查中");
        for (String k : new String[]{"PreliminaryPublishIssue", "PreliminaryPublishDate", "RegisterPublishIssue", "RegisterPublishDate",
                "RegisterDate", "StartDate", "EndDate", "SubsequentDate", "InternationalRegisterDate", "PriorityDate", "CoHolderNameCn",
                "CoHolderNameEn"}) {
            if (!m.has(k)) m.addProperty(k, "");
        }
        if (!m.has("MarkType")) m.addProperty("MarkType", "普通商标");
        if (!m.has("ColorCombination")) m.addProperty("ColorCombination", "否");
        m.addProperty("IsCommon", "否");
        m.addProperty("MarkKey", str(m, "MarkShowName"));
        JsonArray process = new JsonArray(), bulletins = new JsonArray();
        addRow(process, str(m, "ApplicationDate"), "商标注册申请", "申请收文", "受理");
        if (!str(m, "PreliminaryPublishDate").isEmpty()) {
            addRow(process, str(m, "PreliminaryPublishDate"), "商标注册申请", "初审公告", "初步审定");
            addRow(bulletins, str(m, "PreliminaryPublishIssue"), "初步审定公告", str(m, "PreliminaryPublishDate"));
        }
        if (!str(m, "RegisterPublishDate").isEmpty()) {
            addRow(process, str(m, "RegisterPublishDate"), "商标注册申请", "注册公告", "核准注册");
            addRow(bulletins, str(m, "RegisterPublishIssue"), "注册公告", str(m, "RegisterPublishDate"));
        }
        if (valid.equals("无效")) addRow(process, str(m, "EndDate"), "商标注销", "期满未续展", "注销");
        m.add("process", process);
        m.add("bulletins", bulletins);
        JsonArray lastProcess = process.get(process.size() - 1).getAsJsonArray();
        m.addProperty("LastProcessName", lastProcess.get(2).getAsString());
        m.addProperty("LastProcessDate", lastProcess.get(0).getAsString());
        m.addProperty("LastStateDate", lastProcess.get(0).getAsString());
        JsonArray lastBulletin = bulletins.size() > 0 ? bulletins.get(bulletins.size() - 1).getAsJsonArray() : null;
        m.addProperty("LastPublishName", lastBulletin == null ? "" : lastBulletin.get(1).getAsString());
        m.addProperty("LastPublishDate", lastBulletin == null ? "" : lastBulletin.get(2).getAsString());
        int rgb = Integer.parseInt(str(m, "color").substring(1), 16);
        images.put("m" + str(m, "MarkNo"), ImageHandlers.solid(rgb, 120, 120));
        for (int i = 0; i < bulletins.size(); i++) {
            images.put("b" + str(m, "MarkNo") + "_" + i, ImageHandlers.solid(ImageHandlers.mix(rgb, 0xFFFFFF, 0.35f + 0.3f * i), 200, 280));
        }
    }

    private static void addRow(JsonArray to, String... values) {
        JsonArray row = new JsonArray();
        for (String v : values) row.add(v);
        to.add(row);
    }

    // ---- clock, ids, codes, logs

    /** The server clock: the real time (read through java.time, so a test framework's fake system clock does not move it) or a test's setting. */
    long now() { return fixedNow != 0 ? fixedNow : Clock.systemUTC().millis(); }

    int nextId() { return ++seq; }

    static String dt(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(DT); }

    static String day(long ms) { return dt(ms).substring(0, 10); }

    /** Parses "yyyy-MM-dd", "yyyyMMdd" or "yyyy-MM-dd HH:mm:ss" (local time); -1 when it is none of them. */
    static long parseTime(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        if (d.length() == 8) d += "000000";
        if (d.length() != 14) return -1;
        try {
            return LocalDateTime.parse(d, DIGITS).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Makes a new six-digit code for target, or null when one was made for the same purpose less than a minute ago. */
    String sendCode(String purpose, String target) {
        Code old = codes.get(purpose + "|" + target);
        if (old != null && now() - old.time < 60_000) return null;
        Code c = new Code();
        c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.time = now();
        codes.put(purpose + "|" + target, c);
        lastCodes.put(target, c.code);
        System.out.println("[backend] " + purpose + " code for " + target + ": " + c.code);
        return c.code;
    }

    /** 1 when code is the live code for purpose and target (it is then used up), 0 when not, -5 after five wrong tries. */
    int verify(String purpose, String target, String code) {
        Code c = codes.get(purpose + "|" + target);
        if (c == null || now() - c.time > 10 * 60_000) return 0;
        if (c.code.equals(code)) {
            codes.remove(purpose + "|" + target);
            return 1;
        }
        if (++c.tries >= 5) {
            codes.remove(purpose + "|" + target);
            return -5;
        }
        return 0;
    }

    void log(User u, String text) { u.logs.add(new String[]{dt(now()), text}); }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String random(int hexChars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexChars) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    // ---- users, devices, cards

    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User userByMobileOrEmail(String key) {
        for (User u : users) if (u.mobile.equals(key) || (!key.isEmpty() && u.email().equals(key))) return u;
        return null;
    }

    Login login(String userID, String loginID) {
        try {
            Login l = logins.get(Integer.parseInt(loginID));
            return l != null && String.valueOf(l.user.id).equals(userID) ? l : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Login newLogin(User u, String device) {
        Login l = new Login();
        l.id = nextId();
        l.user = u;
        l.device = device;
        l.checkCode = random(32);
        logins.put(l.id, l);
        log(u, "登录");
        return l;
    }

    Device addDevice(User u, String code, boolean main) {
        Device d = new Device();
        d.id = nextId();
        d.code = code;
        d.main = main;
        d.authorized = main;
        u.devices.add(d);
        return d;
    }

    JsonObject dictCard(int id) {
        for (JsonElement e : cards.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new, not yet activated card; it must be activated within a year. */
    Card newCard(User u, JsonObject dictCard) {
        Card c = new Card();
        c.id = nextId();
        c.dict = dictCard;
        c.num = "GF" + (20000000 + c.id);
        c.begin = now();
        c.end = c.begin + 365 * DAY;
        c.remain = dictCard.has("count") ? dictCard.get("count").getAsInt() : 0;
        u.cards.add(c);
        return c;
    }

    void activate(Card c, long begin, int validMethod, String passwordMd5) {
        c.active = true;
        c.begin = begin;
        c.end = begin + c.dict.get("days").getAsInt() * DAY;
        c.validMethod = validMethod;
        c.password = passwordMd5;
    }

    /** The card that covers a search now: an activated card within its dates (and with searches left for a times card). */
    Card currentCard(User u) {
        for (Card c : u.cards) if (c.valid(now())) return c;
        return null;
    }

    Card card(User u, int id) {
        for (Card c : u.cards) if (c.id == id) return c;
        return null;
    }

    Order order(User u, int id) {
        for (Order o : orders) if (o.id == id && o.user == u && !o.deleted) return o;
        return null;
    }

    /** Marks an order paid and gives its buyer the card it was for (not yet activated). */
    void markPaid(Order o) {
        if (o.paid) return;
        o.paid = true;
        newCard(o.user, o.dict);
        log(o.user, "订单" + o.code + "已付款");
    }

    String elementName(String code) {
        for (JsonElement e : dict.getAsJsonArray("elements")) if (e.getAsJsonArray().get(0).getAsString().equals(code)) return e.getAsJsonArray().get(2).getAsString();
        return code;
    }

    // ---- JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject ok() { return fail(1, ""); }

    static JsonObject fail(int status, String err) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("err", err);
        return o;
    }

    /** Builds an object from key/value pairs; values may be strings, numbers, booleans, JSON elements or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** Status 1 with the given extra pairs. */
    static JsonObject okWith(Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("status", 1);
        o.addProperty("err", "");
        return o;
    }

    /** The request's page (1-based) of pageSize items, as a JSON array; pageSize or page below 1 means all. */
    static JsonArray page(List<JsonObject> all, BackendServer.Req r) {
        int pageSize = r.i("pageSize", -1), page = r.i("page", -1);
        List<JsonObject> rows = all;
        if (pageSize >= 1 && page >= 1) {
            int from = Math.min(all.size(), (page - 1) * pageSize);
            rows = all.subList(from, Math.min(all.size(), from + pageSize));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }
}
