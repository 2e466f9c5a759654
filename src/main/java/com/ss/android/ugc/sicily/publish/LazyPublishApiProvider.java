/*
 * Supplies the FFmpegMediaProbe held by PublishApiHolder.publishApiLazy, which getCountService
 * exposes as the CountService.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyPublishApiProvider extends Lambda<FFmpegMediaProbe> implements Function0<FFmpegMediaProbe> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed by reference to LazyKt.lazy, so every PublishApiHolder shares this factory but not
     * its result.
     */
    public static final LazyPublishApiProvider INSTANCE = new LazyPublishApiProvider();

    public LazyPublishApiProvider() {
        super(0);
    }

    @Override
    public final FFmpegMediaProbe invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54702);
        if (proxy.isSupported) {
            return (FFmpegMediaProbe) proxy.result;
        }
        // FFmpegMediaProbe has no instance fields, so a fresh one costs only an allocation.
        return new FFmpegMediaProbe();
    }
}
