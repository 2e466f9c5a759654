package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.verify.api.VerifyDelegate;

import kotlin.Metadata;

/**
 * Starts the account SDK and loads the stored user in the MAIN stage, so the login state is known
 * before the first screen asks for it; starts the captcha SDK that the account's requests call on.
 */
@Metadata
public final class AccountInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50033).isSupported) {
            AccountProxy2.shared.initAccount();
            VerifyDelegate.instance.init();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
