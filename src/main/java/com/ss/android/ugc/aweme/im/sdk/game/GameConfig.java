/*
 * Reports whether the game feature is on: isEnabled reads enabledLazy, which runs GameConfig$a
 * once and caches its Boolean, unless PatchProxy returns a supported result first.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class GameConfig {
	public static ChangeQuickRedirect patchRedirect;
	public static final GameConfig INSTANCE = new GameConfig();

	@ExperimentGroup
	public static int abValue = 1;
	public static final Lazy enabledLazy = LazyKt.lazy(GameConfig$a.INSTANCE);

	public final int getAbValue() {
		return abValue;
	}

	public final boolean isEnabled() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18526);
		return ((Boolean) (result.isSupported ? result.result : enabledLazy.getValue())).booleanValue();
	}
}
