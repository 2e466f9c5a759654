/*
 * Static wrappers around the default greenrobot EventBus instance for posting, sticky posting,
 * registering and unregistering subscribers. Each call first lets PatchProxy handle it and returns
 * without touching the bus when the proxy reports it as supported. PoiSearchView calls register
 * and unregister from its attach and detach callbacks.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class EventBusHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EventBusHelper INSTANCE = new EventBusHelper();

    public static final void post(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 63259).isSupported) {
            return;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(obj);
    }

    public static final void postSticky(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 63261).isSupported) {
            return;
        }

        org.greenrobot.eventbus.EventBus.getDefault().postSticky(obj);
    }

    public static final void register(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 63263).isSupported) {
            return;
        }

        // Checking isRegistered first makes a repeated register call with the same object
        // harmless, where EventBus would otherwise reject the second registration.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(obj)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(obj);
        }
    }

    public static final void unregister(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 63264).isSupported) {
            return;
        }

        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(obj)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(obj);
        }
    }
}
