/*
 * Background-stage launcher task that creates the CookieSyncManager instance for the context and
 * then fetches the CookieManager singleton, so that later cookie access finds both already set up.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

public class PreloadCookieTask implements LegoTypedTask {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public LegoStage type() {
		return LegoStage.BACKGROUND;
	}

	@Override
	public void run(Context context) {
		if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50054).isSupported) {
			// Any Throwable from either call, including errors, is caught, so neither call can
			// make run throw.
			try {
				CookieSyncManager.createInstance(context);
				CookieManager.getInstance();
			} catch (Throwable th) {
				// Preloading is best-effort; failures are ignored.
			}
		}
	}
}
