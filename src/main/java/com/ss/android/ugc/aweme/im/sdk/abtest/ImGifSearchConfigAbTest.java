/*
 * Fetches an ImGifSearchConfig from AbTestClient on every getConfig call, with no caching. When no
 * usable config is obtained, it substitutes a shared default that holds interval 86400000.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;

@Metadata
public final class ImGifSearchConfigAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImGifSearchConfigAbTest INSTANCE;

    /**
     * A single instance is created in the static block and returned for every fallback.
     */
    public static final ImGifSearchConfig DEFAULT_CONFIG;

    static {
        ImGifSearchConfigAbTest imGifSearchConfigAbTest = new ImGifSearchConfigAbTest();
        INSTANCE = imGifSearchConfigAbTest;
        DEFAULT_CONFIG = new ImGifSearchConfig(86400000);
    }

    public final ImGifSearchConfig getConfig() {
        ImGifSearchConfig imGifSearchConfig = null;
        // A supported patch result is returned before the client is queried.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10380);
        if (proxy.isSupported) {
            return (ImGifSearchConfig) proxy.result;
        }
        try {
            // The cast sits inside the try, so a ClassCastException from an unexpected config type
            // is caught like any other Throwable.
            imGifSearchConfig = (ImGifSearchConfig) AbTestClient.getInstance().getConfig(ImGifSearchConfigAbTest.class);
        } catch (Throwable th) {
            // falls back to the default config below
        }
        // A null from the client and a caught failure both yield the same DEFAULT_CONFIG instance
        // rather than a new object each time.
        return imGifSearchConfig == null ? DEFAULT_CONFIG : imGifSearchConfig;
    }
}
