/*
 * Static helpers over EventBus's default instance, used by MainActivityCallback to broadcast
 * publish progress and results.
 */
package com.ss.android.ugc.sicily.homepage.ui.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;

import kotlin.Metadata;

@Metadata
public final class PublishEventBus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PublishEventBus instance = new PublishEventBus();

    public static final void postEvent(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 53284).isSupported) {
            return;
        }
        // Delivers only to subscribers registered at the time of posting.
        EventBus.getDefault().post(obj);
    }

    public static final void postStickyEvent(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 53286).isSupported) {
            return;
        }
        // Also keeps the most recent event of this class so subscribers registering later receive
        // it.
        EventBus.getDefault().postSticky(obj);
    }
}
