/*
 * Turns music identifiers into local file paths. Directory roots and the Context come from the
 * provider singletons through Kotlin lazy values, so each is fetched once and later config changes
 * are not seen. getFilePath resolves a URL from the model. getFilePathForDownload builds a
 * download key from that URL and the music id. getFilePathById then hashes the key into a file
 * name under the download directory. Every method first lets the hotfix proxy answer the call.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.Md5Utils;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.util.FileUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download.DownloadUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class MusicCachePaths {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MusicCachePaths INSTANCE = new MusicCachePaths();
    public static int connectTimeout = 30000;
    public static long retryDelayMillis = 10000L;
    /**
     * Kotlin's default lazy is synchronized: the first getValue runs the provider once, and every
     * later read returns the cached string.
     */
    public static final Lazy downloadDirLazy = LazyKt.lazy(DownloadDirProvider.INSTANCE);
    public static final Lazy cacheDirLazy = LazyKt.lazy(CacheDirProvider.INSTANCE);
    public static final Lazy extractDirLazy = LazyKt.lazy(ExtractDirProvider.INSTANCE);
    public static final Lazy contextLazy = LazyKt.lazy(ContextProvider.INSTANCE);

    public static final MusicCachePaths getInstance() {
        return INSTANCE;
    }

    public final String getCacheDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57503);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getCacheRoot();
    }

    public final String getDownloadDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57499);
        if (result.isSupported) {
            return (String) result.result;
        }
        String root = getDownloadRoot();
        // Case-sensitive check. The provider's value already ends in "/", so the separator branch
        // only matters if that value changes.
        if (StringsKt.endsWith(root, "/", false)) {
            return root;
        }
        return root + File.separator;
    }

    private final String getFilePathById(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 57497);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty key logs an error and yields "", which callers receive as the path. A
        // null musicId upstream ends up here.
        if (TextUtils.isEmpty(key)) {
            MusicServiceLocator.getService().provideLogService().error("MusicProviderConfig getFilePathById music id is null");
            return "";
        }
        // The file name is the 32-character upper-case MD5 hex of the key, with no extension,
        // placed directly after the download directory.
        return getDownloadDir() + Md5Utils.md5(key);
    }


    /**
     * The file name comes from FileUtils.getMp3FileName and ends in ".mp3". It therefore differs
     * from the hashed name that getFilePathById gives for the same key.
     */
    public final String getDownloadFilePath(String downloadKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadKey}, this, changeQuickRedirect, false, 57494);
        if (result.isSupported) {
            return (String) result.result;
        }
        // This uses getDownloadDir, so the name lands inside the directory.
        return getDownloadDir() + FileUtils.getMp3FileName(downloadKey);
    }

    public final String getFilePath(UrlModel model, String musicId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, musicId}, this, changeQuickRedirect, false, 57495);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null model is not dereferenced; a null URL is passed on to getFilePathForDownload
        // instead.
        return getFilePathForDownload(model != null ? DownloadUtils.getUrl(model) : null, musicId);
    }

    public final String getFilePathForDownload(String url, String musicId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, musicId}, this, changeQuickRedirect, false, 57500);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null musicId skips key building. The resulting null key is turned into an empty path
        // by getFilePathById.
        String key = musicId != null ? DownloadUtils.getDownloadKey(url, musicId) : null;
        String path = getFilePathById(key);
        // Logs both the key and the resulting path at info level, including the empty-path case.
        MusicServiceLocator.getService().provideLogService().info("getFilePathForDownload key=" + key + " path=" + path);
        return path;
    }

    private final String getDownloadRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57498);
        if (result.isSupported) {
            return (String) result.result;
        }
        return (String) downloadDirLazy.getValue();
    }

    private final String getCacheRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57501);
        if (result.isSupported) {
            return (String) result.result;
        }
        return (String) cacheDirLazy.getValue();
    }

    public final Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57502);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // Resolved through ContextProvider on the first call and cached by the lazy holder after
        // that.
        return (Context) contextLazy.getValue();
    }
}
