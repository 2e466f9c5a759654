/*
 * Contract for a preload backend that VideoPreloadManagerV2 wraps: readiness, init, preloading
 * single items or lists, cache-size queries, cancellation, listeners and per-session settings.
 * Methods with defaults need no override, so an implementation supplies only the abstract ones;
 * the setters do nothing and getPreloadStats yields null unless overridden.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.playerkit.model.Track;
import com.ss.android.ugc.playerkit.model.SegmentList;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;
import java.util.Map;

public interface PreloadDelegate {
    /**
     * Carries a single public mutable int, state, into the four-argument preload.
     */
    class ImageUploadCallback {

        public int state;
    }

    boolean init();

    boolean preload(PlayItem item, int priority, PreloadType preloadType, ImageUploadCallback callback);

    boolean isReady();

    long getCachedSize(String url);

    long getPreloadedSize(String url);

    boolean preload(PlayItem item);

    /**
     * Null by default, which VideoPreloadManagerV2.getPreloadStats passes on unchanged.
     */
    default PreloadStats getPreloadStats(PlayItem item) {
        return null;
    }

    void cancel(PlayItem item);

    void addListener(PreloadListener listener);

    void removeListener(PreloadListener listener);

    boolean isPreloaded(PlayItem item);

    int getPreloadStatus(PlayItem item);

    void setExtraParams(Map<String, String> params);

    String getSource();

    /**
     * The setters below default to no-ops; VideoPreloadManagerV2.start calls the string ones only
     * for non-empty values.
     */
    default void setSessionId(String sessionId) {
    }

    default void setUserAgent(String userAgent) {
    }

    default void setDeviceId(String deviceId) {
    }

    default void setAppVersion(String appVersion) {
    }

    default void setRegion(String region) {
    }

    default void setNetworkType(String networkType) {
    }

    default void setAutoPreload(boolean autoPreload) { }

    default void setPriority(int priority) {
    }

    List<SegmentList> getSegments(PlayItem item);

    List<Track> getTracks(PlayItem item);

    Object invoke(PlayItem item, String methodName, String[] args);

    /**
     * Called by VideoPreloadManagerV2 on every preload task, with null lists and zero counts when
     * the caller gave none.
     */
    boolean preloadItems(List<PlayItem> items, int priority, List<PlayItem> items2, int preloadTime);
}
