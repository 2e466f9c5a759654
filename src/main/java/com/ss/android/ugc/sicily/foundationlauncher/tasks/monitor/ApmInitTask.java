/*
 * Startup task for the main stage that sets up ApmDelegate. It passes the DebugUtils context to
 * c_2.b and builds a config from b_2 using that same context. It then hands the task's own context
 * and the built config to ApmDelegate.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.monitor;

import android.content.Context;

import com.bytedance.apm.c_2;
import com.bytedance.apm.config.b_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Metadata;

@Metadata
public final class ApmInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50208).isSupported) {
            return;
        }

        this.initApm(context);
    }

    private final void initApm(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50209).isSupported) {
            return;
        }

        c_2.b(DebugUtils.getContext());
        // The two library calls use DebugUtils.getContext(), not the context given to run; only
        // the ApmDelegate call receives that context.
        b_2.a_2 builder = b_2.b().c(true).b(true).d(DebugUtils.getContext());
        com.bytedance.apm.internal.ApmDelegate.a().a(context, builder.a());
    }
}
