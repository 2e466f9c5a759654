/*
 * Creates the empty concurrent map from load key to LoaderInfo that ImageLoadMonitorViewModel
 * fills with start times. It is passed to LazyKt.lazy, so it runs on the first access to
 * loadStartTimes, and each invoke returns a new map.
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
public final class LoadStartMapFactory extends Lambda<ConcurrentHashMap<String, LoaderInfo>> implements Function0<ConcurrentHashMap<String, LoaderInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One instance serves every ViewModel, since invoke keeps no state of its own.
     */
    public static final LoadStartMapFactory INSTANCE = new LoadStartMapFactory();

    public LoadStartMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, LoaderInfo> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23482);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return new ConcurrentHashMap<>();
    }
}
