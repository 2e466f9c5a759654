/*
 * Zero-argument Kotlin function object that returns a new MusicEventReporter on each call.
 * MusicInternalServiceImpl passes its shared INSTANCE to LazyKt.lazy, so the reporter is built
 * only when that lazy value is first read.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicEventReporter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyMusicManagerFactory extends Lambda<MusicEventReporter> implements Function0<MusicEventReporter> {
    /**
     * Has no per-call state, so one shared object can back any lazy delegate.
     */
    public static final LazyMusicManagerFactory INSTANCE = new LazyMusicManagerFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LazyMusicManagerFactory() {
        super(0);
    }

    @Override
    public final MusicEventReporter invoke() {
        // When PatchProxy reports a supported result, that object is returned and no reporter is
        // built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58305);
        if (result.isSupported) {
            return (MusicEventReporter) result.result;
        }
        return new MusicEventReporter();
    }
}
