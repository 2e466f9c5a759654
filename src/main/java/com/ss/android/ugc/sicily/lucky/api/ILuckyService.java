/*
 * Declares the lucky service contract, which offers an init hook and a router interceptor, plus a
 * static get() entry point. get() goes through the Companion provider, which returns a
 * patch-supplied result when a loaded hotfix handles the call and otherwise asks LuckyServiceImpl
 * to create the service.
 */
package com.ss.android.ugc.sicily.lucky.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.sicily.lucky.LuckyServiceImpl;

import kotlin.Metadata;

@Metadata
public interface ILuckyService {
    @Metadata
    final class LuckyServiceProvider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LuckyServiceProvider INSTANCE = new LuckyServiceProvider();

        public final ILuckyService getService() {
            // hotfix hook: a loaded patch may supply the result instead
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53460);
            if (result.isSupported) {
                return (ILuckyService) result.result;
            }
            return LuckyServiceImpl.createILuckyServicebyMonsterPlugin(false);
        }
    }

    void init();

    /**
     * LuckyServiceDefault returns null here, so the result can be null.
     */
    IInterceptor schemaInterceptor();

    LuckyServiceProvider Companion = LuckyServiceProvider.INSTANCE;

    static ILuckyService get() {
        return Companion.getService();
    }
}
