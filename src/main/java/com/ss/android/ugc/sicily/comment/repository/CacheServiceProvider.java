/*
 * Zero-argument Kotlin function object whose single shared instance supplies the cache service; it
 * serves as the initializer of the repository's lazy cache field.
 */
package com.ss.android.ugc.sicily.comment.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CacheServiceProvider extends Lambda<ISicilyCacheService> implements Function0<ISicilyCacheService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CacheServiceProvider INSTANCE = new CacheServiceProvider();

    @Override
    public final ISicilyCacheService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47425);
        // Unless PatchProxy supplies a supported result, each invoke asks the companion's
        // getInstance for the service.
        return proxy.isSupported ? (ISicilyCacheService) proxy.result : ISicilyCacheService.Companion.getInstance();
    }

    public CacheServiceProvider() {
        super(0);
    }
}
