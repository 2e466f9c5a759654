/*
 * Installs a replacement service lookup: execute() puts a ServiceManagerProxy, with a
 * ServiceGetter registered on it, into the ServiceLocator singleton in place of its
 * serviceManager. ServiceGetter maps the name of a requested class to a concrete implementation,
 * builds it on the first request and keeps it in a map for later requests, and returns null for
 * classes it does not know. The two IM service interfaces share one lazily fetched IMServiceImpl.
 * hookAppContext is separate and execute does not call it; it sets two channel fields on
 * AppContextManager through reflection.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import android.content.Context;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.proxy.IIMCoreDependProxyService;
import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.bytedance.ies.im.core.service.IMCoreProxyService;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitCreator;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.download.component_api.service.DownloadService;
import com.ss.android.ugc.aweme.download.impl.component_impl.DownloadServiceImpl;
import com.ss.android.ugc.aweme.im.NotificationManager;
import com.ss.android.ugc.aweme.im.saas.compatible.hook.ServiceManagerProxy.IServiceGetter;
import com.ss.android.ugc.aweme.im.saas.compatible.ws.WSHelperImpl;
import com.ss.android.ugc.aweme.im.sdk.iescore.IMCoreDependProxyService;
import com.ss.android.ugc.aweme.im.IMServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImDefaultService;
import com.ss.android.ugc.aweme.im.service.service.ImService;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMServiceForNotice;
import com.ss.android.ugc.aweme.im.service.INotificationManager;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountService;
import com.ss.android.ugc.aweme.notice.api.NoticeMarker;
import com.ss.android.ugc.aweme.notice.api.tab.TabController;
import com.ss.android.ugc.aweme.notice.api.helper.WSHelper;
import com.ss.android.ugc.aweme.notice.api.ws.ExperimentServiceImpl;
import com.ss.android.ugc.aweme.notice.api.ws.WsChannelBridgeService;
import com.ss.android.ugc.aweme.notice.api.ws.WsExperimentService;
import com.ss.android.ugc.aweme.notice.api.ws.WsMessageService;
import com.ss.android.ugc.aweme.notice.NoticeSettings;
import com.ss.android.ugc.aweme.notice.RedPointServiceImpl;
import com.ss.android.ugc.aweme.notice.EmptyNoticeProvider;
import com.ss.android.ugc.aweme.notice.ws.WsChannelBridgeServiceImpl;
import com.ss.android.ugc.aweme.services.ProfileUpdateService;
import com.ss.android.ugc.aweme.services.RetrofitProxyFactory;
import com.ss.android.ugc.aweme.utils.GsonProvider;
import com.ss.android.ugc.aweme.ws.WsMessageServiceImpl;

import imsaas.com.ss.android.ugc.aweme.host.service.IProfileUpdateService;
import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class HookExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HookExecutor INSTANCE = new HookExecutor();

    // Routes static service lookups through a proxy backed by ServiceGetter
    private final void hookStaticServiceImplManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9937).isSupported) {
            return;
        }
        ServiceManagerProxy proxyManager;
        proxyManager = new ServiceManagerProxy();
        // The getter is registered before the proxy is assigned to ServiceLocator, so the proxy is
        // never reachable without it.
        proxyManager.registRealServiceGetter(new ServiceGetter());
        ServiceLocator instance = ServiceLocator.getInstance();
        // Writes the field directly and replaces the manager that was there; calling execute twice
        // installs a second proxy with a new, empty cache.
        instance.serviceManager = proxyManager;
    }

    public final void hookAppContext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9936).isSupported) {
            return;
        }
        // The fields are addressed by name strings, so renaming channel or tweakedChannel in
        // AppContextManager is not caught at compile time.
        Reflect reflect = Reflect.on(AppContextManager.INSTANCE);
        reflect.set("channel", "release");
        reflect.set("tweakedChannel", "release");
    }

    public final void execute(Context triggerContext) {
        if (PatchProxy.proxy(new Object[]{triggerContext}, this, changeQuickRedirect, false, 9935).isSupported) {
            return;
        }
        // Only the service hook runs here; triggerContext is not used, and hookAppContext has to
        // be called separately.
        hookStaticServiceImplManager();
    }

    @Metadata
    public static final class ServiceGetter implements IServiceGetter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Keyed by the requested class's name and filled on the first request for each known
         * class; entries are never removed.
         */
        public final Map<String, Object> cache = new LinkedHashMap();
        /**
         * Created together with the getter but not evaluated until an IM service key is first
         * requested.
         */
        public final Lazy imService$delegate = LazyKt.lazy(HookExecutor$ServiceGetter$imService$2.INSTANCE);

        /**
         * Stores obj under the key and returns it cast to the caller's T; the cast is unchecked,
         * so only the key-to-class mapping in getService keeps the type correct.
         */
        private final <T> T saveCache(String str, Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 9933);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            cache.put(str, obj);
            return (T) obj;
        }

        // Returns the cached implementation, or creates and caches one for known service classes
        @Override
        public <T> T getService(Class<T> cls) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 9934);
            if (proxy.isSupported) {
                return (T) proxy.result;
            }
            String clazz = cls.getName();
            // For GsonProvider the key is "com.ss.android.ugc.aweme.utils.GsonProvider"; the
            // empty-string fallback only guards the map lookup.
            String key = clazz == null ? "" : clazz;
            Object value = cache.get(key);
            // A cached instance is returned as it is, so a known key yields the same object on
            // every call.
            if (value != null) {
                return (T) value;
            } else if (Intrinsics.areEqual((Object) key, (Object) RetrofitFactory2.class.getName())) {
                return saveCache(key, new RetrofitProxyFactory());
            } else if (Intrinsics.areEqual((Object) key, (Object) GsonProvider.class.getName())) {
                return saveCache(key, new HookExecutor$ServiceGetter$getService$1());
            } else if (Intrinsics.areEqual((Object) key, (Object) IAccountService.class.getName())) {
                return saveCache(key, new AccountService());
            } else if (Intrinsics.areEqual((Object) key, (Object) RetrofitCreator.class.getName())) {
                return saveCache(key, new RetrofitFactory());
            } else if (Intrinsics.areEqual((Object) key, (Object) IIMCoreProxyService.class.getName())) {
                return saveCache(key, new IMCoreProxyService());
            } else if (Intrinsics.areEqual((Object) key, (Object) IIMCoreDependProxyService.class.getName())) {
                return saveCache(key, new IMCoreDependProxyService());
            } else if (Intrinsics.areEqual((Object) key, (Object) WsMessageService.class.getName())) {
                return saveCache(key, new WsMessageServiceImpl());
            } else if (Intrinsics.areEqual((Object) key, (Object) WsChannelBridgeService.class.getName())) {
                return saveCache(key, new WsChannelBridgeServiceImpl());
            } else if (Intrinsics.areEqual((Object) key, (Object) WSHelper.class.getName())) {
                return saveCache(key, new WSHelperImpl());
            } else if (Intrinsics.areEqual((Object) key, (Object) IIMService.class.getName())) {
                // IIMService and IIMServiceForNotice are cached under separate keys, but both hold
                // the same IMServiceImpl from the lazy getter.
                return saveCache(key, getImService());
            } else if (Intrinsics.areEqual((Object) key, (Object) IIMServiceForNotice.class.getName())) {
                return saveCache(key, getImService());
            } else if (Intrinsics.areEqual((Object) key, (Object) TabController.class.getName())) {
                return saveCache(key, new EmptyNoticeProvider());
            } else if (Intrinsics.areEqual((Object) key, (Object) NoticeCountService.class.getName())) {
                return saveCache(key, new RedPointServiceImpl());
            } else if (Intrinsics.areEqual((Object) key, (Object) NoticeMarker.class.getName())) {
                return saveCache(key, new NoticeSettings());
            } else if (Intrinsics.areEqual((Object) key, (Object) INotificationManager.class.getName())) {
                return saveCache(key, new NotificationManager());
            } else if (Intrinsics.areEqual((Object) key, (Object) DownloadService.class.getName())) {
                return saveCache(key, new DownloadServiceImpl());
            } else if (Intrinsics.areEqual((Object) key, (Object) ImService.class.getName())) {
                return saveCache(key, new ImDefaultService());
            } else if (Intrinsics.areEqual((Object) key, (Object) IAccountService.class.getName())) {
                return saveCache(key, new AccountService());
            } else if (Intrinsics.areEqual((Object) key, (Object) WsExperimentService.class.getName())) {
                return saveCache(key, new ExperimentServiceImpl());
            } else if (Intrinsics.areEqual((Object) key, (Object) IProfileUpdateService.class.getName())) {
                return saveCache(key, new ProfileUpdateService());
            } else {
                // Unknown classes are not cached, so each request for one runs the whole chain
                // again and returns null.
                return null;
            }
        }

        /**
         * Kotlin's default lazy is synchronized, so IMServiceImpl is fetched once even under
         * concurrent first use.
         */
        private final IMServiceImpl getImService() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9932);
            if (proxy.isSupported) {
                return (IMServiceImpl) proxy.result;
            }
            return (IMServiceImpl) imService$delegate.getValue();
        }
    }
}
