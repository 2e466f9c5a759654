package com.bytedance.platform.thread;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's start hands the platform SDK its fallback pool (the thread-pool inject task): work
 * that the io pool rejects, all of its threads busy, runs on the shared default pool.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformThreadPoolsTest {
    @Test
    public void workTheFullIoPoolRejectsRunsOnTheFallbackPool() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 100 && PlatformThreadPools.fallbackExecutor == null; i++) {
            // The start's tasks run on the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        CountDownLatch release = new CountDownLatch(1);
        ThreadPoolExecutor io = PlatformThreadPools.getIoExecutor();
        for (int i = 0; i < io.getMaximumPoolSize(); i++) {
            io.execute(() -> {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        CompletableFuture<String> rejected = new CompletableFuture<>();
        io.execute(() -> rejected.complete(Thread.currentThread().getName()));
        String thread = rejected.get(10, TimeUnit.SECONDS);
        release.countDown();
        assertTrue(thread, thread.startsWith("platform-default"));
    }
}
