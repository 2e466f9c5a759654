/*
 * Converts between OkHttp Headers and other header forms. toHeaderList flattens Headers into
 * TokenInfo pairs, and mergeHeaders appends a map's entries onto existing Headers or builds new
 * ones from the map.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.token.TokenInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class HeaderUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static List<TokenInfo> toHeaderList(Headers headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, null, quickRedirect, true, 32932);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (headers == null) {
            return null;
        }
        List<TokenInfo> arrayList = new ArrayList<>();
        // names() yields each distinct name once and get returns that name's last value, so
        // repeated headers collapse. For example, X: a and X: b give a single TokenInfo(X, b).
        // Null headers give null and empty headers give an empty list.
        for (String str : headers.names()) {
            String value = headers.get(str);
            arrayList.add(new TokenInfo(str, value));
        }
        return arrayList;
    }

    public static Headers mergeHeaders(Map<String, String> map, Headers headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, headers}, null, quickRedirect, true, 32933);
        if (result.isSupported) {
            return (Headers) result.result;
        }
        // A null or empty map leaves headers untouched, so the result is null when headers was
        // null.
        if (map != null && !map.isEmpty()) {
            if (headers == null) {
                headers = Headers.of(map);
            } else {
                Headers.Builder builder = headers.newBuilder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // add appends rather than replaces. With existing A: 1 and a map entry A=2,
                    // the result carries both A: 1 and A: 2.
                    builder.add(entry.getKey(), entry.getValue());
                }
                headers = builder.build();
            }
            return headers;
        }
        return headers;
    }
}
