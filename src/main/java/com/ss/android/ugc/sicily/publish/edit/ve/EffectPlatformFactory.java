package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.effectmanager.EffectConfig;
import com.ss.android.ugc.effectmanager.network.host.model.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes the effect platforms the editor fetches effects through: an effect config is built from
 * the request (context, app key, cache folder, executor, retries) and wrapped in an EffectPlatform.
 */
@Metadata
public final class EffectPlatformFactory implements IEffectPlatformFactory {
    private static volatile IEffectPlatformFactory instance;

    /**
     * A factory registered with ServiceLookup wins; otherwise one EffectPlatformFactory is made
     * lazily and shared.
     */
    public static IEffectPlatformFactory createIEffectPlatformFactorybyMonsterPlugin(boolean checkPlugin) {
        Object service = ServiceLookup.getService(IEffectPlatformFactory.class, checkPlugin);
        if (service != null) {
            return (IEffectPlatformFactory) service;
        }
        if (instance == null) {
            synchronized (IEffectPlatformFactory.class) {
                if (instance == null) {
                    instance = new EffectPlatformFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public EffectConfig.EffectConfigBuilder createEffectConfigurationBuilder(EffectRequestBuilder params, boolean checkFpSuffix) {
        EffectConfig.EffectConfigBuilder builder = new EffectConfig.EffectConfigBuilder()
                .setContext(params.context)
                .setChannel(EffectPlatform.getChannelId())
                .setEffectList(getHosts())
                // Without a cache folder of its own the request shares the editor's effect folder.
                .setCacheDir(params.cacheDir != null ? new File(params.cacheDir) : EffectPlatform.effectDir);
        if (params.appKey != null) {
            builder.setAppId(params.appKey);
        }
        if (params.executor != null) {
            builder.setExecutor(params.executor);
        }
        if (params.maxRetry != null) {
            builder.setRetryCount(params.maxRetry);
        }
        return builder;
    }

    /**
     * The effect server is reached under the app's API host.
     */
    @Override
    public List<Host> getHosts() {
        List<Host> hosts = new ArrayList<>();
        hosts.add(new Host("https://" + AppContextManager.getApiHost().host));
        return hosts;
    }

    @Override
    public VeEditCallback create(EffectConfig.EffectConfigBuilder build, Function1<? super EffectConfig, Unit> block) {
        EffectConfig config = build.build();
        block.invoke(config);
        return new EffectPlatform(config);
    }

    @Override
    public VeEditCallback create(EffectRequestBuilder requestBuilder) {
        return create(requestBuilder, false);
    }

    @Override
    public VeEditCallback create(EffectRequestBuilder requestBuilder, boolean withAccessKey) {
        EffectConfig.EffectConfigBuilder builder = createEffectConfigurationBuilder(requestBuilder, false);
        if (withAccessKey && requestBuilder.appKey != null) {
            builder.setAccessKey(requestBuilder.appKey);
        }
        return new EffectPlatform(builder.build());
    }
}
