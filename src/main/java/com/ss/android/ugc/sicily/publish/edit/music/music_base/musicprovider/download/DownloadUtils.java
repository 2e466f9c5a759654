package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import android.text.TextUtils;

import com.ralvotix.proxyserver.ProxyServer;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider;

import java.util.List;

/**
 * Keys and urls for music downloads.
 */
public final class DownloadUtils {
    /**
     * The first url of the model, or null when it has none.
     */
    public static String getUrl(UrlModel model) {
        List<String> urls = model.getUrlList();
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    /**
     * A download is keyed by its music id, and by the url too when there is one, so two files of
     * one music get two keys.
     */
    public static String getDownloadKey(String url, String musicId) {
        return TextUtils.isEmpty(url) ? musicId : musicId + "_" + url;
    }

    /**
     * Reports whether the proxy cache already holds the file under key when a music plays
     * through the proxy.
     */
    public static void recordCacheKey(String key, String musicId, String urls, String trace) {
        MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
                .monitorHitCache(ProxyServer.getInstance().getCachedFile(key) != null, musicId, urls, trace);
    }
}
