/*
 * Supplies the lazily computed enabled flag for GameConfig. invoke boxes invokeBoolean, which
 * returns true only when the int ABManager holds for GameConfig equals GameConfig's abValue,
 * unless a supported PatchProxy result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.core.ABManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GameConfig$a extends Lambda implements Function0 {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final GameConfig$a INSTANCE = new GameConfig$a();

	@Override
	public Object invoke() {
		return Boolean.valueOf(invokeBoolean());
	}

	public final boolean invokeBoolean() {
		boolean z = false;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18525);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// The comparison uses abValue as it is at the first lazy read, so later changes to abValue
		// are not seen through GameConfig.isEnabled.
		if (ABManager.getInstance().getIntValue(GameConfig.class) == GameConfig.INSTANCE.getAbValue()) {
			z = true;
		}
		return z;
	}

	public GameConfig$a() {
		super(0);
	}
}
