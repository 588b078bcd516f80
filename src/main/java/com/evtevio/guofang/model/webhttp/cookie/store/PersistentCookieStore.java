/*
 * Keeps OkHttp cookies in SharedPreferences, one entry per host, whose value is Base64 text of a
 * Java-serialized list of SerializableHttpCookie. Each save reads the host's list, replaces any
 * cookie with the same name, domain and path, and writes the whole list back. Each load also drops
 * expired cookies from storage. Saves, loads and single-cookie removal lock on the class, so their
 * read-modify-write of one host never interleaves, even across instances.
 */
package com.evtevio.guofang.model.webhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evtevio.guofang.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Description: 持久化的Cookie池，按host保存在 SharedPreferences（cookie_store）中，
 * 所以新建的实例也能读到之前保存的Cookie
 */
public class PersistentCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "cookie_store";
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore() {
        cookiePrefs = MyApplication.getContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void saveCookie(HttpUrl url, Cookie cookie) {
        // The lock is the class object, not the instance, because every instance works on the same
        // preferences file.
        synchronized (PersistentCookieStore.class) {
            List<Cookie> cookies = getCookie(url);
            // Removing first makes a cookie with the same name, domain and path replace the stored
            // one, and the new one goes to the end of the list.
            removeSame(cookies, cookie);
            cookies.add(cookie);
            write(url.host(), cookies);
        }
    }

    @Override
    public void saveCookie(HttpUrl baseUrl, List<Cookie> cookies) {
        synchronized (PersistentCookieStore.class) {
            List<Cookie> saved = getCookie(baseUrl);
            // Each cookie is matched against the growing list, so a later cookie in the same batch
            // with the same name, domain and path also replaces an earlier one from that batch.
            for (Cookie cookie : cookies) {
                removeSame(saved, cookie);
                saved.add(cookie);
            }
            // Stored under the request host only: a cookie set by a.example.com is read back only
            // for a.example.com, even if its domain covers b.example.com.
            write(baseUrl.host(), saved);
        }
    }

    /**
     * Cookies saved under the url's host that have not expired and match the url.
     */
    @Override
    public List<Cookie> loadCookie(HttpUrl baseUrl) {
        synchronized (PersistentCookieStore.class) {
            List<Cookie> saved = getCookie(baseUrl);
            List<Cookie> valid = new ArrayList<>();
            List<Cookie> result = new ArrayList<>();
            // Cookies without an expiry carry OkHttp's far-future expiresAt, so they pass this
            // check and survive restarts.
            long now = System.currentTimeMillis();
            for (Cookie cookie : saved) {
                // valid keeps every unexpired cookie for storage, while result keeps only those
                // that also match the URL by domain, path and secure flag, so a non-matching
                // cookie stays stored.
                if (cookie.expiresAt() > now) {
                    valid.add(cookie);
                    if (cookie.matches(baseUrl)) {
                        result.add(cookie);
                    }
                }
            }
            // Writing only when something expired avoids a preferences commit on every request.
            if (valid.size() != saved.size()) {
                write(baseUrl.host(), valid);
            }
            return result;
        }
    }

    @Override
    public List<Cookie> getCookie(HttpUrl baseUrl) {
        // A host with no entry gives an empty list; either way the list is new and mutable, so
        // callers may change it before writing.
        return read(cookiePrefs.getString(baseUrl.host(), null));
    }

    @Override
    public List<Cookie> getAllCookie() {
        List<Cookie> cookies = new ArrayList<>();
        // Expired cookies appear here until a load for their host drops them.
        for (Object value : cookiePrefs.getAll().values()) {
            cookies.addAll(read((String) value));
        }
        return cookies;
    }

    @Override
    public boolean removeCookie(HttpUrl baseUrl, Cookie cookie) {
        synchronized (PersistentCookieStore.class) {
            List<Cookie> cookies = getCookie(baseUrl);
            // No cookie with the same name, domain and path: returns false and leaves storage
            // untouched.
            if (!removeSame(cookies, cookie)) {
                return false;
            }
            write(baseUrl.host(), cookies);
            return true;
        }
    }

    @Override
    public boolean removeCookie(HttpUrl baseUrl) {
        return cookiePrefs.edit().remove(baseUrl.host()).commit();
    }

    @Override
    public boolean removeAllCookie() {
        return cookiePrefs.edit().clear().commit();
    }

    /**
     * Removes from the list the cookie with the same name, domain and path.
     */
    private static boolean removeSame(List<Cookie> cookies, Cookie cookie) {
        // Only the first match is removed; since every save removes before adding, a host's list
        // holds at most one such cookie.
        for (int i = 0; i < cookies.size(); i++) {
            Cookie c = cookies.get(i);
            if (c.name().equals(cookie.name()) && c.domain().equals(cookie.domain()) && c.path().equals(cookie.path())) {
                cookies.remove(i);
                return true;
            }
        }
        return false;
    }

    private void write(String host, List<Cookie> cookies) {
        ArrayList<SerializableHttpCookie> list = new ArrayList<>();
        for (Cookie cookie : cookies) {
            list.add(new SerializableHttpCookie(cookie));
        }
        try {
            // On any failure the stack trace is printed and the host's previously stored value
            // stays as it was.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(list);
            oos.close();
            // NO_WRAP keeps the Base64 text on one line and matches the flag read() decodes with.
            cookiePrefs.edit().putString(host, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Cookie> read(String encoded) {
        List<Cookie> cookies = new ArrayList<>();
        if (encoded == null) {
            return cookies;
        }
        try {
            // Bad Base64, an unreadable stream or a failing conversion is printed and swallowed,
            // and the method returns an empty or partly filled list.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            for (SerializableHttpCookie cookie : (List<SerializableHttpCookie>) ois.readObject()) {
                cookies.add(cookie.getCookie());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookies;
    }
}
