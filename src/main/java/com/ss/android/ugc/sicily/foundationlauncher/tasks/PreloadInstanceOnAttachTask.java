/*
 * Background-stage launcher task that, when run, opens two Keva repositories by name and has the
 * AbMockSdk singleton refresh and then persist its state. It discards every returned value, so
 * only the side effects of these calls matter.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.AbMockSdk;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

public class PreloadInstanceOnAttachTask implements LegoTypedTask {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public LegoStage type() {
		return LegoStage.BACKGROUND;
	}

	@Override
	public void run(Context context) {
		if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50055).isSupported) {
			Keva.getRepo("ab_repo_cold_boot");
			// refresh runs before persist, so what gets persisted is the refreshed state.
			AbMockSdk.getInstance().refresh();
			AbMockSdk.getInstance().persist();
			Keva.getRepo("DataSaverManager");
		}
	}

	@Override
	public int targetProcess() {
		return 1;
	}
}
