/*
 * Reads one integer A/B setting, keyed by the PlayerConfig class, and turns it into a boolean.
 * INSTANCE acts as a no-argument function, so PlayerConfig can pass it straight to a lazy
 * initializer.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AbFlagReader extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AbFlagReader INSTANCE = new AbFlagReader();

    public AbFlagReader() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return readFlag();
    }

    /**
     * Returns true only when the setting equals 1, so 0, 2 or any other value reads as false. When
     * the patch proxy reports the call as supported, its boxed result is returned in place of this
     * check.
     */
    public final boolean readFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23770);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (AbSettingsManager.getInstance().getIntValue(PlayerConfig.class) == 1) {
            return true;
        }
        return false;
    }
}
