/*
 * Builds the effect platform that the sticker editor uses. The one-argument overload calls the
 * mask-based overload, which fills in defaults for enabled and configure and then calls the
 * three-argument form. That form creates a factory, puts the context into a new request builder,
 * lets the optional configure lambda adjust the builder, and asks the factory to create the
 * platform with the enabled flag.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.ve.EffectPlatformFactory;
import com.ss.android.ugc.sicily.publish.edit.ve.EffectRequestBuilder;
import com.ss.android.ugc.sicily.publish.edit.ve.IEffectPlatformFactory;
import com.ss.android.ugc.sicily.publish.edit.ve.VeEditCallback;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class EffectPlatformProvider {
    public static ChangeQuickRedirect quickRedirect;

    public static final VeEditCallback createEffectPlatform(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 60564);
        // Example: mask 4 keeps the passed enabled value of true and replaces configure with null,
        // so the result equals createEffectPlatform(context, true, null).
        return proxy.isSupported ? (VeEditCallback) proxy.result : createEffectPlatform(context, true, null, 4, null);
    }

    public static final VeEditCallback createEffectPlatform(Context context, boolean enabled, Function1<? super EffectRequestBuilder, Unit> configure) {
        // The boolean is boxed as a Byte of 1 or 0 for the hotfix argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Byte.valueOf(enabled ? (byte) 1 : (byte) 0), configure}, null, quickRedirect, true, 60569);
        if (proxy.isSupported) {
            return (VeEditCallback) proxy.result;
        }
        IEffectPlatformFactory createIEffectPlatformFactorybyMonsterPlugin = EffectPlatformFactory.createIEffectPlatformFactorybyMonsterPlugin(false);
        EffectRequestBuilder effectRequestBuilder = new EffectRequestBuilder();
        effectRequestBuilder.setContext(context);
        // With a null configure, the builder carries only the context.
        if (configure != null) {
            configure.invoke(effectRequestBuilder);
        }
        return createIEffectPlatformFactorybyMonsterPlugin.create(effectRequestBuilder, enabled);
    }

    // Applies the defaults selected by the bits of mask: bit 2 for enabled, bit 4 for configure
    public static VeEditCallback createEffectPlatform(Context context, boolean enabled, Function1 configure, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Byte.valueOf(enabled ? (byte) 1 : (byte) 0), configure, Integer.valueOf(mask), marker}, null, quickRedirect, true, 60567);
        if (proxy.isSupported) {
            return (VeEditCallback) proxy.result;
        }
        // Example: mask 2 forces enabled to true but keeps the given configure; mask 6 applies
        // both defaults, giving true and null.
        return createEffectPlatform(context, (mask & 2) != 0 ? true : enabled, (mask & 4) != 0 ? null : configure);
    }
}
