/*
 * Sets up the app's network stack when run. run registers the OkHttp lifecycle listener and fills
 * a ConfigBuilder with the HTTP dependency, app identity values, background executor, global
 * config, interceptors and value suppliers. It then hands the built config to NetworkManager.init
 * together with a listener that drives the rest: onInit does the security SDK setup, and onSuccess
 * applies TTNet domain suffixes, extra OkHttp interceptors and the sub-process hook. The static
 * accessInitTTNet and accessReportSecInitTime bridges let that anonymous listener reach the
 * private initTTNet and reportSecInitTime. Shell mode from ImSaasInjectManager gates the client
 * swap, the security setup, the TTNet suffixes and the OkHttp interceptors.
 */
package com.ss.android.ugc.aweme.net;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.bdinstall.DeviceInterceptor;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.ies.ugc.aweme.network.NetworkManager;
import com.bytedance.ies.ugc.aweme.network.process.SubProcessHook;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ttnet.config.TTNetConfig;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.config.GlobalConfig;
import com.ss.android.ugc.aweme.security.MetaSecFacade;
import com.ss.android.ugc.aweme.im.saas.ImSaasInjectManager;
import com.ss.android.ugc.sicily.network.impl.client.RetrofitHttpClient;
import com.ss.android.ugc.sicily.network.impl.ttnet.AppNetConfig;
import com.ss.android.ugc.aweme.net.config.NetDispatchConfig;
import com.ss.android.ugc.aweme.net.interceptor.UrlTransformInterceptorTTNet;
import com.ss.android.ugc.aweme.net2.Config2;
import com.ss.android.ugc.aweme.net2.ConfigBuilder;
import com.ss.android.ugc.aweme.net2.ConfigListener;
import com.ss.android.ugc.aweme.notice.ws.netdetect.NetDetectManager;
import com.ss.android.ugc.aweme.thread.ThreadPools;
import com.ss.android.ugc.aweme.utils.SecUidInterceptorTTNet;

import com.bytedance.apm.ttnet.TTNetSampleInterceptor;

