/*
 * Returns a mutable static expiry of 1800 seconds, which is 30 minutes, read fresh on each call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Metadata;

@Metadata
public final class ExpireTimeConfig {
    @com.bytedance.ies.abmock.a.a_2
    public static long expireSeconds = 1800;
    public static final ExpireTimeConfig instance = new ExpireTimeConfig();

    public final long getExpireSeconds() {
        return expireSeconds;
    }
}
