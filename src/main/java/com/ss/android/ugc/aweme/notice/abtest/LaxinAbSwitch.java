/*
 * Exposes an A/B test integer read once from AbTestClient at class initialization; isEnabled is
 * true only when that value is exactly 1.
 */
package com.ss.android.ugc.aweme.notice.abtest;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;

@Metadata
public final class LaxinAbSwitch {
    public static final LaxinAbSwitch INSTANCE = new LaxinAbSwitch();
    public static final int abValue = AbTestClient.getInstance().getIntValue(LaxinAbSwitch.class);

    public static final boolean isEnabled() {
        return abValue == 1;
    }
}
