/*
 * Holds process-wide configuration state in static fields: a provider function that returns a
 * JsonObject for a key, a list of change listeners, and a cached config. getConfig asks the
 * provider on every call, with no caching of its own, and logs each lookup. notifyConfigChanged
 * reruns every registered listener, such as the settings strategy refresh task.
 */
package com.bytedance.timonlibrary.common;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 配置工具类，负责管理配置提供者和监听器
 */
@Metadata
public final class ConfigUtils {
    public static final ConfigUtils INSTANCE = new ConfigUtils();
    
    /**
     * Because this is a copy-on-write list, notifyConfigChanged iterates a snapshot. A listener
     * added during notification does not run in that pass, and no ConcurrentModificationException
     * arises.
     */
    public static final CopyOnWriteArrayList<Function0<Unit>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stays null until setConfigProvider runs; until then getConfig returns null for every key.
     */
    public static Function1<? super String, JsonObject> configProvider;
    public static JsonObject cachedConfig;

    /**
     * 配置变更通知
     */
    public final void notifyConfigChanged() {
        Iterator<Function0<Unit>> it = listeners.iterator();
        while (it.hasNext()) {
            // Listeners run in registration order on the calling thread, and an exception from one
            // stops the rest.
            it.next().invoke();
        }
    }

    /**
     * 设置配置提供者
     */
    public final void setConfigProvider(Function1<? super String, JsonObject> provider) {
        configProvider = provider;
    }

    /**
     * 添加配置监听器，并立即执行一次
     */
    public final void addListener(Function0<Unit> listener) {
        listeners.add(listener);
        // The immediate call runs on the caller's thread after the add, so the listener acts on
        // the current config at once and again on each later notification.
        listener.invoke();
    }

    /**
     * 获取缓存的配置
     */
    public final JsonObject getCachedConfig(String key) {
        if (cachedConfig != null) {
            // Gson's getAsJsonObject gives null for an absent key.
            return cachedConfig.getAsJsonObject(key);
        }
        return null;
    }

    /**
     * 获取配置项：策略集直接读取，其余从 timon_config 中取对应子项
     */
    public final JsonObject getConfig(String key) {
        JsonObject result = null;
        // Example: "rule_engine_strategy_sets_v2" returns the provider's whole object for that
        // key, while "foo" returns the "foo" member of the provider's "timon_config" object, or
        // null if either is absent.
        if (Intrinsics.areEqual(key, "rule_engine_strategy_sets_v2")) {
            if (configProvider != null) {
                result = configProvider.invoke("rule_engine_strategy_sets_v2");
            }
        } else {
            if (configProvider != null) {
                JsonObject config = configProvider.invoke("timon_config");
                if (config != null) {
                    result = config.getAsJsonObject(key);
                }
            }
        }
        // Logged at info on every call with the full value text, including null results.
        TimonLog.INSTANCE.info("ConfigUtils", "key:" + key + " | value:" + result);
        return result;
    }
}
