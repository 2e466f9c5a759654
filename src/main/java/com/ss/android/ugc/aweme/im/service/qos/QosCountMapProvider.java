/*
 * Factory for the shared per-key counter map behind QosManager.getQosCount. Each invoke builds a
 * new empty ConcurrentHashMap, but QosManager wraps INSTANCE in a Lazy, so the process ends up
 * with one map created on first use. PatchProxy can supply a different map.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QosCountMapProvider extends Lambda<ConcurrentHashMap<String, Integer>> implements Function0<ConcurrentHashMap<String, Integer>> {
    public static final QosCountMapProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ConcurrentHashMap<String, Integer> invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31157);
        if (patchProxyResult.isSupported) {
            return (ConcurrentHashMap) patchProxyResult.result;
        }
        return new ConcurrentHashMap<>();
    }

    static {
        INSTANCE = new QosCountMapProvider();
    }

    public QosCountMapProvider() {
        super(0);
    }
}
