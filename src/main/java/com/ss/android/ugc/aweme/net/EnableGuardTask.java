/*
 * Runnable that StartupRequestGuard posts five seconds after it loads. Running it sets the guard's
 * disabled flag, so later checkUrl calls skip all checking.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class EnableGuardTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public static final EnableGuardTask INSTANCE = new EnableGuardTask();

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32926).isSupported) {
            StartupRequestGuard.INSTANCE.disable();
        }
    }
}
