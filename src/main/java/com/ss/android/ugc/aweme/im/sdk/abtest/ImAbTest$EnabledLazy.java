/*
 * Derives ImAbTest's cached enabled flag from its mode: modes 1 and 2 count as enabled, and every
 * other value counts as disabled.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImAbTest$EnabledLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTest$EnabledLazy INSTANCE = new ImAbTest$EnabledLazy();

    public ImAbTest$EnabledLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        // A supported patch result replaces the mode check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10367);
        if (proxy.isSupported) {
            return Boolean.valueOf(((Boolean) proxy.result).booleanValue());
        }
        // Both modeOf calls read ImAbTest's own lazy mode, so they see the same stored value. Mode
        // 0 gives false, and mode 1 or 2 gives true.
        if (ImAbTest.modeOf(ImAbTest.INSTANCE) == 1 || ImAbTest.modeOf(ImAbTest.INSTANCE) == 2) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
