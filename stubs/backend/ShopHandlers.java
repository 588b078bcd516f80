// Stand-in for the app's real backend (which can't be had here): cards, card dictionary, orders, remittance and
// payment. Working replacement; every payment channel answers "unpaid" (only BackendServer.markOrderPaid pays).
package backend;

import static backend.State.fail;
import static backend.State.o;
import static backend.State.ok;
import static backend.State.okWith;
import static backend.State.str;

import backend.BackendServer.Req;
import backend.State.Card;
import backend.State.Order;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

final class ShopHandlers {
    /** At most this many usable cards and unpaid orders together before buying is refused. */
    private static final int MAX_CARDS = 2;
    private static final String[] REMIT = {"remittor", "remitBank", "remitDate", "skName", "skBank", "skAccount"};
    private static final String[] INVOICE = {"purchaser", "identNum", "addr", "bank"};
    private final State st;

    ShopHandlers(State st) { this.st = st; }

    private JsonObject dictCard(Req r, int listType) {
        JsonObject c = st.dictCard(r.i("cardID", -1));
        return c != null && c.get("listType").getAsInt() == listType ? c : null;
    }

    /** A date as the app's date wheels write it, e.g. "2030-6-5" (no zero padding), or as State.parseTime takes it. */
    private static long day(String s) {
        return State.parseTime(s.replaceAll("(?<!\\d)(\\d)(?!\\d)", "0$1"));
    }

