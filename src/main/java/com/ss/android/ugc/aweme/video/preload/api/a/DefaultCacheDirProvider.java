/*
 * Default cache-location provider. SD card use is disallowed, and the directory is a subfolder of
 * the app cache dir named after the VideoCache loader type, whatever location is requested.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.api.CacheDirProvider;

import java.io.File;

import kotlin.Metadata;

@Metadata
public final class DefaultCacheDirProvider implements CacheDirProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DefaultCacheDirProvider INSTANCE = new DefaultCacheDirProvider();

    @Override // com.ss.android.ugc.aweme.video.preload.api.CacheDirProvider
    public boolean isSdCardAllowed() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.CacheDirProvider
    public File getCacheDir(Context context, CacheLocation cacheLocation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, cacheLocation}, this, changeQuickRedirect, false, 41146);
        // With a null context the parent is null, so the File constructor yields a relative path
        // made of the folder name alone; the cacheLocation argument is never read.
        return proxy.isSupported ? (File) proxy.result : new File(context != null ? context.getCacheDir() : null, VideoPreloader.LoaderType.VideoCache.getCacheDirName());
    }
}
