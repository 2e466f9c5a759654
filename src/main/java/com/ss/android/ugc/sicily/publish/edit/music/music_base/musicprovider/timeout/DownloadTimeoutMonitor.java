/*
 * Watches music downloads for a stall. scheduleTimeout() arms a delayed message and
 * cancelTimeout() disarms it; if the message is delivered while a timestamp is still pending, the
 * handler callback logs a no-progress event. Shared state is the static pendingTimestamp, where -1
 * means nothing is pending, and one Handler. Both calls do nothing while the download monitor
 * setting is off.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.timeout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.Map;

public final class DownloadTimeoutMonitor {
    public static ChangeQuickRedirect redirector;
    public static final DownloadTimeoutMonitor INSTANCE = new DownloadTimeoutMonitor();
    /**
     * Each scheduleTimeout call overwrites this, so only one pending download is tracked at a
     * time.
     */
    public static long pendingTimestamp = -1;
    public static final Handler HANDLER;

    // Logs a missing-progress event when a scheduled timeout fires before being cancelled.
    public static final class TimeoutHandlerCallback implements Handler.Callback {
        public static final TimeoutHandlerCallback INSTANCE = new TimeoutHandlerCallback();
        public static ChangeQuickRedirect redirector;

        @Override
        public final boolean handleMessage(Message message) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, redirector, false, 57712);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            boolean isTimeout = message.what == 1;
            // Code 1 is the only message this monitor sends; the pendingTimestamp check skips
            // logging once cancelTimeout has reset it to -1.
            if (isTimeout && DownloadTimeoutMonitor.pendingTimestamp != -1) {
                MusicServiceLocator.getService().provideLogService().logEventWithParams("rd_download_music_no_progress", (Map) null);
                MusicServiceLocator.getService().provideLogService().log("Music Downloader callback -- No progress in 3s");
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }

    public static final long getPendingTimestamp(DownloadTimeoutMonitor downloadTimeoutMonitor) {
        return pendingTimestamp;
    }

    public final void scheduleTimeout(long timestamp) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(timestamp)}, this, redirector, false, 57713).isSupported || !MusicServiceLocator.getService().provideSettingConfig().isMusicDownloadMonitorEnabled()) {
            return;
        }
        Message message = new Message();
        message.what = 1;
        pendingTimestamp = timestamp;
        // Fires 5000 ms later; calling again before then queues a second message instead of
        // replacing the first.
        HANDLER.sendMessageDelayed(message, 5000);
    }

    public final void cancelTimeout() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 57714).isSupported || !MusicServiceLocator.getService().provideSettingConfig().isMusicDownloadMonitorEnabled()) {
            return;
        }
        pendingTimestamp = -1;
        // Removes every queued code-1 message on this Handler, not only the newest.
        HANDLER.removeMessages(1);
    }

    static {
        // Binds to the looper of the thread that first initialises this class, so that thread must
        // have a looper.
        Handler handler = new Handler(Looper.myLooper(), TimeoutHandlerCallback.INSTANCE);
        HANDLER = handler;
    }
}
