package com.bytedance.helios.sdk;

import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry of the privacy-API hooks woven into the callers: a(id) counts a call of a sensitive API,
 * a(target, ...) asks whether the call is intercepted (first = intercepted, second = the result to
 * use instead) and a(result, ...) records what a call that went through returned. No intercept
 * rule is configured here, so every call goes through.
 */
public final class a_2 {
    private static final ConcurrentHashMap<Integer, AtomicInteger> CALLS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Integer, Object> LAST_RESULTS = new ConcurrentHashMap<>();

    private a_2() {
    }

    public static void a(int apiId) {
        AtomicInteger count = CALLS.get(apiId);
        if (count == null) {
            AtomicInteger created = new AtomicInteger();
            count = CALLS.putIfAbsent(apiId, created);
            if (count == null) {
                count = created;
            }
        }
        count.incrementAndGet();
    }

    public static Pair<Boolean, Object> a(Object target, Object[] args, int apiId, String returnType, boolean isStatic, String signature) {
        return new Pair<>(Boolean.FALSE, null);
    }

    public static void a(Object result, Object target, Object[] args, int apiId, String signature) {
        if (result != null) {
            LAST_RESULTS.put(apiId, result);
        } else {
            LAST_RESULTS.remove(apiId);
        }
    }

    public static int callCount(int apiId) {
        AtomicInteger count = CALLS.get(apiId);
        return count != null ? count.get() : 0;
    }
}
