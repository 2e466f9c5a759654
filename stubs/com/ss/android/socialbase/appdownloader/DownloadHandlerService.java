// Stand-in for the maker's socialbase downloader SDK (not available): the service that a click on a
// download notification starts; it takes the notification of the download away.
package com.ss.android.socialbase.appdownloader;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class DownloadHandlerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("extra_click_download_ids")) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(intent.getIntExtra("extra_click_download_ids", 0));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
