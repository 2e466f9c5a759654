package com.ss.android.ugc.aweme.im.sdk.game;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.Metadata;

@Metadata
public final class GameResourceHelper {
	public static ChangeQuickRedirect patchRedirect;
	public static final GameResourceHelper INSTANCE = new GameResourceHelper();

	/**
	 * Status 2 and status 3 each have their own label. Every other status, including unknown ones,
	 * gets a third label.
	 */
	public final String getInviteLabel(int status) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, this, patchRedirect, false, 18548);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (status != 2) {
			if (status != 3) {
				return AppContextManager.getApplicationContext().getString(2131756311);
			}
			return AppContextManager.getApplicationContext().getString(2131756309);
		}
		return AppContextManager.getApplicationContext().getString(2131756310);
	}

	/**
	 * Only status 3 gets a different color. Status 2 and every other status share the same one.
	 */
	public final int getInviteColor(Context context, int status) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(status)}, this, patchRedirect, false, 18547);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		if (status != 2) {
			if (status != 3) {
				return context.getResources().getColor(2131100533);
			}
			return context.getResources().getColor(2131099882);
		}
		return context.getResources().getColor(2131100533);
	}
}
