// Stands for the maker's network client SDK (ies.net.okhttp): an OkHttp cookie jar that keeps
// cookies in a java.net.CookieHandler, so OkHttp and the other stacks of the app share them.
package com.bytedance.ies.net.okhttp;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieHandlerJar implements CookieJar {
    private final CookieHandler cookieHandler;

    public CookieHandlerJar(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookieHandler == null) {
            return;
        }
        List<String> headers = new ArrayList<>();
        for (Cookie cookie : cookies) {
            headers.add(cookie.toString());
        }
        try {
            // All cookies go to the handler as one Set-Cookie list. An IOException from the
            // handler drops them silently.
            cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", headers));
        } catch (IOException ignored) {
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        if (cookieHandler == null) {
            return Collections.emptyList();
        }
        Map<String, List<String>> found;
        try {
            found = cookieHandler.get(url.uri(), new HashMap<String, List<String>>());
        } catch (IOException e) {
            return Collections.emptyList();
        }
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : found.entrySet()) {
            String key = entry.getKey();
            if (!"Cookie".equalsIgnoreCase(key) && !"Cookie2".equalsIgnoreCase(key)) {
                continue;
            }
            for (String header : entry.getValue()) {
                // Each name=value pair is parsed against the request url. Domain, path and expiry
                // therefore default from that url, not from what was first saved.
                for (String pair : header.split(";")) {
                    Cookie cookie = Cookie.parse(url, pair.trim());
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
        }
        return cookies;
    }
}
