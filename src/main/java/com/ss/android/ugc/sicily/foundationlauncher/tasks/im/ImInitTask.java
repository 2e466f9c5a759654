/*
 * Background startup task that hands its context to the IM service proxy and writes one info log
 * line. run delegates to initIm, and either method stops early when PatchProxy reports a
 * replacement.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.im;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.core.im_api.IMServiceProxy;

import kotlin.Metadata;

@Metadata
public final class ImInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50205).isSupported) {
            return;
        }

        this.initIm(context);
    }

    private final void initIm(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50204).isSupported) {
            return;
        }

        IMServiceProxy.instance.initIm(context);
        // The log line is written only after IMServiceProxy.initIm returns without throwing.
        ALog.i("ImInitTask", "init im");
    }
}
