// Stand-in for the app's real backend (which can't be had here): login, registration, codes, user info, devices,
// passwords, notices, versions, logs, daily points and the QR PC-login authorisation. Working replacement.
package backend;

import static backend.State.fail;
import static backend.State.o;
import static backend.State.ok;
import static backend.State.okWith;
import static backend.State.str;

import backend.BackendServer.Req;
import backend.State.Card;
import backend.State.Device;
import backend.State.Login;
import backend.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class UserHandlers {
    private static final String[] PROFILE = {"name", "address", "country", "area", "contact", "contactTel", "contactMobile", "contactEmail"};
    private static final String QR_TOKEN = System.getProperty("backend.qrToken", "YOUR_TOKEN");
    private final State st;

    UserHandlers(State st) { this.st = st; }

    JsonObject srvtime(Req r) {
        String t = State.dt(st.now());
        return okWith("sysTime", r.i("timeType", 1) == 2 ? t.substring(0, 10) : t);
    }

    /** Login code: 1 and a new code; -1 when asked again within a minute; 0 for a number that is not registered. */
    JsonObject validCode(Req r) {
        User u = st.userByMobile(r.s("userName"));
        if (u == null) return fail(0, "该手机号还未注册");
        return st.sendCode("login", u.mobile) == null ? fail(-1, "请等一分钟后再获取验证码") : ok();
    }

    /** 1 on a known device; -1 unknown number; -2 new device (then a valid login code logs in and records it); -4 wrong code. */
    JsonObject loginb(Req r) {
        User u = st.userByMobile(r.s("userName"));
        if (u == null) return fail(-1, "该手机号还未注册");
        String device = r.s("device");
        if (u.device(device) == null) {
            if (r.s("validCode").isEmpty()) return fail(-2, "登录设备有变，需要验证");
            if (st.verify("login", u.mobile, r.s("validCode")) != 1) return fail(-4, "验证码不匹配");
            boolean hasMain = false;
            for (Device d : u.devices) hasMain |= d.main;
            st.addDevice(u, device, !hasMain);
            st.log(u, "新设备登录：" + device);
        }
        return userInfo(u, st.newLogin(u, device));
    }

    /** Login that makes this device the main one: -1 unknown account, -3 wrong code. */
    JsonObject loginCheck(Req r) {
        User u = st.userByMobile(r.s("userName"));
        if (u == null) return fail(-1, "账号错误");
        if (st.verify("login", u.mobile, r.s("validCode")) != 1) return fail(-3, "验证码不匹配");
        String device = r.s("device");
        if (u.device(device) == null) st.addDevice(u, device, false);
        for (Device d : u.devices) d.main = d.code.equals(device);
        u.device(device).authorized = true;
        st.log(u, "更换主设备：" + device);
        return userInfo(u, st.newLogin(u, device));
    }

    /** -2 number taken, -6 asked again within a minute. */
    JsonObject registerCode(Req r) {
        String mobile = r.s("userName");
        if (!mobile.matches("1\\d{10}")) return fail(0, "手机号码格式错误");
        if (st.userByMobile(mobile) != null) return fail(-2, "手机号码已注册");
        return st.sendCode("reg", mobile) == null ? fail(-6, "一分钟内请求超过1次") : ok();
    }

    /** -2 number taken, -4 wrong code, -5 too many wrong codes. A new account gets a 3-day trial card from today. */
    JsonObject register(Req r) {
        String mobile = r.s("mobile");
        if (st.userByMobile(mobile) != null) return fail(-2, "手机号码已注册");
        int v = st.verify("reg", mobile, r.s("validCode"));
        if (v != 1) return v == -5 ? fail(-5, "验证次数超过限制") : fail(-4, "验证码不匹配");
        User u = new User();
        u.id = st.nextId();
        u.mobile = mobile;
        for (String k : PROFILE) u.info.addProperty(k, "");
        u.info.addProperty("email", "");
        st.addDevice(u, r.s("device"), true);
        Card trial = st.newCard(u, st.dictCard(st.cards.get("trialCard").getAsInt()));
        st.activate(trial, st.now(), 2, "");
        st.users.add(u);
        st.log(u, "注册，获得3天试用卡");
        return ok();
    }

    /** -1 no such mobile/e-mail, -4 asked again within a minute. */
    JsonObject passwordCode(Req r) {
        User u = st.userByMobileOrEmail(r.s("equipmentCode"));
        if (u == null) return fail(-1, "手机号码或电子邮箱不存在");
        return st.sendCode("pwd", r.s("equipmentCode")) == null ? fail(-4, "一分钟内请求超过 1 次") : ok();
    }

    /** -1 no such mobile/e-mail, -2 wrong code; password is the new password's MD5. */
    JsonObject changePassword(Req r) {
        User u = st.userByMobileOrEmail(r.s("equipmentCode"));
        if (u == null) return fail(-1, "手机号码或电子邮箱不存在");
        if (st.verify("pwd", r.s("equipmentCode"), r.s("validCode")) != 1) return fail(-2, "验证码不匹配");
        if (r.s("password").isEmpty()) return fail(0, "密码不能为空");
        u.password = r.s("password");
        st.log(u, "找回密码");
        return ok();
    }

    /** The version published last is the current one (so publishing an older one again goes back to it). */
    JsonObject platformUpdate(Req r) {
        JsonArray updates = st.notices.getAsJsonArray("updates");
        JsonObject newest = updates.get(updates.size() - 1).getAsJsonObject();
        String url = str(newest, "URL");
        return okWith("needUpdate", newest.get("version").getAsInt() > r.i("version", 0), "updateInfo", o("version", newest.get("version"),
                "versionCode", newest.get("versionCode"), "updateInformation", newest.get("updateInformation"),
                "URL", url.startsWith("http") ? url : r.base + url));
    }

    JsonObject updateInfoList(Req r) {
        JsonArray data = new JsonArray();
        JsonArray updates = st.notices.getAsJsonArray("updates");
        for (int i = updates.size() - 1; i >= 0; i--) {
            JsonObject u = updates.get(i).getAsJsonObject();
            data.add(o("versionCode", u.get("versionCode"), "publishDate", u.get("publishDate"), "updateInformation", u.get("updateInformation")));
        }
        return okWith("data", data);
    }

    /** System notices that have not ended yet; the app shows each only between its begTime and endTime. */
    JsonObject notifySys(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : st.notices.getAsJsonArray("sysNotices")) {
            if (State.parseTime(str(e.getAsJsonObject(), "endTime")) >= st.now()) data.add(e);
        }
        return okWith("notifyCount", data.size(), "data", data);
    }

    // ---- logged in

    JsonObject userInfo(Req r) { return userInfo(r.user, r.login); }

    private JsonObject userInfo(User u, Login l) {
        Device d = u.device(l.device);
        Card c = st.currentCard(u);
        JsonObject card = c == null
                ? o("cardType", 0, "cardTypeab", "", "activeTime", "", "endTime", "", "validMethod", 0, "remainCount", 0,
                "equipmentCount", 0, "attachedCardCount", 0)
                : o("cardType", c.type(), "cardTypeab", c.dict.get("cardTypeab"), "activeTime", State.dt(c.begin),
                "endTime", State.dt(c.end), "validMethod", c.validMethod, "remainCount", c.remain, "equipmentCount", u.devices.size(),
                "attachedCardCount", 0);
        JsonObject info = u.info.deepCopy();
        info.addProperty("userName", u.mobile);
        info.addProperty("mobile", u.mobile);
        info.addProperty("checkMethod", u.checkMethod);
        info.addProperty("deviceRemark", d == null ? "" : d.remark);
        info.addProperty("isMainDevice", d != null && d.main);
        info.addProperty("deviceCount", u.devices.size());
        info.addProperty("score", u.score);
        info.addProperty("continuationdays", signDays(u));
        info.add("userCard", card);
        return okWith("userID", u.id, "loginID", l.id, "checkCode", l.checkCode, "userInfo", info);
    }

    JsonObject logout(Req r) {
        st.logins.remove(r.login.id);
        st.log(r.user, "退出登录");
        return ok();
    }

    /** Sends a code for purpose to the user's mobile (or e-mail when that is the check method); 0 within a minute. */
    JsonObject code(Req r, String purpose) {
        return st.sendCode(purpose, r.user.target()) == null ? fail(0, "一分钟内只能获取一次验证码") : ok();
    }

    JsonObject bindCode(Req r) {
        String target = r.s("equipmentCode");
        if (target.isEmpty()) return fail(0, "请输入手机号码或电子邮箱");
        return st.sendCode("bind", target) == null ? fail(0, "一分钟内只能获取一次验证码") : ok();
    }

    JsonObject updatePassword(Req r) {
        User u = r.user;
        if (st.verify("newpwd", u.target(), r.s("validCode")) != 1) return fail(0, "验证码不匹配");
        if (!u.password.isEmpty() && !u.password.equals(r.s("oldPassword"))) return fail(0, "旧密码错误");
        if (r.s("newPassword").isEmpty()) return fail(0, "新密码不能为空");
        u.password = r.s("newPassword");
        st.log(u, "修改密码");
        return ok();
    }

    /**
     * Profile fields sent are saved; checkMethod, when sent, must be the current method; with newCheckMethod (0 mobile,
     * 1 e-mail) both the unbind and the bind code must match.
     */
    JsonObject updateUserInfo(Req r) {
        User u = r.user;
        if (r.p.containsKey("checkMethod") && !r.s("checkMethod").equals(String.valueOf(u.checkMethod))) return fail(0, "验证方式不符");
        String method = r.s("newCheckMethod");
        if (!method.isEmpty()) {
            String target = method.equals("1") ? r.s("email") : r.s("mobile");
            User other = st.userByMobileOrEmail(target);
            if (target.isEmpty() || (other != null && other != u)) return fail(0, "手机号码或电子邮箱已被使用");
            if (st.verify("unbind", u.target(), r.s("unBindCode")) != 1) return fail(0, "解绑验证码不匹配");
            if (st.verify("bind", target, r.s("bindCode")) != 1) return fail(0, "绑定验证码不匹配");
            if (method.equals("1")) u.info.addProperty("email", target);
            else u.mobile = target;
            u.checkMethod = method.equals("1") ? 1 : 0;
        }
        for (String k : PROFILE) if (r.p.containsKey(k)) u.info.addProperty(k, r.s(k));
        st.log(u, "修改个人信息");
        return ok();
    }

    /** ntType 1 = unread notices, otherwise all. */
    JsonObject notifyList(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : st.notices.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            boolean read = r.user.read.contains(n.get("id").getAsInt());
            if (r.i("ntType", 2) == 1 && read) continue;
            data.add(o("id", n.get("id"), "title", n.get("title"), "simpleFbTime", str(n, "time").substring(0, 10), "readed", read ? "是" : "否"));
        }
        return okWith("count", data.size(), "data", data);
    }

    private JsonObject notice(int id) {
        for (JsonElement e : st.notices.getAsJsonArray("notices")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject notify(Req r) {
        JsonObject n = notice(r.i("ntid", -1));
        return n == null ? fail(0, "通知不存在") : okWith("data", o("title", n.get("title"), "message", n.get("message")));
    }

    JsonObject notifyRead(Req r) {
        JsonObject n = notice(r.i("ntid", -1));
        if (n == null) return fail(0, "通知不存在");
        r.user.read.add(n.get("id").getAsInt());
        return ok();
    }

    /** mainDevice -1 = all devices, 0 = secondary devices, 1 = the main device. */
    JsonObject deviceList(Req r) {
        int which = r.i("mainDevice", -1);
        JsonArray data = new JsonArray();
        for (Device d : r.user.devices) {
            if (which == 0 && d.main || which == 1 && !d.main) continue;
            data.add(o("id", d.id, "equipmentCode", d.code, "remark", d.remark, "isAuthorize", d.authorized, "isMainEquimment", d.main));
        }
        return okWith("data", data);
    }

    private Device device(Req r) {
        for (Device d : r.user.devices) if (d.id == r.i("deviceID", -1)) return d;
        return null;
    }

    JsonObject deviceRemark(Req r) {
        Device d = device(r);
        if (d == null) return fail(0, "设备不存在");
        d.remark = r.s("remark");
        return ok();
    }

    JsonObject authorize(Req r, boolean on) {
        Device d = device(r);
        if (d == null) return fail(0, "设备不存在");
        if (d.main && !on) return fail(0, "主设备不能停止授权");
        d.authorized = on;
        st.log(r.user, (on ? "授权设备：" : "停止授权设备：") + d.code);
        return ok();
    }

    JsonObject updateMainDevice(Req r) {
        Device d = device(r);
        if (d == null) return fail(0, "设备不存在");
        if (st.verify("main", r.user.target(), r.s("validCode")) != 1) return fail(0, "验证码不匹配");
        for (Device x : r.user.devices) x.main = x == d;
        d.authorized = true;
        st.log(r.user, "更换主设备：" + d.code);
        return ok();
    }

    /** Log entries between the days from and to (inclusive; "yyyy-M-d" with or without zero padding), newest first, paged. */
    JsonObject logList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        String from = padDay(r.s("from")), to = padDay(r.s("to"));
        for (int i = r.user.logs.size() - 1; i >= 0; i--) {
            String[] l = r.user.logs.get(i);
            String day = l[0].substring(0, 10);
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            all.add(o("addTime", l[0], "describe", l[1]));
        }
        return okWith("data", State.page(all, r));
    }

    /** "2024-3-5" or "2024-03-05 10:00:00" → "2024-03-05"; "" stays "". */
    private static String padDay(String s) {
        String[] p = s.split("[- ]");
        return p.length < 3 ? s : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    // ---- daily sign-in points: day n of a run of sign-ins earns 5 * n points (n = 1..7, then again)

    private int signDays(User u) {
        String today = State.day(st.now()), yesterday = State.day(st.now() - State.DAY);
        return u.lastSign.equals(today) || u.lastSign.equals(yesterday) ? u.continuationdays : 0;
    }

    JsonObject dayScoreList(Req r) {
        int days = signDays(r.user);
        boolean signed = r.user.lastSign.equals(State.day(st.now()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) list.add(o("score", 5 * (i + 1), "allow", !signed && i == days % 7));
        return okWith("continuationdays", days, "today", State.day(st.now()), "listData", list);
    }

    JsonObject addScore(Req r) {
        User u = r.user;
        String today = State.day(st.now());
        if (u.lastSign.equals(today)) return fail(0, "今天已签到");
        int days = signDays(u), score = 5 * (days % 7 + 1);
        if (!r.s("itemName").equals("签到") || !r.s("scoreDate").equals(today) || r.f("score") != score) return fail(0, "签到数据不正确");
        u.score += score;
        u.continuationdays = days + 1;
        u.lastSign = today;
        st.log(u, "签到，获得" + score + "积分");
        return ok();
    }

    /** GET from the QR screen: RetCode 1 authorised, -5 unknown or used QR id, -1 unknown number, -2 bad sign. */
    JsonObject submitQrCode(Req r) {
        String id = r.s("QrID");
        if (!"".equals(st.qr.get(id))) return o("RetCode", -5, "RetMsg", "二维码已失效");
        User u = st.userByMobile(r.s("DevID"));
        if (u == null) return o("RetCode", -1, "RetMsg", "用户不存在");
        String sign = State.md5("nonce=" + r.s("Nonce") + "&timestamp=" + r.s("Timestamp") + "&token=" + QR_TOKEN);
        if (!sign.equals(r.s("SignCode"))) return o("RetCode", -2, "RetMsg", "签名错误");
        st.qr.put(id, u.mobile);
        st.log(u, "授权PC版登录");
        return o("RetCode", 1, "RetMsg", "成功授权");
    }
}
