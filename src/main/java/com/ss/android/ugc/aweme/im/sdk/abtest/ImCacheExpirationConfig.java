/*
 * Fetches a RelationFetchFrequencyConfig object from AbTestClient under this class key, and falls
 * back to defaultConfig when the lookup or the cast throws. Nothing is cached: every getConfig
 * call queries the client again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

@kotlin.Metadata
public final class ImCacheExpirationConfig {
    /**
     * Shared fallback, built once; its four long arguments are passed by position, the first
     * 259200 and the other three 0.
     */
    public static final RelationFetchFrequencyConfig defaultConfig = new RelationFetchFrequencyConfig(259200L, 0L, 0L, 0L);
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImCacheExpirationConfig INSTANCE = new ImCacheExpirationConfig();

    public final RelationFetchFrequencyConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10613);
        if (result.isSupported) {
            return (RelationFetchFrequencyConfig) result.result;
        }
        RelationFetchFrequencyConfig config;
        try {
            // Only a thrown exception, including a ClassCastException from the cast, selects
            // defaultConfig; a null returned by the client is passed through as null.
            config = (RelationFetchFrequencyConfig) AbTestClient.getInstance().getObjectValue(ImCacheExpirationConfig.class);
        } catch (Throwable th) {
            config = defaultConfig;
        }
        return config;
    }
}
