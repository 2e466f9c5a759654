/*
 * Runs a self-reposting Choreographer frame callback on the main thread, and each frame adds its
 * duration to frameStats. Once frameStats.dirty is set and the time since frameStats.stats[0]
 * reaches SampleCollector.longInterval, every listener gets the frame count, the shortest frame,
 * the longest frame and that window, and then the stats reset.
 */
package com.ss.android.ugc.sicily.fps.copy;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts frames on the main thread with Choreographer and hands each second's FrameStats to the
 * listeners. It stops counting while the app is in the background.
 */
public class FpsMonitor implements Choreographer.FrameCallback {
    private static final FpsMonitor INSTANCE = new FpsMonitor();

    public final FrameStats frameStats = new FrameStats();
    public final List<FpsListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private long lastFrameNanos;

    public static FpsMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(FpsListener listener) {
        listeners.add(listener);
    }

    public void start() {
        // Posted to the main handler because Choreographer.getInstance returns the choreographer
        // of the calling thread's looper. The running check keeps a second start from adding a
        // second callback.
        mainHandler.post(() -> {
            if (!running) {
                running = true;
                frameStats.reset();
                lastFrameNanos = 0L;
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }

    public void stop() {
        mainHandler.post(() -> {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        // The first frame after start only sets the reference time. Later frames record whole
        // milliseconds, so 16,666,667 ns becomes 16.
        if (lastFrameNanos != 0L) {
            frameStats.recordFrame((frameTimeNanos - lastFrameNanos) / 1000000L);
        }
        lastFrameNanos = frameTimeNanos;
        long window = SystemClock.uptimeMillis() - frameStats.stats[0];
        if (frameStats.dirty && window >= SampleCollector.longInterval) {
            for (FpsListener listener : listeners) {
                listener.onFrameStats(frameStats.stats[1], frameStats.stats[2], frameStats.stats[3], window);
            }
            frameStats.reset();
        }
        // Reposting on every frame keeps the loop alive until stop removes the callback.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
