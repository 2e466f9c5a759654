/*
 * Tracks a notification widget host through a weak reference and decides whether an in-app notice
 * may be shown. getService and isActiveOrAllowed both read serviceRef, so a host that has been
 * garbage collected behaves as if none were set. isActiveOrAllowed gives priority to a host that
 * is currently showing. It falls back to the app-level check from InnerNoticePushManager only when
 * the caller asks for it.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.offline;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InnerNoticePushManager;
import com.ss.android.ugc.aweme.im.service.widget.NotificationWidget;
import com.ss.android.ugc.aweme.im.service.widget.WidgetHost;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public final class NotificationServiceHolder {
    public static final NotificationServiceHolder INSTANCE = new NotificationServiceHolder();
    /**
     * The reference is weak, so the holder does not keep the host alive. It is volatile, so a
     * reference written on one thread is seen by readers on other threads.
     */
    public static volatile WeakReference<WidgetHost> serviceRef;
    public static ChangeQuickRedirect changeQuickRedirect;

    private final boolean isAppNotificationAllowed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25053);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return InnerNoticePushManager.INSTANCE.isNoticeSuspended();
    }

    public final NotificationWidget getService() {
        WeakReference<WidgetHost> weakReference;
        WidgetHost widgetHost;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25056);
        if (result.isSupported) {
            return (NotificationWidget) result.result;
        }
        weakReference = NotificationServiceHolder.serviceRef;
        // Returns null both when no reference is set and when its host has been collected.
        if (weakReference != null && (widgetHost = weakReference.get()) != null) {
            return widgetHost.getWidget();
        }
        return null;
    }

    public final boolean isActiveOrAllowed(boolean checkApp) {
        boolean allowed = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(checkApp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25047);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        WeakReference<WidgetHost> weakReference = NotificationServiceHolder.serviceRef;
        if (weakReference != null) {
            WidgetHost widgetHost = weakReference.get();
            // A showing host makes the result true without consulting checkApp or the app-level
            // check.
            if (widgetHost != null && widgetHost.isShowing()) {
                return allowed;
            }
        }
        // With no showing host, the result is true only when checkApp is true and the app-level
        // check passes, so checkApp false yields false here.
        if (!checkApp || !isAppNotificationAllowed()) {
            allowed = false;
        }
        return allowed;
    }

    /**
     * Kotlin default-argument bridge: callers that leave out checkApp arrive here with the mask
     * bit set.
     */
    public static boolean isActiveOrAllowed$default(NotificationServiceHolder notificationServiceHolder, boolean checkApp, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{notificationServiceHolder, new Byte(checkApp ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null, changeQuickRedirect, true, 25044);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // the first bit of the mask selects the default value true
        return notificationServiceHolder.isActiveOrAllowed((mask & 1) != 0 ? true : checkApp);
    }

    @Metadata
    public static final class Defaults {
    }
}
