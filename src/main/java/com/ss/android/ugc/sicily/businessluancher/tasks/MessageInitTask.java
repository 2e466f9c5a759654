/*
 * Launch task that resolves IMessageService through its companion and calls initMessageService on
 * it as a BACKGROUND stage task.
 */
package com.ss.android.ugc.sicily.businessluancher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.message.api.IMessageService;

public final class MessageInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46770).isSupported) {
            return;
        }
        IMessageService.Companion.getService().initMessageService();
    }

    @Override
    public LegoStage type() {
        // The BPEA, compliance and lucky tasks return MAIN, while this one declares BACKGROUND.
        return LegoStage.BACKGROUND;
    }

}
