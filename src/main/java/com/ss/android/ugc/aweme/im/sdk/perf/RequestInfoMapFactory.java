/*
 * Creates the empty ConcurrentHashMap from request id to RequestIdInfo in which ImagePerfReporter
 * holds each request's path and start time. LazyKt.lazy runs it on the first access to
 * requestInfos, and each call returns a new map.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RequestInfoMapFactory extends Lambda<ConcurrentHashMap<String, RequestIdInfo>> implements Function0<ConcurrentHashMap<String, RequestIdInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RequestInfoMapFactory INSTANCE = new RequestInfoMapFactory();

    public RequestInfoMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, RequestIdInfo> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23511);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        // A concurrent map lets starts, ends and removals update it from several threads without
        // an outer lock.
        return new ConcurrentHashMap<>();
    }
}
