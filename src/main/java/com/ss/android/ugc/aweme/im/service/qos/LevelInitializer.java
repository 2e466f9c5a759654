/*
 * Lazy initializer behind ImAbFlags. readLevel returns the proxy's Integer when supported,
 * otherwise the int setting keyed by ImAbFlags. invoke boxes that int for the Lazy, and ImAbFlags
 * compares it against its thresholds.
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
public final class LevelInitializer extends Lambda implements Function0 {
    public static final LevelInitializer INSTANCE = new LevelInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LevelInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readLevel();
    }

    public final int readLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31083);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Nothing here catches errors, so an exception from the settings manager propagates
        // through the Lazy's getValue to the ImAbFlags caller.
        return AbSettingsManager.getInstance().getIntValue(ImAbFlags.class);
    }
}
