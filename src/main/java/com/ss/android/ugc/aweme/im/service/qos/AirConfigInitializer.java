/*
 * Builds the AirConfig that AirConfigHolder caches. It reads the settings value keyed by
 * AirConfigHolder and casts it. When the read throws, the value is null or the cast fails, it
 * falls back to the holder's defaultConfig, so the Lazy never receives null.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import com.ss.android.ugc.aweme.im.service.qos.AirConfigHolder.AirConfig;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AirConfigInitializer extends Lambda<AirConfig> implements Function0<AirConfig> {
    public static final AirConfigInitializer INSTANCE = new AirConfigInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public AirConfigInitializer() {
        super(0);
    }

    @Override
    public final AirConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31112);
        if (!proxy.isSupported) {
            AirConfig airConfig;
            try {
                Object value = AbSettingsManager.getInstance().getValue(AirConfigHolder.class);
                // A null value is turned into a TypeCastException, so the catch below handles it
                // like a failed read and returns the default.
                if (value != null) {
                    airConfig = (AirConfig) value;
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            } catch (Throwable unused) {
                airConfig = AirConfigHolder.INSTANCE.getDefaultConfig();
            }
            return airConfig;
        }
        return (AirConfig) proxy.result;
    }
}
