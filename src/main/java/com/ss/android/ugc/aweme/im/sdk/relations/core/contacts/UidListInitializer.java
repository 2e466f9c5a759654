/*
 * Supplies a new, empty ArrayList as the starting value of RecentContactLoader.uidList. The shared
 * INSTANCE is handed to LazyKt.lazy, which calls invoke once, on first read.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UidListInitializer extends Lambda<List<String>> implements Function0<List<String>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final UidListInitializer INSTANCE = new UidListInitializer();

	public UidListInitializer() {
		super(0);
	}

	@Override
	public final List<String> invoke() {
		// If PatchProxy reports the call as supported, its result replaces the default empty list.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27146);
		if (result.isSupported) {
			return (List) result.result;
		}
		return new ArrayList<>();
	}
}
