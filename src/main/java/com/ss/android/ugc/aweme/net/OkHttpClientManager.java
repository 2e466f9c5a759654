/*
 * Owns the app's shared OkHttp client through a single static instance. getClient builds the
 * client on first call from defaultClient's settings, after notifying the static
 * HttpLifecycleListener. addInterceptor then replaces the stored client with a copy that has one
 * more network interceptor. Both methods are synchronized on the instance, so a build and a swap
 * never interleave. The built client has 60-second connect and read timeouts, follows redirects,
 * speaks only HTTP/1.1 and passes requests through interceptWithSecurity.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.OkHttp3SecurityFactorInterceptor;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.net.okhttp.CookieHandlerJar;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.security.MetaSecHolder;
import com.ss.android.ugc.aweme.net.interceptor.DefaultInterceptor;
import com.ss.android.ugc.aweme.net.interceptor.DefaultNetworkInterceptor;
import com.ss.android.ugc.aweme.utils.CommonOkHttpInterceptor;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;

public class OkHttpClientManager {
    public static ChangeQuickRedirect quickRedirect;
    public static final OkHttpClientManager instance = new OkHttpClientManager();
    public OkHttpClient client;
    /**
     * Base client whose newBuilder seeds the managed client. Unless overridden, the managed client
     * shares this client's connection pool and dispatcher.
     */
    public OkHttpClient defaultClient = new OkHttpClient();

    /**
     * A single static hook shared by all callers. setListener overwrites any earlier listener, and
     * getClient calls it without a null check, so it must be set before the first build.
     */
    public abstract static class HttpLifecycleListener {
        public static HttpLifecycleListener listener;

        public static void setListener(HttpLifecycleListener httpLifecycleListener) {
            HttpLifecycleListener.listener = httpLifecycleListener;
        }

        public abstract void onClientInit();
    }

    /**
     * Added as the last application interceptor. It signals NetworkParams.onRequestStart and then
     * proceeds with the request unchanged.
     */
    public static Response interceptWithSecurity(Interceptor.Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, null, quickRedirect, true, 32923);
        if (result.isSupported) {
            return (Response) result.result;
        }
        NetworkParams.onRequestStart();
        return chain.proceed(chain.request());
    }

    public static OkHttpClientManager getInstance() {
        return instance;
    }

    // Builds the shared client lazily on first use.
    public synchronized OkHttpClient getClient() {
        if (this.client != null) {
            return this.client;
        }
        // After a successful build, later calls return at the check above, so this fires only
        // once. If the build throws after this point, client stays null and the next call fires it
        // again.
        HttpLifecycleListener.listener.onClientInit();
        OkHttpClient.Builder builder = this.defaultClient.newBuilder();
        long timeoutMillis = 60000L;
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.followRedirects(true);
        // A non-null executor from ExecutorHolder becomes the dispatcher's thread pool; otherwise
        // defaultClient's dispatcher is kept.
        if (ExecutorHolder.getExecutor() != null) {
            ExecutorService executor = ExecutorHolder.getExecutor();
            builder.dispatcher(new Dispatcher(executor));
        }
        // Only the main process gets a cookie jar backed by the JVM default CookieHandler; other
        // processes keep defaultClient's jar.
        if (ProcessUtils.isMainProcess(AppContextManager.INSTANCE.getApplicationContext())) {
            CookieHandler handler = CookieHandler.getDefault();
            builder.cookieJar(new CookieHandlerJar(handler));
        }
        Interceptor client = MetaSecHolder.getClient();
        if (client != null) {
            builder.addInterceptor(client);
        }
        // OkHttp runs application interceptors in the order added: the MetaSec client,
        // DefaultInterceptor, CommonOkHttpInterceptor, then interceptWithSecurity. The two network
        // interceptors run only once a connection has been chosen.
        builder.addNetworkInterceptor(new OkHttp3SecurityFactorInterceptor());
        builder.addNetworkInterceptor(new DefaultNetworkInterceptor());
        builder.addInterceptor(new DefaultInterceptor());
        builder.addInterceptor(new CommonOkHttpInterceptor());
        builder.addInterceptor((Interceptor) chain -> interceptWithSecurity(chain));
        // Limiting the protocol list to HTTP/1.1 keeps HTTP/2 from being negotiated.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        this.client = builder.build();
        return this.client;
    }

    /**
     * Creates the client if needed, then stores a rebuilt copy with the interceptor appended.
     * Client instances already handed out keep their old interceptor list.
     */
    public synchronized void addInterceptor(Interceptor interceptor) {
        if (!PatchProxy.proxy(new Object[]{interceptor}, this, quickRedirect, false, 32922).isSupported) {
            if (this.client == null) {
                getClient();
            }
            this.client = this.client.newBuilder().addNetworkInterceptor(interceptor).build();
        }
    }
}