import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class NetworkInitializer implements Runnable {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Returns the default locale's language lowercased, or an empty string when
     * TTNetHelper.getLanguage3 returns null. reportSecInitTime passes the result to
     * MetaSecFacade.init.
     */
    private final String getLocaleLanguageCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32913);
        if (result.isSupported) {
            return (String) result.result;
        }
        String language3 = TTNetHelper.getLanguage3();
        if (language3 != null) {
            String lowerCase = language3.toLowerCase();
            return lowerCase;
        }
        return "";
    }

    /**
     * Pushes NetDispatchConfig's domain suffix list into the TTNetConfig for the application
     * context. onSuccess calls it in shell mode through accessInitTTNet.
     */
    private final void initTTNet() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32918).isSupported) {
            return;
        }
        TTNetConfig.getInstance(AppContextManager.INSTANCE.getApplicationContext())
                .setDomainSuffixList(NetDispatchConfig.getDomainSuffixList());
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32914).isSupported) {
            return;
        }
        // The global client is swapped before any other setup, so everything below runs with
        // RetrofitHttpClient as the SDKs' shared client in shell mode.
        if (ImSaasInjectManager.shellMode) {
            NetworkClient.a(new RetrofitHttpClient());
        }
        // OkHttpClientManager.getClient calls this listener without a null check, so it must be
        // set before the first client is requested. onSuccess below does request the client when
        // it adds interceptors.
        OkHttpClientManager.HttpLifecycleListener.setListener(new NetworkMonitorCallback());
        NetworkManager networkInstance = NetworkManager.INSTANCE;
        Context context2 = AppContextManager.INSTANCE.getApplicationContext();
        // The cast requires the application context to be an Application instance; anything else
        // throws ClassCastException.
        Application application = (Application) context2;
        ConfigBuilder builder = new ConfigBuilder(application);
        builder.httpClient = new IESNetDepend();
        builder.netConfig = AppNetConfig.INSTANCE;
        // This sets the deformer on the shared AppNetConfig singleton, so it affects every user of
        // AppNetConfig.INSTANCE, not just this builder.
        AppNetConfig.INSTANCE.deformer = NetDetectManager.Companion.getInstance();
        // These three fields carry the channel, app name and app id. reportSecInitTime passes
        // maxRetries, baseUrl and userAgent straight to MetaSecFacade.init.
        builder.userAgent = AppContextManager.INSTANCE.getChannel();
        builder.baseUrl = AppContextManager.INSTANCE.getAppName();
        builder.maxRetries = AppContextManager.INSTANCE.getAppId();
        builder.executor = ThreadPools.backgroundExecutor();
        builder.globalConfig = GlobalConfig.INSTANCE;
        // Interceptors are added in this order: SyncCommonParameterIntercepter,
        // SecUidInterceptorTTNet, UrlTransformInterceptorTTNet, DeviceInterceptor,
        // CampaignInterceptor, then any InterceptorConfig extras, and the TTNetSampleInterceptor
        // last.
        builder.addInterceptor(new SyncCommonParameterIntercepter());
        builder.addInterceptor(new SecUidInterceptorTTNet());
        builder.addInterceptor(new UrlTransformInterceptorTTNet());
        DeviceUrlFilter inputView = new DeviceUrlFilter();
        builder.addInterceptor(new DeviceInterceptor(inputView));
        builder.addInterceptor(new CampaignInterceptor());
        List<com.bytedance.retrofit2.intercept.Interceptor> interceptors = InterceptorConfig.INSTANCE.getInterceptors();
        // The InterceptorConfig extras are skipped entirely when CollectionUtils.isEmpty reports
        // the list empty.
        if (!CollectionUtils.isEmpty(interceptors)) {
            for (com.bytedance.retrofit2.intercept.Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // Going through TTNetHelper lets the hotfix proxy suppress this addition. Without a patch,
        // it is a plain addInterceptor call on the builder.
        TTNetHelper.addSampleInterceptor(builder, new TTNetSampleInterceptor());
        // The token provider always yields CN, while the enabled and retry providers take their
        // values from NetRetrySettings.
        builder.setTokenProvider(RegionCodeSupplier.INSTANCE);
        builder.setEnabledProvider(EnabledFlagSupplier.INSTANCE);
        builder.setRetryProvider(IntConfigSupplier.INSTANCE);
        // RequestConfigurer receives the builder's Flags object and sets its enabled provider to
        // FalseSupplier, so that flag reads false.
        builder.configure(RequestConfigurer.INSTANCE);
        // onInit and onSuccess do the real work. onFailure and onStart only consult PatchProxy.
        networkInstance.init(builder.build(), new ConfigListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onInit(Config2 config) {
                if (PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 32910).isSupported) {
                    return;
                }
                // NetworkInitHook.onInit runs whatever the mode; only the security SDK setup below
                // depends on shell mode.
                NetworkInitHook.onInit();
                if (ImSaasInjectManager.shellMode) {
                    NetworkInitializer.accessReportSecInitTime(NetworkInitializer.this,
                            AppContextManager.INSTANCE.getApplicationContext(), config);
                }
            }

            @Override
            public void onSuccess(Config2 config) {
                if (PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 32908).isSupported) {
                    return;
                }
                if (ImSaasInjectManager.shellMode) {
                    // Domain suffixes reach TTNetConfig only after init succeeds, and only in
                    // shell mode.
                    NetworkInitializer.accessInitTTNet(NetworkInitializer.this);
                }
                List<Interceptor> list = InterceptorConfig.INSTANCE.getOkHttpInterceptors();
                // Each addInterceptor rebuilds the shared OkHttp client, building it first if
                // needed. That first build fires NetworkMonitorCallback.onClientInit and so
                // NetworkManager.prepare. The new interceptors land as network interceptors after
                // the built-in ones.
                if (ImSaasInjectManager.shellMode && !CollectionUtils.isEmpty(list)) {
                    for (Interceptor interceptor : list) {
                        OkHttpClientManager.getInstance().addInterceptor(interceptor);
                    }
                }
                // Non-main processes install a SubProcessHook bound to the application context on
                // NetworkParams; the main process skips this step.
                if (!ProcessUtils.isMainProcess(AppContextManager.INSTANCE.getApplicationContext())) {
                    Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
                    NetworkParams.setSubProcessHook(new SubProcessHook(applicationContext));
                }
            }

            @Override
            public void onFailure(Config2 config) {
                if (PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 32911).isSupported) {
                    return;
                }
            }

            @Override
            public void onStart(Config2 config) {
                if (PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 32912).isSupported) {
                    return;
                }
            }
        });
    }

    /**
     * Static bridge that lets the anonymous ConfigListener call the private initTTNet on the
     * enclosing instance.
     */
    public static final void accessInitTTNet(NetworkInitializer initializer) {
        if (PatchProxy.proxy(new Object[]{initializer}, null, quickRedirect, true, 32916).isSupported) {
            return;
        }
        initializer.initTTNet();
    }

    /**
     * Sets up the security SDK in eligible processes and records how long that took, in
     * milliseconds, under sec_init_time.
     */
    private final void reportSecInitTime(Context context, Config2 config2) {
        if (PatchProxy.proxy(new Object[]{context, config2}, this, quickRedirect, false, 32917).isSupported) {
            return;
        }
        // The timing covers only MetaSecFacade.init. In any other process the measured time is
        // close to zero.
        long startElapse = SystemClock.elapsedRealtime();
        // The security SDK is only set up in the main process or a mini-app process.
        if (ProcessUtils.isMainProcess(context)
                || StringsKt.contains((CharSequence) ProcessUtils.getCurrentProcessName(context), (CharSequence) "miniapp", false)) {
            // The process qualifies when it is the main process or when its name contains miniapp
            // as a case-sensitive substring. maxRetries is passed through as is, a null baseUrl or
            // userAgent becomes an empty string, and a new AppInfoProvider supplies the ad id.
            MetaSecFacade.init(context, getLocaleLanguageCode(), config2.maxRetries, config2.baseUrl != null ? config2.baseUrl : "", config2.userAgent != null ? config2.userAgent : "", true, new AppInfoProvider(), false, false);
        }
        // elapsedRealtime is monotonic, so changes to the wall clock during init do not skew the
        // measured duration.
        long sec_init_time = SystemClock.elapsedRealtime() - startElapse;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("sec_init_time", sec_init_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that lets the anonymous ConfigListener call the private reportSecInitTime on
     * the enclosing instance.
     */
    public static final void accessReportSecInitTime(NetworkInitializer initializer, Context context, Config2 config) {
        if (PatchProxy.proxy(new Object[]{initializer, context, config}, null, quickRedirect, true, 32915).isSupported) {
            return;
        }
        initializer.reportSecInitTime(context, config);
    }
}
