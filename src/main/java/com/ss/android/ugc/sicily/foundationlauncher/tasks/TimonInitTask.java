/*
 * MAIN-stage launcher task that configures and starts TimonManager. It first installs three
 * providers for privacy agreement, teen mode and strategy lookup. It then initializes the manager
 * with the channel, type and application from AppInfo2 and the device ID from ApplogDelegate.
 * Finally it subscribes to settings V3 success, so later settings updates reach TimonManager
 * through SettingsSuccessConsumer.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.timonlibrary.TimonManager;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;

import kotlin.Metadata;

@Metadata
public final class TimonInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50077).isSupported) {
            // The providers are set before init, so init already sees all three.
            TimonManager.INSTANCE.setPrivacyAgreedProvider(PrivacyAgreementCheck.INSTANCE);
            TimonManager.INSTANCE.setTeenModeProvider(TeenModeCheck.INSTANCE);
            TimonManager.INSTANCE.setStrategyProvider(StrategySetsProvider.INSTANCE);
            // The device ID is read once at this point, and this task passes no later change of it
            // to TimonManager.
            TimonManager.INSTANCE.init(AppInfo2.instance.getChannel(), AppInfo2.instance.getType(), ApplogDelegate.INSTANCE.getDeviceID(), AppInfo2.instance.getApplication());
            SettingsServiceImpl.createISettingsServicebyMonsterPlugin(false).observeSettingsV3Success().subscribe(SettingsSuccessConsumer.INSTANCE, SettingsErrorConsumer.INSTANCE);
        }
    }
}
