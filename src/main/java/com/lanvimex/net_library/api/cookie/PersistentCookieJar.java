/*
 * Stores cookies per host for OkHttp. saveFromResponse merges a reply's cookies into the host's
 * map and writes the whole map to SharedPreferences. loadForRequest returns the matching cookies
 * that have not expired. getCookies fills the in-memory cache from SharedPreferences on a host's
 * first use, so the stored copy is read once per host and memory is used after that.
 */
package com.lanvimex.net_library.api.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lanvimex.net_library.XBaseRetrofitConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies per host, kept in memory and in SharedPreferences (one entry per host), so the session
 * survives a restart.
 */
public class PersistentCookieJar implements CookieJar {

    /**
     * Built when the jar is built, so XBaseRetrofitConfig's application must already be set.
     */
    private final SharedPreferences preferences = XBaseRetrofitConfig.getApplication()
            .getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);

    /**
     * Maps host, then cookieKey, to cookie; both public methods are synchronized because they
     * share this map.
     */
    private final Map<String, Map<String, Cookie>> hostCookies = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> stored = getCookies(url.host());
        // A cookie replaces the one of the same name, domain and path; an expired one deletes it
        for (Cookie cookie : cookies) {
            // e.g. a cookie sent with Max-Age=0 has an expiry in the past and removes the stored
            // one.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                stored.remove(cookieKey(cookie));
            } else {
                stored.put(cookieKey(cookie), cookie);
            }
        }
        // The host's whole map is written each time, so the stored entry matches memory.
        ArrayList<SerializableOkHttpCookies> list = new ArrayList<>();
        for (Cookie cookie : stored.values()) {
            list.add(new SerializableOkHttpCookies(cookie));
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(list);
            out.close();
            preferences.edit().putString(url.host(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            // only in memory then
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // Only cookies saved under this exact host are checked; expired ones are left out here but
        // stay in the map until a reply replaces or deletes them.
        for (Cookie cookie : getCookies(url.host()).values()) {
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * The host's cookies, read from SharedPreferences the first time; unreadable data counts as none.
     */
    private Map<String, Cookie> getCookies(String host) {
        Map<String, Cookie> stored = hostCookies.get(host);
        if (stored == null) {
            stored = new HashMap<>();
            String saved = preferences.getString(host, null);
            if (saved != null) {
                try {
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)));
                    for (Object item : (List<?>) in.readObject()) {
                        Cookie cookie = ((SerializableOkHttpCookies) item).getCookies();
                        stored.put(cookieKey(cookie), cookie);
                    }
                } catch (IOException | ClassNotFoundException e) {
                    // A partly read list is dropped, so the host starts with no cookies.
                    stored.clear();
                }
            }
            hostCookies.put(host, stored);
        }
        return stored;
    }

    private static String cookieKey(Cookie cookie) {
        // e.g. name sid, domain d and path / give sid@d/.
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
