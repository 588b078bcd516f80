package com.evtevio.guofang.model.webhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Description: Cookie池接口
 */

public interface CookieStore {
    /**
     * 保存Cookie
     */
    void saveCookie(HttpUrl url, Cookie cookie);

    /**
     * Bulk form for all cookies received from one URL. Lookups by baseUrl return what was saved
     * under it.
     */
    void saveCookie(HttpUrl baseUrl, List<Cookie> cookies);

    /**
     * 加载Cookie
     */
    List<Cookie> loadCookie(HttpUrl baseUrl);

    /**
     * 获取Cookie
     */
    List<Cookie> getCookie(HttpUrl baseUrl);

    /**
     * 获取缓存Cookie
     */
    List<Cookie> getAllCookie();

    /**
     * 移除对应的Cookie
     */
    boolean removeCookie(HttpUrl baseUrl, Cookie cookie);

    /**
     * 移除对应baseurl的cookie
     */
    boolean removeCookie(HttpUrl baseUrl);

    /**
     * remove all of cookies in the cookie jar
     */
    boolean removeAllCookie();
}
