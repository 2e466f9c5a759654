/*
 * Central access point for the music module's external service. getService() asks ServiceLocator2
 * for the registered IMusicExternalService on every call. SERVICE separately holds an
 * IMusicExternalServiceDefault, which DefaultServiceFactory creates on first access.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalServiceDefault;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicServiceLocator {
    public static ChangeQuickRedirect redirector;
    /**
     * LazyKt.lazy with a single initializer uses synchronized initialization, so the factory runs
     * at most once even when several threads access SERVICE first at the same time.
     */
    public static final Lazy SERVICE = LazyKt.lazy(DefaultServiceFactory.INSTANCE);

    public static final class DefaultServiceFactory extends Lambda<IMusicExternalServiceDefault> implements Function0<IMusicExternalServiceDefault> {
        public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
        public static ChangeQuickRedirect changeQuickRedirect;

        public DefaultServiceFactory() {
            super(0);
        }

        @Override
        public final IMusicExternalServiceDefault invoke() {
            // A patched result takes precedence; otherwise a new default instance is built, which
            // the Lazy then caches.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57549);
            if (result.isSupported) {
                return (IMusicExternalServiceDefault) result.result;
            }
            return new IMusicExternalServiceDefault();
        }
    }

    public static final IMusicExternalService getService() {
        // This is a static method, so the patch check gets a null receiver and the static flag
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirector, true, 57551);
        if (result.isSupported) {
            return (IMusicExternalService) result.result;
        }
        return ServiceLocator2.get().getService(IMusicExternalService.class);
    }
}
