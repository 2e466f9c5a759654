/*
 * Launcher task for the MAIN stage that, when run, subscribes two static handlers to the device-ID
 * change stream of an applog instance obtained through createIApplogbyMonsterPlugin(false).
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.applog.impl.ApplogImpl;

public class ObserveDeviceRegister implements LegoTypedTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String deviceId = "";

	@Override
	public LegoStage type() {
		return LegoStage.MAIN;
	}

	@Override
	public void run(Context context) {
		// The subscription is made only when the proxy check reports the call as not supported;
		// otherwise run returns without subscribing to anything.
		if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50047).isSupported) {
			ApplogImpl.createIApplogbyMonsterPlugin(false).onDeviceIDChanged().subscribe(ObserveDeviceRegister::onDeviceIdChanged, ObserveDeviceRegister::onDeviceIdError);
		}
	}

	public static void onDeviceIdChanged(String deviceId) {
	}

	public static void onDeviceIdError(Throwable throwable) {
	}

	@Override
	public int targetProcess() {
		return 1;
	}
}