    /** listType 1 = cards sold for money, 2 = cards exchanged for points. */
    JsonObject cardDictionary(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.cards.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("listType").getAsInt() != r.i("listType", 1)) continue;
            all.add(o("id", c.get("id"), "name", c.get("name"), "cardType", c.get("cardType"), "cardTypeab", c.get("cardTypeab"),
                    "price", c.get("price"), "score", c.get("score")));
        }
        return okWith("data", State.page(all, r));
    }

    JsonObject attachedCards(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : st.cards.getAsJsonArray("attached")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("parentID").getAsInt() == r.i("parentID", -1)) data.add(o("id", a.get("id"), "name", a.get("name"), "price", a.get("price")));
        }
        return okWith("data", data);
    }

    /** type 1 = for the main card (the app sends cardCount 0 with it: one card), 2 = for cardCount attached cards. */
    JsonObject couponInfo(Req r) {
        JsonArray data = new JsonArray();
        int count = r.i("type", -1) == 1 ? Math.max(1, r.i("cardCount", 0)) : r.i("cardCount", 0);
        for (JsonElement e : st.cards.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsInt() == r.i("type", -1) && count >= c.get("minCount").getAsInt()) {
                data.add(o("name", c.get("name"), "discountRate", c.get("discountRate")));
            }
        }
        return okWith("data", data);
    }

    /** canBuy 1 while the user's usable cards plus unpaid orders stay under MAX_CARDS. */
    JsonObject calCardValue(Req r) {
        if (dictCard(r, 1) == null) return fail(0, "卡不存在");
        int valid = 0, unpaid = 0;
        for (Card c : r.user.cards) if (c.active ? c.valid(st.now()) : c.end >= st.now()) valid++;
        for (Order o : st.orders) if (o.user == r.user && !o.paid && !o.deleted) unpaid++;
        return okWith("canBuy", valid + unpaid < MAX_CARDS ? 1 : 0, "validCount", valid, "unPayCount", unpaid);
    }

    /** activeState 1 = activated cards, 2 = cards not yet activated. */
    JsonObject userCardList(Req r) {
        boolean active = r.i("activeState", 1) == 1;
        List<JsonObject> all = new ArrayList<>();
        for (Card c : r.user.cards) {
            if (c.active != active || (!active && c.end < st.now())) continue;
            all.add(o("id", c.id, "cardNum", c.num, "name", c.dict.get("name"), "cardType", c.type(), "cardTypeab", c.dict.get("cardTypeab"),
                    "activeTime", State.dt(c.begin), "endTime", State.dt(c.end), "activeState", c.active));
        }
        return okWith("data", State.page(all, r));
    }

    /** Activates a card from beginDate (today or later); password is sent plain and kept as its MD5. */
    JsonObject activeCard(Req r) {
        Card c = st.card(r.user, r.i("cardID", -1));
        if (c == null) return fail(0, "卡不存在");
        if (c.active) return fail(0, "该卡已启用");
        if (c.end < st.now()) return fail(0, "该卡已过期");
        long begin = Math.max(st.now(), day(r.s("beginDate")));
        String password = r.s("password");
        st.activate(c, begin, r.i("validMethod", 2), password.isEmpty() ? "" : State.md5(password));
        st.log(r.user, "启用国方卡" + c.num);
        return ok();
    }

    /** validMethod 0 = password (sent as MD5), 1 = SMS code, 2 = none; needs the code from getValidMethodCode. */
    JsonObject updateValidMethod(Req r) {
        Card c = st.card(r.user, r.i("cardID", -1));
        if (c == null || !c.active) return fail(0, "卡不存在或未启用");
        if (st.verify("method", r.user.target(), r.s("validCode")) != 1) return fail(0, "验证码不匹配");
        int method = r.i("validMethod", -1);
        if (method < 0 || method > 2) return fail(0, "扣费规则不正确");
        if (method == 0 && (r.s("password").isEmpty() || r.s("password").equals(State.md5("")))) return fail(0, "请设置密码");
        c.validMethod = method;
        if (method == 0) c.password = r.s("password");
        st.log(r.user, "修改国方卡" + c.num + "扣费规则");
        return ok();
    }

    JsonObject addCardScore(Req r) {
        JsonObject dict = dictCard(r, 2);
        if (dict == null) return fail(0, "卡不存在");
        int cost = dict.get("score").getAsInt();
        if (r.user.score < cost) return fail(0, "积分不足");
        r.user.score -= cost;
        Card c = st.newCard(r.user, dict);
        st.log(r.user, "积分兑换" + str(dict, "name") + "，扣除" + cost + "积分");
        return okWith("scoreID", c.id);
    }

    /** A new unpaid order for a card sold for money; the price is the dictionary's, not the one the app sends. */
    JsonObject addOrder(Req r) {
        JsonObject dict = dictCard(r, 1);
        if (dict == null) return fail(0, "卡不存在");
        int payWay = r.i("payWay", 0);
        if (payWay != 1 && payWay != 3 && payWay != 5) return fail(0, "支付方式不正确");
        boolean invoice = r.i("isInvoice", 0) == 1;
        if (invoice) for (String k : INVOICE) if (r.s(k).isEmpty()) return fail(0, "发票信息不完整");
        Order o = new Order();
        o.id = st.nextId();
        o.user = r.user;
        o.dict = dict;
        o.time = st.now();
        o.code = "GF" + State.dt(o.time).replaceAll("\\D", "") + o.id;
        o.payWay = payWay;
        o.invoice = invoice;
        o.sumPrice = dict.get("price").getAsFloat();
        for (String k : INVOICE) o.fields.addProperty(k, r.s(k));
        o.fields.addProperty("tel", r.s("Tel"));
        o.fields.addProperty("account", r.s("Account"));
        o.fields.addProperty("remark", r.s("remark"));
        st.orders.add(o);
        st.log(r.user, "下单" + str(dict, "name") + "，订单号" + o.code);
        return okWith("orderID", o.id);
    }

    JsonObject orderDetail(Req r) {
        Order o = st.order(r.user, r.i("id", -1));
        if (o == null) return fail(0, "订单不存在");
        JsonObject order = o("orderCode", o.code, "orderTime", State.dt(o.time), "cardType", o.dict.get("cardType"),
                "couponPrice", o.couponPrice, "sumPrice", o.sumPrice, "payWay", o.payWay, "invoice", o.invoice, "payStatus", o.paid,
                "offlinePayStatus", o.offlinePay, "remitMoney", o.fields.has("remitMoney") ? o.fields.get("remitMoney").getAsFloat() : 0f,
                "remitBill", o.remitBill.isEmpty() ? "" : r.base.substring("http://".length()) + "img/" + o.remitBill + ".png");
        for (String k : new String[]{"purchaser", "identNum", "addr", "tel", "bank", "account"}) order.addProperty(k, str(o.fields, k));
        for (String k : REMIT) order.addProperty(k, str(o.fields, k));
        return okWith("sumPrice", o.sumPrice, "offlinePay", o.payWay == 1 ? str(st.cards, "offlinePay") : "", "order", order,
                "userCard", o("name", o.dict.get("name"), "price", o.dict.get("price")), "attachedCard", new JsonArray(), "couponCard", new JsonArray());
    }

    /** Orders between the days from and to, payStatus 0 unpaid / 1 paid / other all, newest first, paged. */
    JsonObject orderList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Order o = st.orders.get(i);
            String day = State.day(o.time);
            int pay = r.i("payStatus", -1);
            if (o.user != r.user || o.deleted || (pay == 0 && o.paid) || (pay == 1 && !o.paid)) continue;
            if (day(r.s("from")) > 0 && day.compareTo(State.day(day(r.s("from")))) < 0) continue;
            if (day(r.s("to")) > 0 && day.compareTo(State.day(day(r.s("to")))) > 0) continue;
            all.add(o("id", o.id, "orderCode", o.code, "orderTime", State.dt(o.time), "sumPrice", o.sumPrice, "payStatus", o.paid));
        }
        return okWith("data", State.page(all, r));
    }

    JsonObject deleteOrder(Req r) {
        Order o = st.order(r.user, r.i("id", -1));
        if (o == null) return fail(0, "订单不存在");
        if (o.paid) return fail(0, "已付款的订单不能删除");
        o.deleted = true;
        st.log(r.user, "删除订单" + o.code);
        return ok();
    }

    /** The buyer says a bank transfer was made; the order stays unpaid until the transfer is checked. */
    JsonObject offlinePay(Req r) {
        Order o = st.order(r.user, r.i("id", -1));
        if (o == null || o.payWay != 1) return fail(0, "订单不存在或不是线下付款");
        o.offlinePay = true;
        return ok();
    }

    /** Reports the order's real payment state: 1 only when it has been paid. */
    JsonObject orderPayStatus(Req r) {
        Order o = st.order(r.user, r.i("id", -1));
        return o != null && o.paid ? ok() : fail(0, "订单未支付");
    }

    JsonObject saveRemit(Req r) {
        Order o = st.order(r.user, r.i("orderID", -1));
        if (o == null) return fail(0, "订单不存在");
        if (r.s("remittor").isEmpty() || r.f("remitMoney") <= 0) return fail(0, "汇款信息不完整");
        for (String k : REMIT) o.fields.addProperty(k, r.s(k));
        o.fields.addProperty("remitMoney", r.f("remitMoney"));
        st.log(r.user, "补录订单" + o.code + "汇款信息");
        return ok();
    }

    JsonObject upfileRemit(Req r) throws Exception {
        Order o = st.order(r.user, r.i("orderID", -1));
        if (o == null) return fail(0, "订单不存在");
        BufferedImage img = ImageHandlers.decode(r.files.get("file"));
        if (img == null) return fail(0, "请上传图片");
        o.remitBill = "r" + st.nextId();
        st.images.put(o.remitBill, img);
        return okWith("url", r.base + "img/" + o.remitBill + ".png");
    }

    /** AllInPay: the pay page this stand-in links to takes no money. */
    JsonObject inPay(Req r) {
        Order o = st.order(r.user, r.i("orderID", -1));
        if (o == null || o.paid) return fail(0, "订单不存在或已支付");
        return okWith("payurl", r.base + "AllInPay/pay.ashx?orderID=" + o.id);
    }

    JsonObject inPayState(Req r) {
        Order o = st.order(r.user, r.i("orderID", -1));
        return o == null ? fail(0, "订单不存在") : okWith("ispay", o.paid);
    }
}
