/*
 * Maps an invite status code to the label string and text color shown for a game invite. Status 2
 * and 3 get their own label, and every other value, including 0 and negatives, falls through to
 * the join label.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class GameResourceHelper {
	public static ChangeQuickRedirect patchRedirect;
	public static final GameResourceHelper INSTANCE = new GameResourceHelper();

	/**
	 * Reads strings from the application context, so it needs no caller Context, unlike
	 * getInviteColor. Example: status 3 gives game_invite_expired, status 2 gives
	 * game_invite_joined, status 5 gives game_invite_join.
	 */
	public final String getInviteLabel(int status) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, this, patchRedirect, false, 18548);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (status != 2) {
			if (status != 3) {
				return AppContextManager.getApplicationContext().getString(R.string.game_invite_join);
			}
			return AppContextManager.getApplicationContext().getString(R.string.game_invite_expired);
		}
		return AppContextManager.getApplicationContext().getString(R.string.game_invite_joined);
	}

	/**
	 * Only status 3 uses text_secondary; status 2 and every other value return game_invite_text,
	 * read through the given context's Resources.
	 */
	public final int getInviteColor(Context context, int status) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(status)}, this, patchRedirect, false, 18547);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		if (status != 2) {
			if (status != 3) {
				return context.getResources().getColor(R.color.game_invite_text);
			}
			return context.getResources().getColor(R.color.text_secondary);
		}
		return context.getResources().getColor(R.color.game_invite_text);
	}
}
