// Stand-in for OkGo's CookieJarImpl with an in-memory cookie store.
package com.lzy.okgo.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private final CookieStore cookieStore = new CookieStore();

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.save(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookieStore.getAllCookie()) {
            if (cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    /**
     * A class here that keeps cookies in a fixed in-memory list; in OkGo, CookieStore is an
     * interface with several implementations.
     */
    public static class CookieStore {
        private final List<Cookie> cookies = new ArrayList<>();

        synchronized void save(List<Cookie> newCookies) {
            for (Cookie cookie : newCookies) {
                for (int i = cookies.size() - 1; i >= 0; i--) {
                    Cookie old = cookies.get(i);
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) cookies.remove(i);
                }
                cookies.add(cookie);
            }
        }

        public synchronized List<Cookie> getAllCookie() {
            return new ArrayList<>(cookies);
        }
    }
}
