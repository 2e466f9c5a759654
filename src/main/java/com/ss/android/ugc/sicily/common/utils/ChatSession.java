/*
 * Builds a URL, or a bare query string, from a base and an ordered list of name/value pairs. The
 * addParam calls append to the shared params list and return this, so they chain. build, or
 * toString, which delegates to it, then percent-encodes every pair with the current encoding and
 * joins them onto the base. Each method first asks PatchProxy and, when the result reports
 * isSupported, returns that result instead of running its own body.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class ChatSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public final String baseUrl;
    /**
     * Kept in insertion order, and duplicate names are not merged, so a name appears once per
     * addParam call.
     */
    public final List<Pair<String, String>> params;
    /**
     * Charset name passed to encode on each build. It starts as UTF-8 and may be reassigned
     * between calls: null means ISO-8859-1, and "null_encoding" means the text is left unencoded.
     */
    public String encoding;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49674);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return build();
    }

    public ChatSession(String str) {
        this.baseUrl = str;
        this.encoding = "UTF-8";
        this.params = new ArrayList<>();
    }

    public final String buildQuery(List<Pair<String, String>> list, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, str}, this, changeQuickRedirect, false, 49670);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        for (Pair<String, String> pair : list) {
            String encode = encode(pair.getFirst(), str);
            String second = pair.getSecond();
            // A null value still emits its name, as "name=" with nothing after the equals sign.
            String encode2 = second == null ? "" : encode(second, str);
            // The separator goes only before the second and later pairs, so [(a,1),(b,2)] gives
            // "a=1&b=2".
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(encode);
            sb.append("=");
            sb.append(encode2);
        }
        return sb.toString();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final String encode(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 49675);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            if (str2 == null) {
                str = URLEncoder.encode(str, "ISO-8859-1");
            } else if (!Intrinsics.areEqual((Object) str2, (Object) "null_encoding")) {
                str = URLEncoder.encode(str, str2);
            }
            return str;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked IllegalArgumentException, so
            // callers of build need no checked-exception handling.
            throw new IllegalArgumentException(e);
        }
    }

    public final ChatSession addParam(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 49672);
        if (proxy.isSupported) {
            return (ChatSession) proxy.result;
        }
        // The int is stored as its decimal text, so addParam("page", 3) and addParam("page", "3")
        // give the same pair.
        this.params.add(new Pair<>(str, String.valueOf(i)));
        return this;
    }

    public final ChatSession addParam(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 49673);
        if (proxy.isSupported) {
            return (ChatSession) proxy.result;
        }
        this.params.add(new Pair<>(str, str2));
        return this;
    }

    public final String build() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49676);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // With no params the base is returned as is, even when it is empty.
        if (this.params.isEmpty()) {
            return this.baseUrl;
        }
        String buildQuery = buildQuery(this.params, this.encoding);
        if (this.baseUrl.length() == 0) {
            return buildQuery;
        }
        // Example: base "/feed" with q="a b" gives "/feed?q=a+b", while base "/feed?x=1" gives
        // "/feed?x=1&q=a+b", because a '?' already present means the query is only extended.
        if (StringsKt.indexOf(this.baseUrl, '?', 0, false) >= 0) {
            return this.baseUrl + "&" + buildQuery;
        }
        return this.baseUrl + "?" + buildQuery;
    }
}
