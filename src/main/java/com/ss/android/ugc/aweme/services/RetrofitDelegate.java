/*
 * Provides a RetrofitService whose create returns interface proxies that put off all Retrofit
 * setup until a proxy method is first called. RetrofitDelegate only forwards to a
 * RetrofitDelegateImpl built from the base URL and optional interceptors. The impl builds one
 * shared Retrofit instance lazily, and each proxy lazily asks it for the real service, caches that
 * service and replays every call on it by reflection through invokeMethod, which reports the call
 * to Helios. Building Retrofit gathers the common converters, call adapters and interceptors from
 * RetrofitFactory and adds two fixed interceptors last, and double-checked locking makes
 * concurrent first calls build each lazy object once.
 */
package com.ss.android.ugc.aweme.services;

import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.p;
import com.bytedance.ttnet.retrofit.SsInterceptor;
import com.ss.android.ugc.aweme.app.api.CommonRetrofitInterceptor;
import com.ss.android.ugc.aweme.app.api.ConverterPriority;
import com.ss.android.ugc.aweme.app.api.converter.ConverterFallback;
import com.ss.android.ugc.aweme.base.utils.CollectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import imsaas.com.ss.android.ugc.aweme.host.service.RetrofitService;

public final class RetrofitDelegate implements RetrofitService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once by a constructor; every create goes to it unless PatchProxy answers
     * first.
     */
    public final RetrofitService delegate;

    public RetrofitDelegate(String baseUrl) {
        // The null interceptor list is passed on to RetrofitFactory.allCommonInterceptor when the
        // Retrofit instance is first built.
        this.delegate = new RetrofitDelegateImpl(baseUrl, null);
    }

    public RetrofitDelegate(String baseUrl, List<com.bytedance.retrofit2.intercept.Interceptor> interceptors) {
        this.delegate = new RetrofitDelegateImpl(baseUrl, interceptors);
    }

    @Override
    public <T> T create(Class<T> service) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{service}, this, changeQuickRedirect, false, 36742);
        if (result.isSupported) {
            return (T) result.result;
        }

        return delegate.create(service);
    }

    public static class RetrofitDelegateImpl implements RetrofitService {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String baseUrl;
        /**
         * Stays null until the first getRetrofit; AtomicReference makes the stored instance
         * visible to threads that read it outside the lock.
         */
        public AtomicReference<p> retrofitRef = new AtomicReference<>(null);
        /**
         * May be null when the single-argument RetrofitDelegate constructor was used; it is read
         * only when the instance is built.
         */
        public List<com.bytedance.retrofit2.intercept.Interceptor> interceptors;

        public RetrofitDelegateImpl(String baseUrl, List<com.bytedance.retrofit2.intercept.Interceptor> interceptors) {
            this.baseUrl = baseUrl;
            this.interceptors = interceptors;
        }

        // The Retrofit instance is built lazily on first use
        private p getRetrofit() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36741);
            if (result.isSupported) {
                return (p) result.result;
            }
            // The unlocked check keeps later calls free of the lock, and the second check inside
            // the lock stops a thread that was waiting from building a second instance after
            // another thread has already set one.
            if (retrofitRef.get() == null) {
                synchronized (this) {
                    if (retrofitRef.get() == null) {
                        retrofitRef.set(buildRetrofit(baseUrl, interceptors));
                    }
                }
            }
            return retrofitRef.get();
        }


        @Override
        public <T> T create(final Class<T> service) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{service}, this, changeQuickRedirect, false, 36737);
            if (result.isSupported) {
                return (T) result.result;
            }

            // Creating the proxy does no network setup; the Retrofit instance and the service are
            // built on the first method invoked through it, and that includes equals, hashCode and
            // toString, which Proxy also routes to the handler.
            return (T) Proxy.newProxyInstance(service.getClassLoader(),
                    new Class<?>[]{service},
                    new InvocationHandler() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Each create call makes a new handler, so two proxies for the same
                        // interface ask for the service separately while sharing this impl's
                        // single Retrofit instance.
                        public volatile T cachedService;

                        private T getService() {
                            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36733);
                            if (result.isSupported) {
                                return (T) result.result;
                            }
                            if (cachedService == null) {
                                synchronized (this) {
                                    if (cachedService == null) {
                                        // getRetrofit runs here, so the first call on any proxy
                                        // from this impl triggers the Retrofit build.
                                        cachedService = getRetrofit().a(service);
                                    }
                                }
                            }

                            return cachedService;
                        }

                        private Method resolveMethod(T t, Method method) throws NoSuchMethodException {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{t, method}, this, changeQuickRedirect, false, 36734);
                            if (result.isSupported) {
                                return (Method) result.result;
                            }
                            // Looks up the public method with the same name and parameter types on
                            // the runtime class of the real service, and that method is invoked
                            // instead of the interface Method the proxy received.
                            return t.getClass().getMethod(method.getName(), method.getParameterTypes());
                        }

                        @Override
                        public Object invoke(Object proxy, Method method,
                                             Object[] args) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 36736);
                            if (result.isSupported) {
                                return result.result;
                            }
                            // Only the service object is cached, and the target method is resolved
                            // again on each call.
                            T t = getService();
                            Method m = resolveMethod(t, method);
                            try {
                                return invokeMethod(m, t, args);
                            } catch (InvocationTargetException e) {
                                // Unwrapping unchecked causes lets callers catch the same
                                // RuntimeException or Error that a direct call would throw; a
                                // checked cause stays wrapped, and unless the interface method
                                // declares InvocationTargetException, the proxy mechanism rethrows
                                // it wrapped in UndeclaredThrowableException.
                                Throwable cause = e.getCause();
                                if (cause instanceof RuntimeException) {
                                    throw (RuntimeException) cause;
                                }
                                if (cause instanceof Error) {
                                    throw (Error) cause;
                                }
                                throw e;
                            }
                        }

                        // Reflective call reported to Helios, which may also supply the result itself
                        public static Object invokeMethod(Method m, Object t, Object[] args) throws IllegalAccessException, InvocationTargetException {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{m, t, args}, null, changeQuickRedirect, true, 36735);
                            if (result.isSupported) {
                                return result.result;
                            }
                            com.bytedance.helios.sdk.ApiNames.enter(110000);
                            // The Pair's first element picks the path: false runs the real
                            // reflective call and then reports its result through afterCall, and
                            // true skips the call and returns the Pair's second element instead.
                            Pair interceptResult = com.bytedance.helios.sdk.ApiNames.beforeCall(m, new Object[]{t, args}, 110000,
                                    "java.lang.Object", true,
                                    "com_ss_android_ugc_aweme_services_TTRetrofit$RetrofitDelegateImpl$1_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
                            if (!((Boolean) interceptResult.first)) {
                                // If m.invoke throws, afterCall is not reached and the
                                // InvocationTargetException goes back to invoke to be unwrapped.
                                Object invokeResult = m.invoke(t, args);
                                com.bytedance.helios.sdk.ApiNames.afterCall(invokeResult, m, new Object[]{t, args}, 110000,
                                        "com_ss_android_ugc_aweme_services_TTRetrofit$RetrofitDelegateImpl$1_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
                                return invokeResult;
                            }
                            return interceptResult.second;
                        }
                    });
        }

        public static p buildRetrofit(String baseUrl, List<com.bytedance.retrofit2.intercept.Interceptor> interceptors) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{baseUrl, interceptors}, null, changeQuickRedirect, true, 36739);
            if (result.isSupported) {
                return (p) result.result;
            }
            // The caller's interceptors are handed to RetrofitFactory.allCommonInterceptor rather
            // than used directly, and its result becomes the interceptor list.
            return buildRetrofit(baseUrl, RetrofitFactory.allCommonConvertFactories(null), RetrofitFactory.allCommonCallAdapters(), RetrofitFactory.allCommonInterceptor(interceptors));
        }

        public static p buildRetrofit(String baseUrl, List<e.a_2> c, List<com.bytedance.retrofit2.c_2.a_2> a, List<com.bytedance.retrofit2.intercept.Interceptor> i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{baseUrl, c, a, i}, null, changeQuickRedirect, true, 36740);
            if (result.isSupported) {
                return (p) result.result;
            }
            p.a_2 builder = new p.a_2();

            // The converter factories are sorted by ConverterPriority first, that result is sorted
            // again by ConverterFallback, and they reach the builder in the resulting order.
            List<e.a_2> cf = RetrofitFactory.sortConverterFactory(RetrofitFactory.sortConverterFactory(c, ConverterPriority.class), ConverterFallback.class);
            if (!CollectionUtils.isEmpty(cf)) {
                for (e.a_2 t : cf) {
                    builder.a(t);
                }
            }
            // An empty list is skipped; the items of each list reach the builder in list order.
            if (!CollectionUtils.isEmpty(a)) {
                for (com.bytedance.retrofit2.c_2.a_2 t : a) {
                    builder.a(t);
                }
            }
            builder.a(new com.bytedance.frameworks.baselib.network.http.retrofit.a_2());
            builder.a(baseUrl);
            if (!CollectionUtils.isEmpty(i)) {
                for (com.bytedance.retrofit2.intercept.Interceptor t : i) {
                    builder.a(t);
                }
            }
            // SsInterceptor and CommonRetrofitInterceptor are added after the caller's
            // interceptors, so they come last in the sequence given to the builder.
            builder.a(new SsInterceptor());
            builder.a(new CommonRetrofitInterceptor());
            return builder.a();
        }

    }
}
