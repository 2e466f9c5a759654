/*
 * Clears offline notifications by matching their ticker text against notificationTag instead of
 * tracking single messages. hasPendingMessages always reports true, so triggerClear always posts
 * or extends a pass. addToClearQueue queues nothing, so each pass scans the system's active
 * notifications instead of a message list.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.offline;

import android.app.Notification;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class TickerOfflineNotificationManager extends OfflineNotificationManager {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public boolean hasPendingMessages() {
        return true;
    }

    @Override
    public void addToClearQueue(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 25073).isSupported) {
            return;
        }
    }

    @Override
    public void clearPendingNotifications() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25072).isSupported) {
            return;
        }
        // getActiveNotifications needs API level 23, so on older releases a pass cancels nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarNotification[] activeNotifications = getNotificationManager().getActiveNotifications();
            for (StatusBarNotification statusBarNotification : activeNotifications) {
                Notification notification = statusBarNotification.getNotification();
                CharSequence charSequence = notification.tickerText;
                if (charSequence != null && charSequence.length() > 0) {
                    // the first word of the ticker text is compared with the notification tag
                    List parts = StringsKt.split(charSequence, new String[]{" "}, false, 0);
                    if (!parts.isEmpty()) {
                        if (Intrinsics.areEqual(parts.get(0), (Object) this.notificationTag)) {
                            getNotificationManager().cancel(statusBarNotification.getId());
                        }
                    }
                }
            }
        }
    }
}
