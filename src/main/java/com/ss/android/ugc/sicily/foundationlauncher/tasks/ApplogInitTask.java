package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * Starts AppLog in the MAIN stage and registers its activity callbacks on the application. The
 * device id is only read once the user has agreed to the privacy policy.
 */
@Metadata
public final class ApplogInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Application application;

    public ApplogInitTask(Application application) {
        this.application = application;
    }

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50034).isSupported) {
            return;
        }
        ApplogDelegate.INSTANCE.init(this.application);
        this.application.registerActivityLifecycleCallbacks(ApplogDelegate.INSTANCE.recordAppInfo());
        // Runs at once when the policy is already agreed, otherwise when the user agrees.
        PrivacyPolicyAgreementProxy.instance.doWhenUserAgreePrivacyPolicy(true, () -> {
            ApplogDelegate.INSTANCE.agreePrivacyPolicy(true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
