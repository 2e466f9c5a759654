/*
 * Ties the subscription poll to the message page lifecycle: pausing removes pending poll messages
 * from the manager's handler, and resuming starts a new delayed poll unless the box is muted. The
 * observer holds no state of its own, and SubscriptionMessageManager.bindLifecycle registers a new
 * one on the page's lifecycle owner.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class PageLifecycleObserver
implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to ON_PAUSE, so no poll fires while the page is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22928).isSupported) {
            return;
        }
        ImLog.logInfo("SubscriptionMessageMG", "message page ON_PAUSE");
        SubscriptionMessageManager.cancelPoll(SubscriptionMessageManager.INSTANCE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22929).isSupported) {
            return;
        }
        ImLog.logInfo("SubscriptionMessageMG", "message page ON_RESUME");
        // While muted no poll is queued at all, so refreshing stays stopped until a resume after
        // unmuting.
        if (SubscriptionMessageManager.INSTANCE.isMuted()) {
            return;
        }
        SubscriptionMessageManager.schedulePoll(SubscriptionMessageManager.INSTANCE);
    }
}
