/*
 * MAIN-stage launcher task that starts the security service by calling initSec on the shared
 * SecServiceProxy instance when run.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.sec.api.SecServiceProxy;

import kotlin.Metadata;

@Metadata
public final class SecInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        // initSec is skipped when the proxy check reports the call as supported; the context
        // argument is only passed to that check.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50059).isSupported) {
            SecServiceProxy.instance.initSec();
        }
    }
}
