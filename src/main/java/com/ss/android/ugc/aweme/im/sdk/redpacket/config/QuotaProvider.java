/*
 * A zero-argument function that reads the integer AB setting keyed by QuotaGate's class and boxes
 * it. QuotaGate caches that value lazily and unboxes it through Number.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QuotaProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final QuotaProvider INSTANCE = new QuotaProvider();

    public QuotaProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return (Integer) AbSettingsManager.getInstance().getIntValue(QuotaGate.class);
    }
}
