package com.bytedance.helios.sdk;

import android.util.Pair;

import com.bytedance.helios.api.Helios;
import com.bytedance.helios.sdk.model.ApiHookInfo;
import com.bytedance.helios.sdk.utils.SensitiveApiRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry points the rewritten sensitive-API call sites go through, by api id: enter and afterCall
 * count the calls of each id, and afterCall tells Helios's statistics listeners of the call;
 * beforeCall tells whether a call is taken over, which none is while no interception rule is
 * installed here.
 */
public final class ApiNames {
    private static final Map<Integer, AtomicInteger> entered = new ConcurrentHashMap<>();
    private static final Map<Integer, AtomicInteger> completed = new ConcurrentHashMap<>();

    private ApiNames() {
    }

    public static void enter(int apiId) {
        count(entered, apiId);
    }

    /**
     * Whether the SDK takes the call over (first) and, if so, its result (second).
     */
    public static Pair<Boolean, Object> beforeCall(Object receiver, Object[] args, int apiId, String returnType,
                                                   boolean isStatic, Object extra) {
        return new Pair<>(Boolean.FALSE, null);
    }

    public static void afterCall(Object result, Object receiver, Object[] args, int apiId, String callSite) {
        count(completed, apiId);
        if (!Helios.getInstance().statisticsListeners.isEmpty()) {
            ApiHookInfo info = SensitiveApiRegistry.INSTANCE.findHookInfo(apiId);
            Map<String, Object> statistics = new HashMap<>();
            statistics.put("apiId", apiId);
            statistics.put("threadName", Thread.currentThread().getName());
            statistics.put("invokeTime", System.currentTimeMillis());
            if (info != null) {
                statistics.put("className", info.className);
                statistics.put("memberName", info.methodName);
                statistics.put("resourceId", info.resourceId);
                statistics.put("isReflection", info.isReflect);
            }
            Helios.getInstance().notifyApiStatistics(statistics);
        }
    }

    /**
     * The registered api's "className.methodName", the form the registry indexes by; null for an
     * id it does not know.
     */
    public static String getApiName(int apiId) {
        ApiHookInfo info = SensitiveApiRegistry.INSTANCE.findHookInfo(apiId);
        return info != null ? info.className + "." + info.methodName : null;
    }

    private static void count(Map<Integer, AtomicInteger> counts, int apiId) {
        AtomicInteger counter = counts.get(apiId);
        if (counter == null) {
            counts.putIfAbsent(apiId, new AtomicInteger());
            counter = counts.get(apiId);
        }
        counter.incrementAndGet();
    }
}
