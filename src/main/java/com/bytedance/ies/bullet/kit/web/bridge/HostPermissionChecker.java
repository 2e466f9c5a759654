/*
 * Decides whether a bridge call is allowed, using two lists held by the bridge configuration it is
 * given. A call whose b value appears in config.n is allowed at once. Otherwise the host of the
 * URL string c is checked against config.m, but only when k is set and is not SECURE. A null host,
 * an empty m or a SECURE or null k all give false.
 */
package com.bytedance.ies.bullet.kit.web.bridge;

import android.net.Uri;

import com.bytedance.ies.web.jsbridge2.l;
import com.bytedance.sdk.xbridge.cn.auth.filter.c_2;

import kotlin.Metadata;

@Metadata
public final class HostPermissionChecker implements c_2 {
    public final l config;

    public HostPermissionChecker(l bridgeConfig) {
        this.config = bridgeConfig;
    }

    @Override
    public Boolean a(com.bytedance.sdk.xbridge.cn.protocol.a.a_2 call) {
        if (!this.config.n.isEmpty() && this.config.n.contains(call.b)) {
            return true;
        }
        String host = Uri.parse(call.c).getHost();
        if (host != null) {
            if (call.k != null && call.k != com.bytedance.sdk.xbridge.cn.a.c_2.a_2.SECURE
                    && !this.config.m.isEmpty()) {
                // With example.com in the list, a.example.com passes by suffix, but badexample.com
                // fails because the leading dot is part of the suffix.
                for (String allowedHost : this.config.m) {
                    // Exact host or any of its subdomains
                    if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
