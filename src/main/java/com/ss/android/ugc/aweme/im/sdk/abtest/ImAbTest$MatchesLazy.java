/*
 * Derives ImAbTest's cached matches flag, which is true only when the mode is 2. That is a
 * stricter condition than the enabled flag computed by ImAbTest$EnabledLazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImAbTest$MatchesLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTest$MatchesLazy INSTANCE = new ImAbTest$MatchesLazy();

    public ImAbTest$MatchesLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10368);
        if (proxy.isSupported) {
            return Boolean.valueOf(((Boolean) proxy.result).booleanValue());
        }
        // Mode 1 yields false here even though the enabled flag is true for it; mode 2 is the only
        // value that makes both flags true.
        if (ImAbTest.modeOf(ImAbTest.INSTANCE) == 2) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
