/*
 * A singleton no-argument function that builds a Handler bound to the main Looper.
 * LiveEventViewModel hands INSTANCE to a Lazy, so its handler is built on first use.
 */
package com.ss.android.ugc.sicily.base;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The provider holds no state, so this one shared object serves every caller.
	 */
	public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

	public MainHandlerProvider() {
		super(0);
	}

	@Override
	public final Handler invoke() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65464);
		Handler handler;
		if (proxy.isSupported) {
			handler = (Handler) proxy.result;
		} else {
			Looper mainLooper = Looper.getMainLooper();
			// Every invoke builds a new Handler, and reuse comes from the caller's Lazy caching
			// the result.
			handler = new Handler(mainLooper);
		}

		return handler;
	}
}
