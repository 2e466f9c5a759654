/*
 * Creates the empty ConcurrentHashMap used as the tag cache of ImageLoadMonitorViewModel. It is
 * that class's initializer for LazyKt.lazy, so the map exists only once tagCache is first read,
 * and each invoke builds a new one.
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
public final class TagMapFactory extends Lambda<ConcurrentHashMap<String, Object>> implements Function0<ConcurrentHashMap<String, Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance passed to the lazy of every ViewModel; it holds no state of its own.
     */
    public static final TagMapFactory INSTANCE = new TagMapFactory();

    public TagMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, Object> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23490);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return new ConcurrentHashMap<>();
    }
}
