package com.ss.android.ugc.core.update;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class NotificationHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * title is itself the builder. The chained calls apply content, ringtone and icon to it, and
     * its build() result is returned.
     */
    public static Notification buildNotification(Context context, NotificationCompat.Builder title, String content, String ringtone, int icon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context, title, content, ringtone, Integer.valueOf(icon)}, null, changeQuickRedirect, true, 43384);
        if (result.isSupported) {
            return (Notification) result.result;
        }
        title.setContentText(content).setContentInfo(ringtone).setProgress(100, icon, false);
        return title.build();
    }
}
