// Stand-in for the maker's socialbase downloader SDK (not available): the notification of one
// download, with the state it shows; a subclass builds it and shows it under the download's id.
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.c_2;
import com.ss.android.socialbase.downloader.exception.BaseException;

public abstract class BaseNotificationItem extends a_2 {
    public final int id;
    public String title;
    public int status;
    public long curBytes;
    public long totalBytes;
    public Notification notification;
    private final long showTime = System.currentTimeMillis();

    public BaseNotificationItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public abstract void updateNotification(BaseException exception, boolean force);

    public long getShowTime() {
        return showTime;
    }

    public void showNotification(Notification notification) {
        Context context = c_2.a();
        if (notification == null || context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, notification);
        }
    }
}
