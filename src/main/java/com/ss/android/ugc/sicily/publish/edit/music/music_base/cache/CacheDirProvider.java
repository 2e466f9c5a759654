/*
 * Zero-argument Kotlin function object that yields the music cache directory path. MusicCachePaths
 * wraps its shared INSTANCE in a lazy holder, so the service locator and config are read only on
 * first use.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CacheDirProvider
        extends Lambda<String> implements Function0<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CacheDirProvider INSTANCE = new CacheDirProvider();

    public CacheDirProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57490);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Plain concatenation with no separator inserted: a root of "/data/music/" yields
        // "/data/music/cache/". The configured root therefore has to end with a slash.
        return MusicServiceLocator.getService().provideMusicConfig().getRootDir() + "cache/";
    }
}
