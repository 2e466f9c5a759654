// Stand-in for the maker's socialbase downloader SDK (not available): the notification channel of
// downloads, and which kind of notification a download status gets.
package com.ss.android.socialbase.appdownloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class AppDownloadUtils {
    private static final String CHANNEL_ID = "download_channel";

    private AppDownloadUtils() {
    }

    public static String getNotificationChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= 26 && context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
            }
        }
        return CHANNEL_ID;
    }

    /**
     * 0: no notification; 1: in progress; 2: paused; 3: finished (-3 succeeded, -1 failed).
     */
    public static int getNotificationType(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return 1;
            case -2:
                return 2;
            case -1:
            case -3:
                return 3;
            default:
                return 0;
        }
    }
}
