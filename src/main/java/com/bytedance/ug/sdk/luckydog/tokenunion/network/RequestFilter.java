package com.bytedance.ug.sdk.luckydog.tokenunion.network;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionService;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;

import java.util.Set;

/**
 * Picks the requests that get the token params: those whose path starts with one of the host's
 * path prefixes. A ":name" segment in a prefix stands for any value, so the prefix is matched up
 * to it.
 */
public class RequestFilter {
    public static boolean shouldIntercept(Request request) {
        if (request == null || TextUtils.isEmpty(request.getUrl())) {
            return false;
        }
        TokenUnionService service = TokenUnionManager.getInstance().options == null ? null : TokenUnionManager.getInstance().options.listener;
        Set<String> prefixes = service == null ? null : service.getKeySet();
        if (prefixes == null || prefixes.isEmpty()) {
            return false;
        }
        String path = Uri.parse(request.getUrl()).getPath();
        if (path == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (TextUtils.isEmpty(prefix)) {
                continue;
            }
            int colon = prefix.indexOf(':');
            String fixed = colon >= 0 ? prefix.substring(0, colon) : prefix;
            if (path.startsWith(fixed)) {
                return true;
            }
        }
        return false;
    }
}
