/*
 * Makes a ReplyInputManager register for feed-video cache invalidation when the observed lifecycle
 * reaches ON_DESTROY. The manager field must be set before that event, because the static helper
 * dereferences it without a null check.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DestroyObserver implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReplyInputManager manager;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14714).isSupported) {
            return;
        }
        ReplyInputManager.refreshFeedVideoCache(this.manager);
    }
}
