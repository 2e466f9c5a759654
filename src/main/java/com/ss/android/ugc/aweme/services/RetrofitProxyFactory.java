/*
 * Supplies RetrofitService instances for a base URL, and also builds Retrofit instances directly
 * and converts exceptions. The single-argument create keeps one RetrofitDelegate per base URL in a
 * static map guarded by the class lock. The interceptor variant builds a new delegate on every
 * call and never touches the map. createRetrofit builds a Retrofit instance at once through
 * RetrofitDelegateImpl.buildRetrofit, with no proxy and no delay.
 */
package com.ss.android.ugc.aweme.services;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.ApiExceptionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;
import imsaas.com.ss.android.ugc.aweme.host.service.RetrofitService;

public class RetrofitProxyFactory implements RetrofitFactory2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    // One shared delegate per base URL
    public static final HashMap<String, RetrofitService> instances = new HashMap<>();

    @Override
    public RetrofitService create(String baseUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseUrl}, this, changeQuickRedirect, false, 36731);
        if (result.isSupported) {
            return (RetrofitService) result.result;
        }
        RetrofitService retrofitService;
        // The map is a plain HashMap, so even reads take the class lock; a null base URL is a
        // valid HashMap key and is cached like any other.
        synchronized (RetrofitProxyFactory.class) {
            retrofitService = instances.get(baseUrl);
        }
        if (retrofitService == null) {
            synchronized (RetrofitProxyFactory.class) {
                // Reading again under the lock means that two threads which both missed still
                // store and return a single delegate.
                retrofitService = instances.get(baseUrl);
                if (retrofitService == null) {
                    retrofitService = new RetrofitDelegate(baseUrl);
                    instances.put(baseUrl, retrofitService);
                }
            }
        }

        return retrofitService;
    }

    @Override
    public RetrofitService create(String baseUrl, List<com.bytedance.retrofit2.intercept.Interceptor> interceptors) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseUrl, interceptors}, this, changeQuickRedirect, false, 36730);
        if (result.isSupported) {
            return (RetrofitService) result.result;
        }
        // Not cached, so each call yields its own delegate and, later, its own Retrofit instance.
        return new RetrofitDelegate(baseUrl, interceptors);
    }

    @Override
    public com.bytedance.retrofit2.p createRetrofit(String baseUrl, List<com.bytedance.retrofit2.intercept.Interceptor> interceptors) {
        return RetrofitDelegate.RetrofitDelegateImpl.buildRetrofit(baseUrl, interceptors);
    }

    @Override
    public RuntimeException convertException(ExecutionException t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 36732);
        if (result.isSupported) {
            return (RuntimeException) result.result;
        }
        // The converted exception is thrown from here rather than returned.
        throw ApiExceptionHelper.getCompatibleException(t);
    }
}
