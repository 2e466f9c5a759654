/*
 * Lazy initializer for SpecialLevel. readLevel returns the proxy's Integer when supported,
 * otherwise the int setting keyed by SpecialLevel, and invoke boxes it for the Lazy.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SpecialLevelInitializer extends Lambda implements Function0 {
    public static final SpecialLevelInitializer INSTANCE = new SpecialLevelInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpecialLevelInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readLevel();
    }

    public final int readLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31098);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // There is no range check or catch, so any int passes through and SpecialLevel decides
        // whether it is 3 or 5.
        return AbSettingsManager.getInstance().getIntValue(SpecialLevel.class);
    }
}
