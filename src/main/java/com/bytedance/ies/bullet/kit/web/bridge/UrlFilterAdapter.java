/*
 * Adapts a WebConfig.UrlFilter to the bridge library's URL check interface. Both the URL-only and
 * the host-plus-URL overloads are passed to the filter unchanged, and JsBridgeBuilder.build
 * registers the adapter only when a filter is set.
 */
package com.bytedance.ies.bullet.kit.web.bridge;

import com.bytedance.ies.web.jsbridge2.m;

import kotlin.Metadata;

@Metadata
public final class UrlFilterAdapter implements m.c_2 {
    public final WebConfig.UrlFilter urlFilter;

    public UrlFilterAdapter(WebConfig.UrlFilter filter) {
        this.urlFilter = filter;
    }

    @Override
    public boolean a(String url) {
        return this.urlFilter.isAllowed(url);
    }

    @Override
    public boolean a(String host, String url) {
        return this.urlFilter.isAllowed(host, url);
    }
}
