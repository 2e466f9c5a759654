/*
 * Abstract base for read-state delegates tied to a ChatMessageManager: it is an Android Handler
 * and a ReadStateListener2, and gives empty default bodies for every lifecycle and read callback
 * so subclasses override only the ones they need. The OnLifecycleEvent annotations map each
 * lifecycle method to the matching owner event. Each lifecycle body only consults PatchProxy, so
 * with no patch in place these calls do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class AbsReadStateDelegate extends Handler implements ReadStateListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor and never read in this class; it is public and final so
     * subclasses and other callers can reach the chat manager.
     */
    public final ChatMessageManager host;

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // When PatchProxy reports the call as supported, the patch has handled it and the method
        // returns at once; otherwise it falls through to an empty body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11057).isSupported) {
            return;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11058).isSupported) {
            return;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11059).isSupported) {
            return;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11056).isSupported) {
            return;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11055).isSupported) {
            return;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11054).isSupported) {
            return;
        }
    }

    /**
     * Read callbacks are deliberately empty here, so a subclass that ignores a callback needs no
     * override.
     */
    public void onReadStateUpdate() {
    }

    public void onReadStart() {
    }

    public void onReadPause() {
    }

    public void onMessageRead(Message2 msg) {
    }

    public void onMessagesRead(List<Message2> list) {
    }

    public void onReadEnd() {
    }

    /**
     * The manager may be any value the caller passes; it is stored without checks.
     */
    public AbsReadStateDelegate(ChatMessageManager chatMessageManager) {
        this.host = chatMessageManager;
    }

}
