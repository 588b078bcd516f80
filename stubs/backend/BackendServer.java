// Stand-in for the app's real backend (which can't be had here): a working replacement that serves the
// handler/*.ashx endpoints the app calls (plus the QR PC-login GET and the images it links to), with real
// in-memory state seeded from stubs/backend/data. Start: java -cp <classes>:<gson> backend.BackendServer [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    public static final String DEFAULT_PLATFORM_CHECK_CODE = "YOUR_PLATFORM_CHECK_CODE";
    /** The answer to a request whose checkCode does not match. */
    static final String BAD_SIGN = "签名错误", NOT_LOGGED_IN = "登录已失效，请重新登录";

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A request's parameters (query string and form or multipart body, merged), uploaded files and caller. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String base;
        State.Login login;
        State.User user;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return (int) Float.parseFloat(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        float f(String key) {
            try {
                return Float.parseFloat(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private static final int OPEN = 0, LOGIN = 1, UNSIGNED = 2;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final State state;
    final String platformCheckCode;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public static BackendServer start(int port) throws IOException {
        return start(port, System.getProperty("backend.platformCheckCode", DEFAULT_PLATFORM_CHECK_CODE));
    }

    public static BackendServer start(int port, String platformCheckCode) throws IOException {
        BackendServer s = new BackendServer(port, platformCheckCode);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        System.out.println("Backend stand-in at " + start(port).baseUrl());
    }

    private BackendServer(int port, String platformCheckCode) throws IOException {
        this.platformCheckCode = platformCheckCode;
        state = new State(Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
        UserHandlers u = new UserHandlers(state);
        ShopHandlers s = new ShopHandlers(state);
        BrandHandlers b = new BrandHandlers(state);
        ImageHandlers im = new ImageHandlers(state);
        // not logged in (UserUnLoginObservable, and the time BaseObservable also asks for)
        route(OPEN, u::srvtime, "getSrvtime");
        route(OPEN, u::validCode, "getValidCode");
        route(OPEN, u::loginb, "loginb");
        route(OPEN, u::loginCheck, "loginCheck");
        route(OPEN, u::registerCode, "getRegisterCodeb");
        route(OPEN, u::register, "registerb");
        route(OPEN, u::passwordCode, "getPasswordCode");
        route(OPEN, u::changePassword, "changePasswordCode");
        route(OPEN, u::platformUpdate, "platformUpdate");
        route(OPEN, u::notifySys, "getNotifySys");
        routes.put("handler/SubmitQrCode.ashx", new Object[]{UNSIGNED, (Handler) u::submitQrCode});
        // user, devices, notices, logs, points
        route(LOGIN, u::userInfo, "userInfo");
        route(LOGIN, u::logout, "logout");
        route(LOGIN, r -> u.code(r, "newpwd"), "getNewPasswordCode");
        route(LOGIN, u::updatePassword, "updatePassword");
        route(LOGIN, u::updateUserInfo, "updateUserInfo");
        route(LOGIN, r -> u.code(r, "unbind"), "getUnBindCode");
        route(LOGIN, u::bindCode, "getBindCode");
        route(LOGIN, u::notifyList, "getNotifyList");
        route(LOGIN, u::notify, "getNotify");
        route(LOGIN, u::notifyRead, "getNotifyReaded");
        route(LOGIN, u::updateInfoList, "getUpdateInfoList");
        route(LOGIN, u::deviceList, "deviceList", "deviceListb");
        route(LOGIN, u::deviceRemark, "updateDeviceRemark", "updateDeviceRemarkb");
        route(LOGIN, r -> u.authorize(r, true), "updateAuthorizeb");
        route(LOGIN, r -> u.authorize(r, false), "updateAuthorizeStop");
        route(LOGIN, r -> u.code(r, "main"), "getMainDeviceCode");
        route(LOGIN, u::updateMainDevice, "updateMainDevice");
        route(LOGIN, u::logList, "userLogList");
        routes.put("score/getDayScoreList.ashx", new Object[]{LOGIN, (Handler) u::dayScoreList});
        routes.put("score/addScoreDetail.ashx", new Object[]{LOGIN, (Handler) u::addScore});
        // cards, orders, payment
        route(LOGIN, s::cardDictionary, "listCardDictionary");
        route(LOGIN, s::attachedCards, "listAttachedCardDictionary");
        route(LOGIN, s::couponInfo, "getCouponInfo");
        route(LOGIN, s::calCardValue, "calCardValue");
        route(LOGIN, s::userCardList, "userCardList");
        route(LOGIN, s::activeCard, "activeCard");
        route(LOGIN, r -> u.code(r, "method"), "getValidMethodCode");
        route(LOGIN, s::updateValidMethod, "updateValidMethod");
        route(LOGIN, s::addCardScore, "addCardScore");
        route(LOGIN, s::addOrder, "addCardOrderb");
        route(LOGIN, s::orderDetail, "cardOrderDetail");
        route(LOGIN, s::orderList, "orderList");
        route(LOGIN, s::deleteOrder, "deleteOrder");
        route(LOGIN, s::offlinePay, "updateOfflinePayStatus");
        route(LOGIN, s::orderPayStatus, "updateOrderPayStatus");
        route(LOGIN, s::saveRemit, "saveRemit");
        route(LOGIN, s::upfileRemit, "upfileRemit");
        routes.put("AllInPay/inPay.ashx", new Object[]{LOGIN, (Handler) s::inPay});
        routes.put("AllInPay/inPayState.ashx", new Object[]{LOGIN, (Handler) s::inPayState});
        // trademark search, records, dictionaries, online commission
        route(LOGIN, b::taskId, "getTaskID");
        route(LOGIN, b::searchTradeMarkInfo, "searchTradeMarkInfo");
        route(LOGIN, b::searchByImg, "searchByImg");
        route(LOGIN, r -> b.results(r, r.i("dataType", 1), r.s("TaskID")), "getSearchResultByTaskID");
        route(LOGIN, r -> b.results(r, 2, r.s("GwTaskID")), "GetGwSearchResult");
        route(LOGIN, r -> b.results(r, 3, r.s("TaskID")), "GetComSearchResultByTaskID");
        route(LOGIN, b::taskList, "getTaskList");
        route(LOGIN, r -> u.code(r, "pay"), "getTaskPayCode");
        route(LOGIN, b::taskPay, "taskPay");
        route(LOGIN, b::markInfo, "getTmInfbyMarkNo");
        route(LOGIN, b::bulletins, "getBulletinInfo");
        route(LOGIN, b::process, "getMarkProcess");
        route(LOGIN, b::goods, "getMarkGoods");
        route(LOGIN, b::algorism, "algorism");
        route(LOGIN, b::algorDetail, "getAlgorDetail");
        route(LOGIN, b::groups, "productGroupList");
        route(LOGIN, b::services, "productServiceList");
        route(LOGIN, b::imageBasic, "imageBasicList");
        route(LOGIN, b::serviceTypes, "listServiceType");
        route(LOGIN, b::addTrust, "addTradeMarkTrust");
        // image recognition
        route(LOGIN, im::upload, "uploadFile");
        route(LOGIN, im::graphTranslation, "GraphTranslation");
        route(LOGIN, im::partition, "imgPartition");
        route(LOGIN, im::merge, "imgMerge");
        route(LOGIN, im::similar, "getSimilarImg");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    private void route(int kind, Handler h, String... names) {
        for (String n : names) routes.put("handler/" + n + ".ashx", new Object[]{kind, h});
    }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks

    /** The last SMS / e-mail code made for this mobile number or e-mail address (null if none). */
    public String lastCode(String mobileOrEmail) {
        synchronized (state) { return state.lastCodes.get(mobileOrEmail); }
    }

    /** Marks an order paid (the only way anything gets paid here); its buyer gets the card, not yet activated. */
    public void markOrderPaid(int orderId) {
        synchronized (state) {
            for (State.Order o : state.orders) if (o.id == orderId) state.markPaid(o);
        }
    }

    /** Publishes a newer app version; url may be absolute or relative to this server. */
    public void setUpdateInfo(int version, String versionName, String text, String url) {
        synchronized (state) {
            state.notices.getAsJsonArray("updates").add(State.o("version", version, "versionCode", versionName,
                    "publishDate", State.day(state.now()), "updateInformation", text, "URL", url));
        }
    }

    /** Marks every notice unread again for this user, as if each had just been published. */
    public void markNoticesUnread(String mobile) {
        synchronized (state) { state.userByMobile(mobile).read.clear(); }
    }

    /** Sets the server clock (epoch milliseconds); 0 goes back to the real clock. */
    public void setNow(long epochMillis) {
        synchronized (state) { state.fixedNow = epochMillis; }
    }

    /** A new PC-login QR id, as the PC page would show it. */
    public String newQrId() {
        synchronized (state) {
            String id = "QR" + state.nextId();
            state.qr.put(id, "");
            return id;
        }
    }

    /** The mobile number that authorised this QR id ("" while pending, null if unknown). */
    public String qrAuthorizedMobile(String qrId) {
        synchronized (state) { return state.qr.get(qrId); }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req();
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("img/")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                synchronized (state) {
                    java.awt.image.BufferedImage img = state.images.get(path.substring(4).replaceFirst("\\.[^.]*$", ""));
                    if (img != null) ImageIO.write(img, "png", png);
                }
                send(ex, png.size() > 0 ? 200 : 404, "image/png", png.toByteArray());
                return;
            }
            parse(ex, r);
            if (path.equals("AllInPay/pay.ashx")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>订单 " + r.s("orderID").replaceAll("\\D", "")
                        + "：本地替身不收款，订单未支付。</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object[] route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out;
            synchronized (state) {
                int kind = (Integer) route[0];
                String refused = kind == UNSIGNED ? null : refusal(r, kind == LOGIN);
                out = refused != null ? State.fail(0, refused) : ((Handler) route[1]).handle(r);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(State.fail(0, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * checkCode must be MD5("platformCheckCode=CODE&rand=RAND"), or, with userID, MD5("platformCheckCode=CODE&userID=U
     * &loginID=L&loginCheckCode=C&rand=RAND") where C is that login's check code; only the second form logs the caller in,
     * and endpoints that need a login accept only that form. Returns why the request is refused, or null.
     */
    private String refusal(Req r, boolean needLogin) {
        String rand = r.p.get("rand"), checkCode = r.p.get("checkCode"), userID = r.p.get("userID"), loginID = r.p.get("loginID");
        if (rand == null || checkCode == null) return BAD_SIGN;
        State.Login l = userID == null ? null : state.login(userID, loginID);
        if (l != null && checkCode.equals(State.md5("platformCheckCode=" + platformCheckCode + "&userID=" + userID
                + "&loginID=" + loginID + "&loginCheckCode=" + l.checkCode + "&rand=" + rand))) {
            r.login = l;
            r.user = l.user;
            return null;
        }
        boolean plain = checkCode.equals(State.md5("platformCheckCode=" + platformCheckCode + "&rand=" + rand));
        if (needLogin && (plain || (userID != null && l == null))) return NOT_LOGGED_IN;
        return plain ? null : BAD_SIGN;
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && m.find()) {
            multipart(body, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    private static void form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (name != null && fileName != null) r.files.put(name, content);
            else if (name != null) r.p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // No connection is kept for another request, so each request finds its route anew (through the proxy that
        // tests use to cut the network).
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
