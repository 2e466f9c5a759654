/*
 * Background-stage launcher task that, when run, hands the context to PerformanceHelper.init along
 * with the literal argument 2, unless the proxy check reports the call as supported.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.performance.PerformanceHelper;

public class PerformanceHelperTask implements LegoTypedTask {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public LegoStage type() {
		return LegoStage.BACKGROUND;
	}

	@Override
	public void run(Context context) {
		if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50053).isSupported) {
			PerformanceHelper.init(context, 2);
		}
	}

	@Override
	public int targetProcess() {
		// Returns 1 as the target process value, the same value the other process-targeting tasks
		// in this package return.
		return 1;
	}
}
