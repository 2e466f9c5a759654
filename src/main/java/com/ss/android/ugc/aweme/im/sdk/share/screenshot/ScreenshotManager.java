/*
 * Starts and stops screenshot detection from lifecycle events: ON_START registers the detector's
 * observer and ON_STOP unregisters it. The detector is created lazily on the first getDetector
 * call and kept in a static field, so every start and stop acts on the same ScreenshotListener.
 * Starts are throttled against the static lastStartTime.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.AppStateCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ScreenshotManager implements LifecycleObserver, AppStateCallback {
    public static final Lazy detectorLazy = LazyKt.lazy(DetectorInitializer.INSTANCE);
    public static final ScreenshotManager INSTANCE = new ScreenshotManager();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero means no start has happened yet; only the first start sets it, and it is not updated
     * afterwards.
     */
    public static long lastStartTime;

    public final ScreenshotListener getDetector() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28485);
        return (ScreenshotListener) (proxy.isSupported ? proxy.result : detectorLazy.getValue());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void stopObserver() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28487).isSupported) {
            getDetector().unregisterObserver();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void startObserver() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28482).isSupported) {
            // The first start records the time and registers. A later start within 300 ms of that
            // recorded time returns without registering: recorded at 1000, a start at 1250 is
            // skipped and one at 1300 registers.
            if (lastStartTime == 0) {
                lastStartTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastStartTime < 300) {
                return;
            }
            getDetector().registerObserver();
        }
    }
}
