/*
 * Zero-argument Kotlin function object that returns a new AiMusicLoader on each call.
 * MusicInternalServiceImpl passes its INSTANCE to LazyKt.lazy, so the loader is built only on the
 * first read of that lazy value.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic.AiMusicLoader;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyMvMusicManagerFactory extends Lambda<AiMusicLoader> implements Function0<AiMusicLoader> {
    /**
     * Has no per-call state, so one shared object is enough.
     */
    public static final LazyMvMusicManagerFactory INSTANCE = new LazyMvMusicManagerFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LazyMvMusicManagerFactory() {
        super(0);
    }

    @Override
    public final AiMusicLoader invoke() {
        // A supported PatchProxy result is returned in place of a new loader.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58307);
        if (result.isSupported) {
            return (AiMusicLoader) result.result;
        }
        return new AiMusicLoader();
    }
}
