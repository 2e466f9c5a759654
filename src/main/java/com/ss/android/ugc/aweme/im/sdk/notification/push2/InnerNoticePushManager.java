/*
 * Answers whether in-app notices may be shown and steps the inner push queue through its
 * lifecycle. The query methods read NoticePushManager for system notification state,
 * InnerImPushManager for the banner queue and GuideRegistryNames for guide blocking. The lifecycle
 * methods map start, suspend and resume onto showing, hiding and force-clearing that queue.
 * scheduleInit only logs after a delay, and onAppExit goes through NoticeAppStateListener, whose
 * first use also registers it for app state callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.inner.push2.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NoticePushManager;

import kotlin.Metadata;

/**
 * Singleton facade over NoticePushManager and the inner push queue (InnerImPushManager). In every method, a supported
 * PatchProxy result is returned first and the body is skipped.
 */
@Metadata
public final class InnerNoticePushManager {

    public static ChangeQuickRedirect quickRedirect;
    public static final InnerNoticePushManager INSTANCE = new InnerNoticePushManager();

    public final boolean isNoticeSuspended() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24937);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        NoticePushManager noticePushManager = NoticePushManager.INSTANCE;
        return noticePushManager.isNotificationShowing();
    }

    public final boolean canShowNotice() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24940);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return InnerImPushManager.INSTANCE.hasPending();
    }

    public final void clearNotices() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24942).isSupported) {
            return;
        }
        NoticePushManager.INSTANCE.dismissCurrentNotification();
    }

    /**
     * A task qualifies here only if it is persistent and either a notification is showing or the
     * notification service is active. A null or non-persistent task fails before NoticePushManager
     * is asked.
     */
    private final boolean checkNotifyEligible(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24938);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (noticeTask == null || !noticeTask.persistent) {
            return false;
        }
        NoticePushManager noticePushManager = NoticePushManager.INSTANCE;
        return noticePushManager.isCurrentNotificationShowing() || noticePushManager.isNotificationServiceActive();
    }

    /**
     * Requires an enabled task, then defers to GuideRegistryNames.hasGuideBlocking, which answers
     * false unless its proxy supplies a result.
     */
    private final boolean checkInAppEligible(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24936);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (noticeTask == null || !noticeTask.enabled) {
            return false;
        }
        return GuideRegistryNames.INSTANCE.hasGuideBlocking();
    }

    /**
     * Tries the persistent-notification path first and the in-app path only if that fails; a null
     * task fails both and yields false.
     */
    public final boolean isEligible(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24932);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return checkNotifyEligible(noticeTask) || checkInAppEligible(noticeTask);
    }

    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24933).isSupported) {
            return;
        }
        InnerImPushManager.INSTANCE.onShow();
    }

    /**
     * Resume drops every queued inner push by force instead of re-showing hidden ones, the same
     * call NoticeAppStateListener.resume makes.
     */
    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24934).isSupported) {
            return;
        }
        InnerImPushManager.INSTANCE.removeAllByForce();
    }

    /**
     * Hides only the inner push on screen, the same call NoticeAppStateListener.pause makes.
     */
    public final void suspend() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24931).isSupported) {
            return;
        }
        InnerImPushManager.INSTANCE.hideShowingInnerPush();
    }

    /**
     * Waits 10000 ms, then runs InitContinuation on the UI thread executor to log the init.
     * Nothing else is initialized here, and the returned task is not kept.
     */
    public final void scheduleInit() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24935).isSupported) {
            return;
        }
        Task.delay(10000L).continueWith(InitContinuation.INSTANCE, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Both conditions must hold: a banner is showing in InnerImPushManager, and
     * InnerNoticePushManager2 reports its aggregate empty.
     */
    public final boolean isPushAllowed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24941);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return InnerImPushManager.INSTANCE.isBannerShowing() && InnerNoticePushManager2.INSTANCE.isAggregateEmpty();
    }

    /**
     * This is a static entry point. Its first touch of NoticeAppStateListener.INSTANCE runs that
     * class's static block, which registers the listener for app state callbacks, before resume
     * clears all queued inner pushes.
     */
    public static final void onAppExit() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 24939).isSupported) {
            return;
        }
        NoticeAppStateListener.INSTANCE.resume();
    }
}
