// Stand-in for the maker's socialbase downloader SDK (not available): the app downloader's
// settings for the notifications it shows; none is set unless the host sets it.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class AppDownloadManager {
    private static final AppDownloadManager INSTANCE = new AppDownloadManager();

    public String notificationChannelId;
    public NotificationBuilderFactory notificationBuilderFactory;

    public static AppDownloadManager getInstance() {
        return INSTANCE;
    }

    public interface NotificationBuilderFactory {
        NotificationCompat.Builder createBuilder(Context context, String channelId);
    }
}
