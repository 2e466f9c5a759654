/*
 * Initializer for musicServiceLazy in PublishServiceImpl. The MusicRepository it creates is what
 * getMusicService returns as a MusicListService, built on that getter's first call.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.MusicRepository;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyMusicServiceProvider extends Lambda<MusicRepository> implements Function0<MusicRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared factory for all PublishServiceImpl instances; each instance still gets its own
     * repository.
     */
    public static final LazyMusicServiceProvider INSTANCE = new LazyMusicServiceProvider();

    public LazyMusicServiceProvider() {
        super(0);
    }

    @Override
    public final MusicRepository invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54631);
        if (proxy.isSupported) {
            return (MusicRepository) proxy.result;
        }
        // Creates a new repository on each invocation; the Lazy calls this only once.
        return new MusicRepository();
    }
}
