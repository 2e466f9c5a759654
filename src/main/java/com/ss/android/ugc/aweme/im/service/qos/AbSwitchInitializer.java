/*
 * Zero-argument Kotlin function that yields the int level stored in the settings manager under the
 * AbSwitches key. AbSwitches wraps its single INSTANCE in a Lazy, so the read normally runs once,
 * on the first level check, and invoke boxes readLevel's int for that Lazy.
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
public final class AbSwitchInitializer extends Lambda implements Function0 {
    public static final AbSwitchInitializer INSTANCE = new AbSwitchInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public AbSwitchInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readLevel();
    }

    public final int readLevel() {
        // When the proxy reports isSupported, its Integer result is returned in place of the
        // settings read.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31089);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return AbSettingsManager.getInstance().getIntValue(AbSwitches.class);
    }
}
