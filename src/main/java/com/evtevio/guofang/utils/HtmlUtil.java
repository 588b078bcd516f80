/*
 * Converts an HTML string to styled text, using the mode-taking Html.fromHtml on API 24 and later
 * and the single-argument form on older versions.
 */
package com.evtevio.guofang.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Html文本
 */
public class HtmlUtil {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
