/*
 * Lazy body for ImModeExperiment.modeMatchLazy: returns true when
 * a_2.a().b(ImModeExperiment.class) equals ImModeExperiment.instance.getMode().
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeMatchProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ModeMatchProvider INSTANCE = new ModeMatchProvider();

    public ModeMatchProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(provideModeMatch());
    }

    public final boolean provideModeMatch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10297);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // getMode is read at this moment, so only the mode at first access counts; with mode 1, a
        // returned 1 gives true and 0 or 2 gives false.
        if (imsaas.com.bytedance.a.a.a_2.a().b(ImModeExperiment.class) == ImModeExperiment.instance.getMode()) {
            return true;
        }
        return false;
    }
}
