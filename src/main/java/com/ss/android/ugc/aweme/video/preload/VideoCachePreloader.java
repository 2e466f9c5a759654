/*
 * One eagerly built instance holds two listener lists and a started flag. Callers register and
 * unregister through the add and remove methods. Nothing in this class reads the lists or the
 * flag, so the code that delivers download events has to walk the lists itself.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one preloader of the media cache. It keeps the listeners that want to hear of cache
 * downloads; a listener added twice is kept once.
 */
public class VideoCachePreloader {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    public static final VideoCachePreloader instance = new VideoCachePreloader();

    /**
     * Copy-on-write lists let callers walk them while another thread adds or removes a listener,
     * without a ConcurrentModificationException.
     */
    public final List<DownloadFinishListener> finishListeners = new CopyOnWriteArrayList<>();
    public final List<DownloadProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so the write in start is seen by other threads.
     */
    public volatile boolean started;

    public static VideoCachePreloader getInstance() {
        return instance;
    }

    public void start() {
        this.started = true;
    }

    public void addFinishListener(DownloadFinishListener listener) {
        // A null listener is dropped, and duplicates are found by equals.
        if (listener != null && !this.finishListeners.contains(listener)) {
            this.finishListeners.add(listener);
        }
    }

    public void removeFinishListener(DownloadFinishListener listener) {
        this.finishListeners.remove(listener);
    }

    public void addProgressListener(DownloadProgressListener listener) {
        if (listener != null && !this.progressListeners.contains(listener)) {
            this.progressListeners.add(listener);
        }
    }

    public void removeProgressListener(DownloadProgressListener listener) {
        this.progressListeners.remove(listener);
    }
}
