// Stand-in for the app's real backend (which can't be had here): search tasks, text and image search over the seeded
// trademark records, task payment, record details, goods/element/algorithm dictionaries and online commissions.
// Working replacement.
package backend;

import static backend.State.fail;
import static backend.State.o;
import static backend.State.ok;
import static backend.State.okWith;
import static backend.State.str;

import backend.BackendServer.Req;
import backend.State.Card;
import backend.State.Hit;
import backend.State.Task;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BrandHandlers {
    /** SearchType tokens (AlgorithmTypeConstant) → record field and content kind. */
    private static final String[][] FIELDS = {{"MarkCn", "MarkShowName", "cn"}, {"MarkEn", "MarkSeriesName", "en"},
            {"ImageCode", "codes", "code"}, {"RegNo", "MarkNo", "no"}, {"HolderCn", "HolderNameCn", "cn"},
            {"HolderEn", "HolderNameEn", "en"}, {"AddrCn", "HolderAddrCn", "cn"}, {"AddrEn", "HolderAddrEn", "en"},
            {"AgentCn", "AgentName", "cn"}, {"AgentEn", "AgentNameEn", "en"}, {"CoHolderCn", "CoHolderNameCn", "cn"},
            {"CoHolderEn", "CoHolderNameEn", "en"}};
    private static final String[] RESULT = {"PreliminaryPublishIssue", "RegisterPublishIssue", "RegisterDate", "MarkInfoID", "MarkNo",
            "MarkClass", "MarkShowName", "StartDate", "EndDate", "AgentName", "ApplicationDate", "PreliminaryPublishDate",
            "RegisterPublishDate", "IsValid", "HolderNameCn", "ColorCombination", "MarkKey"};
    private static final String[] MODES = {"相同", "近似", "自定义", "部分相同"};
    private static final float MIN_SCORE = 50;
    private final State st;

    BrandHandlers(State st) { this.st = st; }

    // ---- tasks

    JsonObject taskId(Req r) {
        if (st.currentCard(r.user) == null) return fail(0, State.NO_CARD);
        Task t = new Task();
        t.id = st.nextId();
        t.user = r.user;
        st.tasks.put(t.id, t);
        return okWith("TaskID", t.id);
    }

    private Task task(Req r, String id) {
        try {
            Task t = st.tasks.get(Integer.parseInt(id.trim()));
            return t != null && t.user == r.user ? t : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Text search. SearchType "p1" or "p1+r_p2…" (r: 0 与, 1 或, 2 与非, 3 或非), Content "c1" or "p1_c1+p2_c2…". */
    JsonObject searchTradeMarkInfo(Req r) {
        Task t = task(r, r.s("TaskID"));
        if (t == null) return fail(0, "任务不存在");
        Card card = st.currentCard(r.user);
        if (card == null) return fail(0, State.NO_CARD);
        String[] types = r.s("SearchType").split("\\+");
        String[] contents = types.length == 1 ? new String[]{types[0] + "_" + r.s("Content")} : r.s("Content").split("\\+");
        if (r.s("Content").isEmpty() || contents.length != types.length) return fail(0, "请输入查询内容");
        Map<String, String> custom = custom(r.s("Algorithm"));
        List<Hit> hits = new ArrayList<>();
        for (JsonObject m : st.marks) {
            if (!filters(m, r)) continue;
            boolean ok = false;
            float best = 0;
            for (int i = 0; i < types.length; i++) {
                String[] type = types[i].split("_", 2);
                String token = type[type.length - 1], content = contents[i].substring(contents[i].indexOf('_') + 1);
                String[] field = field(token);
                if (field == null) return fail(0, "不支持的查询类型：" + token);
                float s = score(m, field, content, r.s("QueryMode"), custom.get(token));
                boolean match = s > 0;
                String relation = i == 0 ? "" : type[0];
                ok = i == 0 ? match : relation.equals("1") ? ok || match : relation.equals("2") ? ok && !match
                        : relation.equals("3") ? ok || !match : ok && match;
                best = Math.max(best, s);
            }
            if (ok) hits.add(new Hit(m, best > 0 ? best : MIN_SCORE));
        }
        run(t, r, card, hits, 1, r.s("Content"));
        return result(t, r, 1, "", 1, r.i("FrontCount", 25));
    }

    /** Image search: colour match against SrcImgID (and ImgIDs) plus the Chinese, English and element-code contents. */
    JsonObject searchByImg(Req r) throws Exception {
        Task t = task(r, r.s("TaskID"));
        if (t == null) return fail(0, "任务不存在");
        Card card = st.currentCard(r.user);
        if (card == null) return fail(0, State.NO_CARD);
        if (str(card.dict, "cardTypeab").equals("B")) return fail(0, "B类卡不可使用识别查询功能");
        String mode = r.s("QueryMode");
        List<float[]> colours = new ArrayList<>();
        if (!mode.equals("2")) {
            for (String id : (r.s("SrcImgID") + ";" + r.s("ImgIDs")).split(";")) {
                BufferedImage img = st.images.get(id.replaceFirst("\\.[^.]*$", "").trim());
                if (img != null) colours.addAll(ImageHandlers.palette(img, 0.2f));
            }
            if (colours.isEmpty() && mode.equals("1")) return fail(0, "图片不存在，请重新上传");
        }
        boolean text = !mode.equals("1");
        String cn = text ? r.s("CnContent") : "", en = text ? r.s("EnContent") : "", code = text ? r.s("ImageCode") : "";
        if (colours.isEmpty() && cn.isEmpty() && en.isEmpty() && code.isEmpty()) return fail(0, "请提供查询图片或内容");
        List<Hit> hits = new ArrayList<>();
        for (JsonObject m : st.marks) {
            if (!filters(m, r)) continue;
            float sum = 0;
            int n = 0;
            if (!colours.isEmpty()) {
                sum += ImageHandlers.colourScore(colours, m, !r.s("ImageAlgorithm").contains("I01") && r.s("ImageAlgorithm").contains("I02"));
                n++;
            }
            if (!cn.isEmpty()) { sum += score(m, field("MarkCn"), cn, r.s("CnQueryMode"), r.s("CnAlgorithm")); n++; }
            if (!en.isEmpty()) { sum += score(m, field("MarkEn"), en, r.s("EnQueryMode"), r.s("EnAlgorithm")); n++; }
            if (!code.isEmpty()) { sum += score(m, field("ImageCode"), code, r.s("CodeQueryMode"), r.s("CodeAlgorithm")); n++; }
            if (sum / n >= MIN_SCORE) hits.add(new Hit(m, sum / n));
        }
        t.imgId = r.s("SrcImgID");
        run(t, r, card, hits, 2, "图形识别" + (cn.isEmpty() ? "" : " " + cn) + (en.isEmpty() ? "" : " " + en));
        return result(t, r, 1, "", 1, r.i("FrontCount", 25));
    }

    /** Records the hits; a period card covers the search at once, a times card waits for taskPay. */
    private void run(Task t, Req r, Card card, List<Hit> hits, int queryType, String label) {
        hits.sort(order(""));
        t.a = hits;
        t.b = deep(hits);
        t.downState = 0;
        t.ran = true;
        t.sub = t.finish = st.now();
        t.queryType = queryType;
        t.label = label;
        t.markClass = r.s("MarkClass");
        t.markGroup = r.s("MarkGroup");
        int mode = r.i(queryType == 1 ? "QueryMode" : "CnQueryMode", 0);
        t.queryMode = queryType == 2 ? "图像特征" : MODES[Math.max(0, Math.min(3, mode))];
        t.paid = t.paid || card.type() == 2;
        st.log(r.user, "查询：" + label + "，" + hits.size() + "条结果");
    }

    /** The deep ("深度智查") stage: other records in the same similar groups or of the same holder as a hit. */
    private List<Hit> deep(List<Hit> hits) {
        Set<JsonObject> seen = new HashSet<>();
        for (Hit h : hits) seen.add(h.rec);
        List<Hit> more = new ArrayList<>();
        for (JsonObject m : st.marks) {
            if (seen.contains(m)) continue;
            float best = 0;
            for (Hit h : hits) {
                boolean related = str(m, "HolderNameCn").equals(str(h.rec, "HolderNameCn"));
                for (String g : str(m, "MarkGroup").split(";")) related |= (";" + str(h.rec, "MarkGroup") + ";").contains(";" + g + ";");
                if (related) best = Math.max(best, h.score * 0.6f);
            }
            if (best > 0) more.add(new Hit(m, best));
        }
        more.sort(order(""));
        return more;
    }

    /**
     * Results of a task: dataType 1 = the search's hits, 2 = the deep stage's, 3 = both. Each look at the deep stage moves it
     * two steps on (downState 0..7); it is "完成" at 7, so it finishes after four polls.
     */
    JsonObject results(Req r, int dataType, String taskId) {
        Task t = task(r, taskId);
        if (t == null || !t.ran) return fail(0, "任务不存在");
        if (dataType == 2 || dataType == 3) t.downState = Math.min(7, t.downState + 2);
        return result(t, r, dataType, r.s("SortType"), r.i("BeginRow", 1), r.i("EndRow", 25));
    }

    private JsonObject result(Task t, Req r, int dataType, String sort, int begin, int end) {
        int downCount = Math.round(t.b.size() * t.downState / 7f);
        List<Hit> rows = new ArrayList<>();
        if (dataType != 2) rows.addAll(t.a);
        if (dataType != 1) rows.addAll(t.b.subList(0, downCount));
        rows.sort(order(sort));
        JsonArray page = new JsonArray();
        for (int i = Math.max(1, begin) - 1; i < Math.min(end, rows.size()); i++) page.add(row(rows.get(i).rec, rows.get(i).score, r.base));
        JsonObject data = o("pageBegin", Math.max(1, begin), "downCount", downCount, "downState", t.downState, "downMsg", String.valueOf(t.id),
                "downRecCount", t.b.size(), "SubTime", State.dt(t.sub), "State", dataType == 1 || t.downState == 7 ? "完成" : "处理中",
                "FinishTime", State.dt(t.finish), "iCount", rows.size(), "Result", page);
        return okWith("url", t.imgId.isEmpty() ? "" : r.base + "img/" + t.imgId + ".png", "SrcImgID", t.imgId, "data", data);
    }

    private JsonObject row(JsonObject m, float score, String base) {
        JsonObject o = new JsonObject();
        for (String k : RESULT) o.add(k, m.get(k));
        o.addProperty("Approximation", Math.round(score * 10) / 10f);
        o.addProperty("MarkImagePath", base + "img/m" + str(m, "MarkNo") + ".png");
        return o;
    }

    /** SortType n: key n/2 of (match, application date, mark number, class, registration date); even = descending. */
    private static Comparator<Hit> order(String sort) {
        int n;
        try {
            n = Integer.parseInt(sort);
        } catch (NumberFormatException e) {
            n = 0;
        }
        String key = new String[]{null, "ApplicationDate", "MarkNo", "MarkClass", "RegisterPublishDate"}[Math.min(4, Math.max(0, n) / 2)];
        Comparator<Hit> c = key == null ? Comparator.comparingDouble(h -> h.score)
                : key.equals("MarkClass") ? Comparator.comparingInt(h -> h.rec.get(key).getAsInt())
                : Comparator.comparing(h -> str(h.rec, key));
        return n % 2 == 0 ? c.reversed() : c;
    }

    JsonObject taskList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        StringBuilder unpay = new StringBuilder();
        List<Task> mine = new ArrayList<>();
        for (Task t : st.tasks.values()) if (t.user == r.user && t.ran) mine.add(0, t);
        for (Task t : mine) {
            if (!t.paid) unpay.append(unpay.length() > 0 ? "," : "").append(t.id);
            all.add(o("TaskID", t.id, "State", "完成", "TaskType", t.label, "SubTime", State.dt(t.sub), "FinishTime", State.dt(t.finish),
                    "iCount", t.a.size(), "InputImgUrl", t.imgId.isEmpty() ? "" : r.base + "img/" + t.imgId + ".png",
                    "MarkClass", t.markClass.isEmpty() ? "全类" : t.markClass, "MarkGroup", t.markGroup, "QueryMode", t.queryMode,
                    "IsMost", "否", "queryType", t.queryType));
        }
        return okWith("unpay", unpay.toString(), "data", o("TaskList", State.page(all, r)));
    }

    /** Pays a task from the current card: validMethod 0 needs the card password's MD5, 1 the pay code; a times card loses a search. */
    JsonObject taskPay(Req r) {
        Task t = task(r, r.s("taskID"));
        if (t == null || !t.ran) return fail(0, "任务不存在");
        if (t.paid) return ok();
        Card c = st.currentCard(r.user);
        if (c == null) return fail(0, State.NO_CARD);
        if (c.validMethod == 0 && !c.password.equals(r.s("validCode"))) return fail(0, "支付密码错误");
        if (c.validMethod == 1 && st.verify("pay", r.user.target(), r.s("validCode")) != 1) return fail(0, "验证码不匹配");
        if (c.type() == 1) c.remain--;
        t.paid = true;
        st.log(r.user, "查询任务" + t.id + "扣费，国方卡" + c.num);
        return ok();
    }

    // ---- matching

    private static String[] field(String token) {
        for (String[] f : FIELDS) if (f[0].equals(token)) return f;
        return null;
    }

    /** "p1_a;b+p2_c" → {p1: "a;b", p2: "c"} */
    private static Map<String, String> custom(String algorithm) {
        Map<String, String> m = new HashMap<>();
        for (String part : algorithm.split("\\+")) {
            int i = part.indexOf('_');
            if (i > 0) m.put(part.substring(0, i), part.substring(i + 1));
        }
        return m;
    }

    /** How well field f of record m matches content: mode 0 相同, 1 近似, 2 自定义 (the given algorithm codes), 3 部分相同. */
    float score(JsonObject m, String[] f, String content, String mode, String codes) {
        List<String> how = new ArrayList<>();
        for (JsonElement e : st.dict.getAsJsonObject("algorithms").getAsJsonArray(f[2])) {
            JsonObject a = e.getAsJsonObject();
            boolean chosen = mode.equals("2") && codes != null && Arrays.asList(codes.split("[;,]")).contains(str(a, "code"));
            if (chosen || (!mode.equals("2") && str(a, "modes").contains(mode.isEmpty() || mode.equals("2") ? "1" : mode))) how.add(str(a, "match"));
        }
        if (how.isEmpty()) how.add("similar");
        float best = 0;
        for (String h : how) best = Math.max(best, f[2].equals("code") ? codeMatch(h, str(m, f[1]), content) : textMatch(h, str(m, f[1]), content));
        return best;
    }

    private static float textMatch(String how, String field, String query) {
        String f = field.toLowerCase().replace(" ", ""), q = query.toLowerCase().replace(" ", "");
        if (f.isEmpty() || q.isEmpty()) return 0;
        switch (how) {
            case "exact":
                return f.equals(q) ? 100 : 0;
            case "contains":
                return f.contains(q) ? 60 + 40f * q.length() / f.length() : 0;
            case "prefix":
                return f.startsWith(q) ? 70 + 30f * q.length() / f.length() : 0;
            default:
                Set<Integer> a = new HashSet<>(), b = new HashSet<>();
                f.codePoints().forEach(a::add);
                q.codePoints().forEach(b::add);
                int all = a.size() + b.size();
                a.retainAll(b);
                float s = 200f * a.size() / all;
                return s >= MIN_SCORE ? s : 0;
        }
    }

    private static float codeMatch(String how, String recordCodes, String query) {
        float best = 0;
        for (String rc : recordCodes.split(";")) {
            for (String q : query.split(";")) {
                q = q.trim();
                if (q.isEmpty()) continue;
                if (rc.equals(q)) best = 100;
                else if (!how.equals("exact") && rc.startsWith(q)) best = Math.max(best, 90);
                else if (how.equals("group") && rc.length() >= 5 && q.length() >= 5 && rc.substring(0, 5).equals(q.substring(0, 5))) best = Math.max(best, 70);
            }
        }
        return best;
    }

    /** MarkClass / MarkGroup (";"-lists), State (1 有效, 2 无效, 3 待定) and DateType (1 申请, 2 初审公告, 3 注册公告) dates. */
    private static boolean filters(JsonObject m, Req r) {
        String classes = r.s("MarkClass");
        if (!classes.isEmpty() && !classes.equals("全类") && !Arrays.asList(classes.split(";")).contains(str(m, "MarkClass"))) return false;
        if (!r.s("MarkGroup").isEmpty()) {
            boolean any = false;
            for (String g : r.s("MarkGroup").split(";")) any |= !g.isEmpty() && (";" + str(m, "MarkGroup") + ";").contains(";" + g + ";");
            if (!any) return false;
        }
        int state = r.i("State", 0);
        if (state >= 1 && state <= 3 && !str(m, "IsValid").equals(new String[]{"", "有效", "无效", "待定"}[state])) return false;
        int dateType = r.i("DateType", 0);
        if (dateType >= 1 && dateType <= 3) {
            String d = ymd(str(m, new String[]{"", "ApplicationDate", "PreliminaryPublishDate", "RegisterPublishDate"}[dateType]));
            String from = ymd(r.s("BeginDate")), to = ymd(r.s("EndDate"));
            if (d.isEmpty() || (!from.isEmpty() && d.compareTo(from) < 0) || (!to.isEmpty() && d.compareTo(to) > 0)) return false;
        }
        return true;
    }

    /** "2012-3-5", "2012-03-05" or "20120305" → "20120305" (the app sends its dates unpadded). */
    private static String ymd(String date) {
        String[] p = date.split("\\D+");
        return p.length == 3 ? String.format("%s%02d%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2])) : date.replaceAll("\\D", "");
    }

    // ---- record details

    private JsonObject mark(Req r) {
        for (JsonObject m : st.marks) {
            if (str(m, "MarkNo").equals(r.s("MarkNo")) && (r.i("MarkClass", 0) == 0 || m.get("MarkClass").getAsInt() == r.i("MarkClass", 0))) return m;
        }
        return null;
    }

    JsonObject markInfo(Req r) {
        JsonObject m = mark(r);
        if (m == null) return fail(0, "未找到该商标");
        JsonObject info = m.deepCopy();
        for (String k : new String[]{"goods", "process", "bulletins", "color", "codes"}) info.remove(k);
        info.addProperty("MarkImagePath", r.base + "img/m" + str(m, "MarkNo") + ".png");
        JsonArray list = new JsonArray();
        list.add(info);
        return okWith("data", o("RecCount", "1", "MarkInfo", list));
    }

    JsonObject bulletins(Req r) {
        JsonObject m = mark(r);
        if (m == null) return fail(0, "未找到该商标");
        JsonArray list = new JsonArray();
        JsonArray bs = m.getAsJsonArray("bulletins");
        for (int i = 0; i < bs.size(); i++) {
            JsonArray b = bs.get(i).getAsJsonArray();
            list.add(o("IssueNo", b.get(0), "PageNo", 100 + m.get("MarkInfoID").getAsInt() * 7 + i, "PublishName", b.get(1), "PublishDate", b.get(2),
                    "BulletinImage", r.base + "img/b" + str(m, "MarkNo") + "_" + i + ".png"));
        }
        // A record with no bulletins answers with no list (null), as the app expects.
        return okWith("data", o("MarkNo", m.get("MarkNo"), "MarkClass", m.get("MarkClass"), "BulletinInfo", list.size() > 0 ? list : null));
    }

    JsonObject process(Req r) {
        JsonObject m = mark(r);
        if (m == null) return fail(0, "未找到该商标");
        JsonArray list = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("process")) {
            JsonArray p = e.getAsJsonArray();
            list.add(o("MarkNO_Items", m.get("MarkNo"), "LiuchengDate", p.get(0), "XiangMu", p.get(1), "StepName", p.get(2), "Inference", p.get(3)));
        }
        return okWith("data", o("RecCount", list.size(), "MarkProcess", list));
    }

    JsonObject goods(Req r) {
        JsonObject m = mark(r);
        if (m == null) return fail(0, "未找到该商标");
        JsonArray list = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("goods")) {
            JsonArray g = e.getAsJsonArray();
            list.add(o("GoodsID", m.get("MarkInfoID").getAsInt() * 100 + list.size() + 1, "GoodsCn", g.get(0), "GoodsEn", g.get(1), "MarkGroupTmios", g.get(2)));
        }
        return okWith("data", o("RecCount", String.valueOf(list.size()), "Goods", list));
    }

    // ---- dictionaries

    private String kind(String typeCode) {
        JsonElement k = st.dict.getAsJsonObject("kinds").get(typeCode);
        return k == null ? null : k.getAsString();
    }

    JsonObject algorism(Req r) {
        String kind = kind(r.s("typeCode"));
        if (kind == null) return fail(0, "未知的查询类型");
        JsonArray type = new JsonArray();
        for (JsonElement e : st.dict.getAsJsonObject("algorithms").getAsJsonArray(kind)) {
            type.add(o("code", e.getAsJsonObject().get("code"), "name", e.getAsJsonObject().get("name")));
        }
        return okWith("type", type);
    }

    /** The algorithms a query mode (AlgorType 0 相同, 1 近似, 3 部分相同) uses for a content type, comma-joined. */
    JsonObject algorDetail(Req r) {
        String kind = kind(r.s("ContentType"));
        if (kind == null) return fail(0, "未知的查询类型");
        StringBuilder list = new StringBuilder();
        for (JsonElement e : st.dict.getAsJsonObject("algorithms").getAsJsonArray(kind)) {
            if (str(e.getAsJsonObject(), "modes").contains(r.s("AlgorType"))) list.append(list.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "code"));
        }
        JsonArray info = new JsonArray();
        info.add(o("algorithmList", list.toString()));
        return okWith("data", o("algorInfo", info));
    }

    /** Similar groups: the listed ones, and one "NN01" group named after the class for every class without any. */
    JsonObject groups(Req r) {
        Map<String, List<JsonObject>> byClass = new LinkedHashMap<>();
        JsonArray classes = st.dict.getAsJsonArray("classes");
        for (int i = 1; i <= classes.size(); i++) byClass.put(String.valueOf(i), new ArrayList<>());
        for (JsonElement e : st.dict.getAsJsonArray("groups")) byClass.get(str(e.getAsJsonObject(), "typeCode")).add(e.getAsJsonObject());
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> c : byClass.entrySet()) {
            if (c.getValue().isEmpty()) {
                c.getValue().add(o("typeCode", c.getKey(), "groupCode", String.format("%02d01", Integer.parseInt(c.getKey())),
                        "name", classes.get(Integer.parseInt(c.getKey()) - 1).getAsString()));
            }
            for (JsonObject g : c.getValue()) {
                if ((r.s("typeCode").isEmpty() || r.s("typeCode").equals(c.getKey())) && str(g, "groupCode").startsWith(r.s("groupCode"))) all.add(g);
            }
        }
        return okWith("data", State.page(all, r));
    }

    JsonObject services(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.dict.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((r.s("typeCode").isEmpty() || r.s("typeCode").equals(str(g, "typeCode"))) && str(g, "groupCode").startsWith(r.s("groupCode"))
                    && str(g, "chineseName").contains(r.s("productName"))) all.add(g);
        }
        return okWith("data", State.page(all, r));
    }

    /** Graphic element codes whose parent is parentCode ("" = the first level). */
    JsonObject imageBasic(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.dict.getAsJsonArray("elements")) {
            JsonArray el = e.getAsJsonArray();
            if (el.get(1).getAsString().equals(r.s("parentCode"))) all.add(o("imageCode", el.get(0), "parentCode", el.get(1), "imageName", el.get(2)));
        }
        return okWith("data", State.page(all, r));
    }

    JsonObject serviceTypes(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : st.dict.getAsJsonArray("serviceTypes")) {
            JsonObject s = e.getAsJsonObject();
            if (r.i("grade", 0) > 0 && s.get("grade").getAsInt() != r.i("grade", 0)) continue;
            if (r.p.containsKey("parentID") && s.get("parentID").getAsInt() != r.i("parentID", -1)) continue;
            if (!str(s, "code").startsWith(r.s("code"))) continue;
            data.add(o("id", s.get("id"), "name", s.get("name"), "code", s.get("code"), "grade", s.get("grade")));
        }
        return okWith("data", data);
    }

    /** A commission request; serviceID 0 is the app's own "其他" entry. */
    JsonObject addTrust(Req r) {
        boolean known = r.i("serviceID", -1) == 0;
        for (JsonElement e : st.dict.getAsJsonArray("serviceTypes")) known |= e.getAsJsonObject().get("id").getAsInt() == r.i("serviceID", -1);
        if (!known) return fail(0, "委托事宜不存在");
        for (String k : new String[]{"content", "company", "contact", "telephone"}) if (r.s(k).isEmpty()) return fail(0, "委托信息不完整");
        JsonObject t = new JsonObject();
        for (String k : new String[]{"serviceID", "content", "company", "contact", "QQ", "telephone", "email"}) t.addProperty(k, r.s(k));
        t.addProperty("time", State.dt(st.now()));
        st.trusts.add(t);
        st.log(r.user, "提交在线委托：" + r.s("content"));
        return ok();
    }
}
