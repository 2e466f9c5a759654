/*
 * Zero-argument Kotlin function object that returns the Android Context held by the music
 * configuration from the service locator. MusicCachePaths wraps its INSTANCE in a lazy holder, so
 * the locator is consulted only on the first getContext call and that result is reused afterwards.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.cache;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ContextProvider
        extends Lambda<Context> implements Function0<Context> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ContextProvider INSTANCE = new ContextProvider();

    public ContextProvider() {
        // Arity zero, matching the Function0 contract that the lazy holder invokes.
        super(0);
    }

    @Override
    public final Context invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57489);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return MusicServiceLocator.getService().provideMusicConfig().getContext();
    }
}
