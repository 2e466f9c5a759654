/*
 * Builds the SDK's SdkThreadConfig from one RemoveSerialConfig taken from the experiment client.
 * On the first toThreadConfig call, ThreadConfigLoader fetches that object. It falls back to the
 * default-constructed config if the fetch throws or returns null, and the Kotlin lazy caches
 * whichever object it chose. toThreadConfig then copies its fields and turns a null command list
 * into an empty set.
 */
package com.bytedance.ies.im.core.config2;

import java.util.Set;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;
import com.bytedance.im.core.config.SdkThreadConfig;
import imsaas.com.bytedance.abtest.core.ExperimentClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThreadConfigProvider {
    @ExperimentGroup(isDefault = true)
    public static final RemoveSerialConfig config = new RemoveSerialConfig();
    public static final ThreadConfigProvider INSTANCE = new ThreadConfigProvider();
    public static final Lazy lazyConfig = LazyKt.lazy(ThreadConfigLoader.INSTANCE);

    public final RemoveSerialConfig getConfig() {
        return config;
    }

    private final RemoveSerialConfig getConfigValue() {
        return (RemoveSerialConfig) lazyConfig.getValue();
    }

    public final SdkThreadConfig toThreadConfig() {
        boolean enableRemoveSerial = getConfigValue().enableRemoveSerial;
        Integer[] coreCmdList = getConfigValue().coreCmdList;
        Set set = null;
        // Duplicate command ids collapse in the set, for example [1, 2, 2] becomes {1, 2}.
        if (coreCmdList != null) {
            set = ArraysKt.toSet(coreCmdList);
        }
        if (set == null) {
            set = SetsKt.emptySet();
        }
        // Each getConfigValue call returns the same cached object, so all four values come from
        // one consistent config.
        return new SdkThreadConfig(enableRemoveSerial, set, getConfigValue().delayInstCoreRm, getConfigValue().fallBackToDefaultRm);
    }

    public static final class ThreadConfigLoader extends Lambda<RemoveSerialConfig> implements Function0<RemoveSerialConfig> {
        public static final ThreadConfigLoader INSTANCE = new ThreadConfigLoader();

        public ThreadConfigLoader() {
            super(0);
        }

        // Falls back to the default config when loading fails or yields nothing.
        public final RemoveSerialConfig load() {
            RemoveSerialConfig removeSerialConfig;
            try {
                removeSerialConfig = (RemoveSerialConfig) ExperimentClient.getInstance().getObject(ThreadConfigProvider.class);
            } catch (Throwable unused) {
                removeSerialConfig = ThreadConfigProvider.INSTANCE.getConfig();
            }
            return removeSerialConfig == null ? ThreadConfigProvider.INSTANCE.getConfig() : removeSerialConfig;
        }

        @Override
        public RemoveSerialConfig invoke() {
            return load();
        }
    }
}
