// Stand-in for the app's real backend (which can't be had here): image upload and a plain image recognition that works
// from the picture's main colours (nearest-colour records, their element codes, colour layers and their merges).
// Working replacement for the app's purposes; no canned answers.
package backend;

import static backend.State.fail;
import static backend.State.o;
import static backend.State.okWith;
import static backend.State.str;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ImageHandlers {
    private static final int MAX_SIDE = 512, LAYER_DISTANCE = 80;
    private final State st;

    ImageHandlers(State st) { this.st = st; }

    // ---- pictures

    static BufferedImage solid(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        return img;
    }

    static int mix(int a, int b, float t) {
        int r = Math.round(((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = Math.round(((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        return r << 16 | g << 8 | Math.round((a & 255) * (1 - t) + (b & 255) * t);
    }

    /** Decodes a PNG or JPEG, scaled down to at most MAX_SIDE pixels a side; null when it is not a picture. */
    static BufferedImage decode(byte[] data) throws IOException {
        BufferedImage src = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (src == null) return null;
        float k = Math.min(1f, (float) MAX_SIDE / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, Math.round(src.getWidth() * k)), h = Math.max(1, Math.round(src.getHeight() * k));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return img;
    }

    private static boolean background(int rgb) {
        return ((rgb >> 16) & 255) > 235 && ((rgb >> 8) & 255) > 235 && (rgb & 255) > 235;
    }

    /**
     * The picture's main colours, most frequent first, as {r, g, b, share}: pixels are binned by their top three bits per
     * channel, near-white counts as background, and bins with at least minShare of the rest are kept (at most six).
     */
    static List<float[]> palette(BufferedImage img, float minShare) {
        Map<Integer, long[]> bins = new HashMap<>();
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 128), total = 0;
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                int rgb = img.getRGB(x, y) & 0xFFFFFF;
                if (background(rgb)) continue;
                long[] s = bins.computeIfAbsent((rgb >> 21 & 7) << 6 | (rgb >> 13 & 7) << 3 | (rgb >> 5 & 7), k -> new long[4]);
                s[0] += rgb >> 16 & 255;
                s[1] += rgb >> 8 & 255;
                s[2] += rgb & 255;
                s[3]++;
                total++;
            }
        }
        List<float[]> out = new ArrayList<>();
        if (total == 0) {
            out.add(new float[]{255, 255, 255, 1});
            return out;
        }
        List<long[]> sorted = new ArrayList<>(bins.values());
        sorted.sort(Comparator.comparingLong((long[] s) -> s[3]).reversed());
        for (long[] s : sorted) {
            if (out.size() == 6 || (!out.isEmpty() && s[3] < minShare * total)) break;
            out.add(new float[]{(float) s[0] / s[3], (float) s[1] / s[3], (float) s[2] / s[3], (float) s[3] / total});
        }
        return out;
    }

    private static float distance(float[] c, int rgb) {
        float dr = c[0] - (rgb >> 16 & 255), dg = c[1] - (rgb >> 8 & 255), db = c[2] - (rgb & 255);
        return (float) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    private static int rgb(float[] c) { return Math.round(c[0]) << 16 | Math.round(c[1]) << 8 | Math.round(c[2]); }

    /** 0..100: how close the record's colour is to the nearest of the given colours (only the first when mainOnly); 0 from a distance of 200. */
    static float colourScore(List<float[]> colours, JsonObject mark, boolean mainOnly) {
        int rgb = Integer.parseInt(str(mark, "color").substring(1), 16);
        float best = 0;
        for (int i = 0; i < (mainOnly ? 1 : colours.size()); i++) best = Math.max(best, 100 * (1 - Math.min(1, distance(colours.get(i), rgb) / 200)));
        return best;
    }

    private List<State.Hit> nearest(BufferedImage img) {
        List<float[]> colours = palette(img, 0.2f);
        List<State.Hit> hits = new ArrayList<>();
        for (JsonObject m : st.marks) hits.add(new State.Hit(m, colourScore(colours, m, false)));
        hits.sort(Comparator.comparingDouble((State.Hit h) -> h.score).reversed());
        return hits;
    }

    private String url(Req r, String id) { return r.base + "img/" + id + ".png"; }

    private BufferedImage image(String id) { return st.images.get(id.replaceFirst("\\.[^.]*$", "").trim()); }

    // ---- endpoints

    JsonObject upload(Req r) throws IOException {
        BufferedImage img = decode(r.files.get("file"));
        if (img == null) return fail(0, "请上传PNG或JPEG图片");
        String id = "u" + st.nextId();
        st.images.put(id, img);
        return okWith("SrcImgID", id, "url", url(r, id));
    }

    /**
     * Picture to words and element codes: the records nearest in colour give the keywords (isAutoImgToWord 1) and, for every
     * record at least 60% alike, its element codes with the pictures of the records that carry them (isAutoImgToImgbasic 1).
     */
    JsonObject graphTranslation(Req r) {
        BufferedImage img = image(r.s("SrcImgID"));
        if (img == null) return fail(0, "图片不存在，请重新上传");
        List<State.Hit> hits = nearest(img);
        State.Hit top = hits.get(0);
        boolean alike = top.score >= 60;
        boolean words = r.i("isAutoImgToWord", 1) == 1 && alike;
        Map<String, JsonArray> codes = new LinkedHashMap<>();
        if (r.i("isAutoImgToImgbasic", 1) == 1) {
            for (State.Hit h : hits) {
                if (h.score < 60) break;
                for (String c : str(h.rec, "codes").split(";")) if (codes.size() < 6) codes.computeIfAbsent(c, k -> new JsonArray());
            }
            for (JsonObject m : st.marks) {
                for (String c : str(m, "codes").split(";")) {
                    JsonArray pics = codes.get(c);
                    if (pics != null && pics.size() < 6) pics.add(url(r, "m" + str(m, "MarkNo")));
                }
            }
        }
        JsonArray imgData = new JsonArray();
        for (Map.Entry<String, JsonArray> e : codes.entrySet()) {
            imgData.add(o("imgType", e.getKey(), "imgTypeDes", st.elementName(e.getKey()), "markImgList", e.getValue()));
        }
        return okWith("data", o("keyWordCn", words ? str(top.rec, "MarkShowName") : r.s("cnContent"),
                "keyWordEn", words ? str(top.rec, "MarkSeriesName") : r.s("enContent"), "imgData", imgData,
                "Approximation", Math.round(top.score * 10) / 10f));
    }

    /** Which main colour (0-based) each pixel belongs to, -1 for background and outliers. */
    private static int[] layers(BufferedImage img, List<float[]> colours) {
        int[] idx = new int[img.getWidth() * img.getHeight()];
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y) & 0xFFFFFF, best = -1;
                float bestD = LAYER_DISTANCE;
                for (int i = 0; i < colours.size() && !background(rgb); i++) {
                    float d = distance(colours.get(i), rgb);
                    if (d < bestD) { bestD = d; best = i; }
                }
                idx[y * img.getWidth() + x] = best;
            }
        }
        return idx;
    }

    /** A copy of img keeping only the pixels of the chosen colour layers (others white). */
    private static BufferedImage keep(BufferedImage img, int[] idx, boolean[] chosen) {
        BufferedImage out = solid(0xFFFFFF, img.getWidth(), img.getHeight());
        for (int i = 0; i < idx.length; i++) {
            if (idx[i] >= 0 && chosen[idx[i]]) out.setRGB(i % img.getWidth(), i / img.getWidth(), img.getRGB(i % img.getWidth(), i / img.getWidth()));
        }
        return out;
    }

    /** Splits the picture into its main colours: one layer picture per colour. */
    JsonObject partition(Req r) {
        String id = r.s("SrcImgID").replaceFirst("\\.[^.]*$", "");
        BufferedImage img = image(id);
        if (img == null) return fail(0, "图片不存在，请重新上传");
        List<float[]> colours = palette(img, 0.01f);
        int[] idx = layers(img, colours);
        JsonArray colour = new JsonArray(), layers = new JsonArray();
        for (int i = 0; i < colours.size(); i++) {
            boolean[] chosen = new boolean[colours.size()];
            chosen[i] = true;
            st.images.put(id + "_p" + (i + 1), keep(img, idx, chosen));
            colour.add(o("colorData", String.format("#%06X", rgb(colours.get(i)))));
            layers.add(o("defImageUrl", url(r, id + "_p" + (i + 1))));
        }
        return okWith("data", o("url", url(r, id), "color", colour, "defimage", layers));
    }

    /** Num "1;3|2": one new picture per group, combining the chosen colour layers (1-based, as imgPartition listed them). */
    JsonObject merge(Req r) {
        String id = r.s("SrcImgID").replaceFirst("\\.[^.]*$", "");
        BufferedImage img = image(id);
        if (img == null) return fail(0, "图片不存在，请重新上传");
        List<float[]> colours = palette(img, 0.01f);
        int[] idx = layers(img, colours);
        JsonArray urls = new JsonArray();
        for (String group : r.s("Num").split("\\|")) {
            boolean[] chosen = new boolean[colours.size()];
            for (String n : group.split(";")) {
                try {
                    int k = Integer.parseInt(n.trim()) - 1;
                    if (k < 0 || k >= chosen.length) return fail(0, "颜色编号不存在：" + n);
                    chosen[k] = true;
                } catch (NumberFormatException e) {
                    return fail(0, "组合格式错误：" + group);
                }
            }
            String mergedId = id + "_g" + st.nextId();
            st.images.put(mergedId, keep(img, idx, chosen));
            urls.add(o("imgUrl", url(r, mergedId)));
        }
        return okWith("data", o("url", urls));
    }

    /** The TopCount record pictures nearest in colour to the given pictures (ImgIDs, else SrcImgID). */
    JsonObject similar(Req r) {
        List<float[]> colours = new ArrayList<>();
        for (String id : (r.s("ImgIDs").isEmpty() ? r.s("SrcImgID") : r.s("ImgIDs")).split(";")) {
            BufferedImage img = image(id);
            if (img != null) colours.addAll(palette(img, 0.2f));
        }
        if (colours.isEmpty()) return fail(0, "图片不存在，请重新上传");
        List<State.Hit> hits = new ArrayList<>();
        for (JsonObject m : st.marks) hits.add(new State.Hit(m, colourScore(colours, m, false)));
        hits.sort(Comparator.comparingDouble((State.Hit h) -> h.score).reversed());
        JsonArray urls = new JsonArray();
        for (int i = 0; i < Math.min(r.i("TopCount", 12), hits.size()); i++) urls.add(o("imgUrl", url(r, "m" + str(hits.get(i).rec, "MarkNo"))));
        return okWith("data", o("url", urls));
    }
}
