package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadState;
import com.ss.android.ugc.playerkit.PlayerHelper;
import com.ss.android.ugc.playerkit.model.BitrateInfo;
import com.ss.android.ugc.playerkit.model.SegmentList;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;
import java.util.Map;

/**
 * Preloads videos ahead of playback through the preloader of the configured loader type. The
 * shared instance lives in PreloadRegistry.
 */
public interface VideoPreloader {
    /** The loader a preload goes through: its service name, which also names its cache folder. */
    enum LoaderType {
        VideoCache("video_cache"),
        MediaLoader("media_loader");

        public final String value;

        LoaderType(String value) {
            this.value = value;
        }

        public String getCacheDirName() {
            return value;
        }
    }

    /** One loader's preloader, served under the name of its loader type. */
    interface Preloader {
        /** Told how a preload ended. */
        interface Callback {
        }

        boolean isReady();

        String getSessionId();

        void setHeaders(Map<String, String> headers);

        long getCachedBytes(String uri);

        String getProxyUrl(String key, String[] urls);

        PreloadState getPreloadState(PlayItem playItem);

        List<SegmentList> getMediaTracks(PlayItem playItem);

        List<BitrateInfo> getBitrateOptions(PlayItem playItem);

        long getPreloadSize(String uri);

        void addListener(PreloadListener listener);

        void removeListener(PreloadListener listener);

        int getPreloadProgress(PlayItem playItem);

        void cancelPreload(PlayItem playItem);

        Object callPreloader(PlayItem playItem, String methodName, String[] args);

        boolean isPreloaded(PlayItem playItem);

        boolean preload(PlayItem playItem);

        boolean preloadWithCallback(PlayItem playItem, int maxSize, PreloadType preloadType, Callback callback);

        boolean preloadLists(List<PlayItem> streamItems, int maxStreamSize, List<PlayItem> containerItems, int maxContainerSize);
    }

    /** Gives the preloader of a loader type. */
    interface PreloaderFactory {
        Preloader create(LoaderType type, IVideoPreloadConfig config);
    }

    static VideoPreloader getInstance() {
        return PreloadRegistry.getInstance();
    }

    static VideoPreloader create() {
        return new VideoPreloadManager();
    }

    boolean isReady();

    long getCachedBytes(String uri);

    long getCachedBitrateSize(PlayItem playItem);

    /** The url to play the item from: the cached copy of key when there is one, else the first of urls. */
    String getProxyUrl(PlayItem playItem, String key, String[] urls);

    PreloadState getPreloadState(PlayItem playItem);

    List<SegmentList> getMediaTracks(PlayItem playItem);

    List<BitrateInfo> getBitrateOptions(PlayItem playItem);

    String getSessionId();

    long getPreloadSize(String uri);

    void addListener(PreloadListener listener);

    void removeListener(PreloadListener listener);

    int getPreloadProgress(PlayItem playItem);

    void cancelPreload(PlayItem playItem);

    Object callPreloader(PlayItem playItem, String methodName, String[] args);

    boolean isPreloaded(PlayItem playItem);

    void setHeaders(Map<String, String> headers);

    boolean preload(PlayItem playItem);

    boolean preloadWithCallback(PlayItem playItem, int maxSize, PreloadType preloadType, Preloader.Callback callback);

    /**
     * An item can be preloaded when it has a usable address.
     */
    default boolean isPreloadable(PlayItem playItem) {
        return PlayerHelper.isValidPlayAddr(playItem);
    }
}
