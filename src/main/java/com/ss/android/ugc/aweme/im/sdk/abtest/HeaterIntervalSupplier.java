/*
 * Converts the integer heater setting from AbTestClient into a millisecond interval for
 * ImHeaterIntervalConfig's lazy field. It logs the raw value before converting it.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HeaterIntervalSupplier extends Lambda<Long> implements Function0<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance wrapped by the lazy in ImHeaterIntervalConfig, so the read and the log line
     * happen once per loaded class.
     */
    public static final HeaterIntervalSupplier INSTANCE = new HeaterIntervalSupplier();

    public HeaterIntervalSupplier() {
        super(0);
    }

    @Override
    public final Long invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10358);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // The raw value is read from AbTestClient under the ImHeaterIntervalConfig key.
        int b = AbTestClient.getInstance().getIntValue(ImHeaterIntervalConfig.class);
        AppLogger.log("heater time  " + b);
        // Configured in seconds; non-positive values fall back to ten minutes.
        if (b <= 0) {
            return Long.valueOf(600000L);
        }
        // Multiplying by a long literal widens before the product is formed, so a large second
        // count cannot overflow int; for example, 30 becomes 30000 ms.
        return Long.valueOf(b * 1000L);
    }
}
