/*
 * Supplies a new, empty HashMap as the starting value of RecentContactLoader.contactMap. The
 * shared INSTANCE is handed to LazyKt.lazy, which calls invoke once, on first access of the map.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactMapInitializer extends Lambda<HashMap<String, Object>> implements Function0<HashMap<String, Object>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final ContactMapInitializer INSTANCE = new ContactMapInitializer();

	public ContactMapInitializer() {
		super(0);
	}

	@Override
	public final HashMap<String, Object> invoke() {
		// If a registered PatchProxy handler reports the call as supported, its result is returned
		// instead of a fresh map.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27144);
		if (result.isSupported) {
			return (HashMap) result.result;
		}
		return new HashMap<>();
	}
}
