/*
 * Supplies the application context as a no-argument Kotlin function, so it can feed a lazy value.
 */
package com.ss.android.ugc.aweme.im.sdk.db.helper;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextProvider extends Lambda<Context> implements Function0<Context> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, passed to LazyKt.lazy by ImDbHelper.
     */
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    public AppContextProvider() {
        // Zero is the function's arity, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final Context invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28627);
        // If a patch redirect handles the call, its result is used; otherwise the context comes
        // from ImageModuleProvider.
        return proxy.isSupported ? (Context) proxy.result : ImageModuleProvider.getAppContext();
    }
}
