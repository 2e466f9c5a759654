/*
 * Factory for the shared per-key flag map behind QosManager.isQosFlagSet. Each invoke returns a
 * new empty ConcurrentHashMap, and QosManager's Lazy calls it once, so all callers share a single
 * map. PatchProxy can substitute another map.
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
public final class QosFlagMapProvider extends Lambda<ConcurrentHashMap<String, Boolean>> implements Function0<ConcurrentHashMap<String, Boolean>> {
    public static final QosFlagMapProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ConcurrentHashMap<String, Boolean> invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31158);
        if (patchProxyResult.isSupported) {
            return (ConcurrentHashMap) patchProxyResult.result;
        }
        return new ConcurrentHashMap<>();
    }

    static {
        INSTANCE = new QosFlagMapProvider();
    }

    public QosFlagMapProvider() {
        super(0);
    }
}
