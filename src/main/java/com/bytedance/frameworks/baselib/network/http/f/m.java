// Part of the network base library (baselib.network).
// URL helper: a(url, params) splits a URL into its scheme, host and port part and its path, and
// puts its query parameters into params.
package com.bytedance.frameworks.baselib.network.http.f;

import android.net.Uri;
import android.util.Pair;

import java.util.Map;

public final class m {
    private m() {
    }

    public static Pair<String, String> a(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        StringBuilder domain = new StringBuilder();
        if (uri.getHost() != null) {
            if (uri.getScheme() != null) {
                domain.append(uri.getScheme()).append("://");
            }
            domain.append(uri.getHost());
            if (uri.getPort() > 0) {
                domain.append(':').append(uri.getPort());
            }
        }
        if (params != null) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return new Pair<>(domain.toString(), uri.getPath());
    }
}
