/*
 * Supplies AppInfo2's lazily cached app name. It reads AppInfo2's static state through the access$
 * bridges, so the cached answer depends on whether configure ran before the first lookup.
 */
package com.ss.android.ugc.sicily.app;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AppNameProvider extends Lambda<String> implements Function0<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless singleton that AppInfo2's static initializer passes to LazyKt.lazy.
     */
    public static final AppNameProvider INSTANCE = new AppNameProvider();

    public AppNameProvider() {
        // Arity 0, matching Function0.
        super(0);
    }

    // Prefers the string resource, then the plain app name, then an empty string.
    @Override
    public final String invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46362);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Integer appNameResId = AppInfo2.access$getAppNameResId$p(AppInfo2.instance);
        // A failed resource lookup yields "", not null, so it still wins over appName. Only a null
        // resource id or a null result reaches the fallback.
        String resolved = appNameResId != null ? AppInfo2.access$resolveStringResource(AppInfo2.instance, appNameResId.intValue()) : null;
        if (resolved != null) {
            return resolved;
        }
        String appName = AppInfo2.access$getAppName$p(AppInfo2.instance);
        return appName != null ? appName : "";
    }
}
