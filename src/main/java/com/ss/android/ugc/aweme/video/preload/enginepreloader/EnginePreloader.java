package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ralvotix.proxyserver.ProxyServer;
import com.ss.android.ugc.aweme.video.preload.PreloadListener;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.playerkit.model.BitrateInfo;
import com.ss.android.ugc.playerkit.model.SegmentList;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.engine.DataLoaderManager;
import com.ss.engine.SdkPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The preloader of the media loader (LoaderType.MediaLoader): it hands each item to the engine's
 * data loader, which fetches it ahead of the player into its cache, and answers from what that
 * loader holds. isReady starts the data loader on its first call.
 */
public class EnginePreloader implements VideoPreloader.Preloader {
    public final String sessionId = UUID.randomUUID().toString();
    public final List<PreloadListener> listeners = new CopyOnWriteArrayList<>();
    public volatile Map<String, String> headers;

    @Override
    public synchronized boolean isReady() {
        DataLoaderManager loader = DataLoaderManager.getInstance();
        if (!loader.isRunning() && AppContextHolder.getContext() != null) {
            try {
                SdkPlayer.startDataLoader(AppContextHolder.getContext());
            } catch (Exception ignored) {
                // startDataLoader has logged the failure; the loader stays stopped.
            }
        }
        return loader.isRunning();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public long getCachedBytes(String uri) {
        return DataLoaderManager.getInstance().getCachedBytes(uri);
    }

    /** The data loader caches into the proxy's cache, so the proxy gives the url of key. */
    @Override
    public String getProxyUrl(String key, String[] urls) {
        return ProxyServer.getInstance().proxyUrl(key, urls);
    }

    /** Busy while the loader holds less of the item than was asked for. */
    @Override
    public PreloadState getPreloadState(PlayItem playItem) {
        String key = playItem.getUri();
        long size = getPreloadSize(key);
        return size > 0 && getCachedBytes(key) < size ? PreloadState.Busy : PreloadState.Idle;
    }

    /** The data loader fetches bytes and parses no media, so it knows no tracks or bitrates. */
    @Override
    public List<SegmentList> getMediaTracks(PlayItem playItem) {
        return new ArrayList<>();
    }

    @Override
    public List<BitrateInfo> getBitrateOptions(PlayItem playItem) {
        return new ArrayList<>();
    }

    @Override
    public long getPreloadSize(String uri) {
        return DataLoaderManager.getInstance().getEntrySize(uri);
    }

    @Override
    public void addListener(PreloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(PreloadListener listener) {
        listeners.remove(listener);
    }

    /** The cached share of what was asked for, in percent. */
    @Override
    public int getPreloadProgress(PlayItem playItem) {
        long size = getPreloadSize(playItem.getUri());
        return size > 0 ? (int) Math.min(100, getCachedBytes(playItem.getUri()) * 100 / size) : 0;
    }

    @Override
    public void cancelPreload(PlayItem playItem) {
        if (playItem != null) {
            DataLoaderManager.getInstance().removeByKey(playItem.getUri());
        }
    }

    /** The data loader takes no named calls. */
    @Override
    public Object callPreloader(PlayItem playItem, String methodName, String[] args) {
        return null;
    }

    @Override
    public boolean isPreloaded(PlayItem playItem) {
        return playItem != null && getCachedBytes(playItem.getUri()) > 0;
    }

    @Override
    public boolean preload(PlayItem playItem) {
        return preloadWithCallback(playItem, (int) Math.min(Integer.MAX_VALUE, playItem.size), PreloadType.DefaultPreloadType.INSTANCE, null);
    }

    /** Asks the loader for maxSize bytes of the item's first address and tells the listeners. */
    @Override
    public boolean preloadWithCallback(PlayItem playItem, int maxSize, PreloadType preloadType, Callback callback) {
        String key = playItem != null ? playItem.getUri() : null;
        if (key == null || playItem.getUrlList() == null || playItem.getUrlList().isEmpty() || !isReady()) {
            return false;
        }
        DataLoaderManager.getInstance().preloadUrls(key, playItem.getSourceId(), playItem.getUrlList().toArray(new String[0]), maxSize, null);
        SessionManager.getInstance().putPreloadKey(playItem.getSourceId(), key);
        for (PreloadListener listener : listeners) {
            listener.onProgress(key, getCachedBytes(key), maxSize);
        }
        return true;
    }

    @Override
    public boolean preloadLists(List<PlayItem> streamItems, int maxStreamSize, List<PlayItem> containerItems, int maxContainerSize) {
        boolean result = true;
        for (PlayItem item : streamItems != null ? streamItems : new ArrayList<PlayItem>()) {
            result &= preloadWithCallback(item, maxStreamSize, PreloadType.DefaultPreloadType.INSTANCE, null);
        }
        for (PlayItem item : containerItems != null ? containerItems : new ArrayList<PlayItem>()) {
            result &= preloadWithCallback(item, maxContainerSize, PreloadType.DefaultPreloadType.INSTANCE, null);
        }
        return result;
    }
}
