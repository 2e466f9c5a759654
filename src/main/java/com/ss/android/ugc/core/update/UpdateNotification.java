/*
 * Builds and posts the system notification for the update download, using the id, status, byte
 * counts, title and show time held by BaseNotificationItem. updateNotification rebuilds through
 * buildNotification and shows the result. buildNotification picks a builder, maps the status to a
 * notification type, and fills one of three layouts: progress for types 1, 2 and 4, "open" for
 * type 3 with status -3, and "delete" for the rest. Each content intent targets
 * DownloadHandlerService and carries the notification id.
 */
package com.ss.android.ugc.core.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.notification.BaseNotificationItem;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.app.AppInfo2;

public final class UpdateNotification extends BaseNotificationItem {

    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion();
    /**
     * Version text inserted into the ticker and body format strings.
     */
    public final String versionLabel;

    /**
     * Passes the app name to the base item along with the id.
     */
    public UpdateNotification(int notificationId, String s) {
        super(notificationId, AppInfo2.instance.getAppName());
        versionLabel = s;
    }

    @Override
    public void updateNotification(BaseException exception, boolean force) {
        if (PatchProxy.proxy(new Object[] { exception, new Byte(force ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 43506).isSupported) {
            return;
        }

        // Exceptions from building or showing are printed and not rethrown.
        try {
            this.notification = this.buildNotification(exception, force);
            this.showNotification(this.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Notification buildNotification(BaseException exception, boolean force) {
        // Ongoing value used by the progress layout for type 2.
        boolean defaultOngoing = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[] { exception, new Byte(force ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 43505);
        if (result.isSupported) {
            return (Notification) result.result;
        }

        String channelId = AppDownloadManager.getInstance().notificationChannelId;
        NotificationCompat.Builder builder;
        // true when the builder is created here and still needs the default download style
        boolean useDefaultStyle;
        // Below API 26 there are no notification channels, so the fixed id "update_notification"
        // is used as is.
        if (Build.VERSION.SDK_INT < 26) {
            Context context = AppInfo2.instance.getContext();
            builder = new NotificationCompat.Builder(context, "update_notification");
            useDefaultStyle = true;
        } else {
            // When the manager's channel id is null or empty, it falls back to the one
            // AppDownloadUtils gives.
            if (channelId == null || channelId.length() == 0) {
                channelId = AppDownloadUtils.getNotificationChannelId(AppInfo2.instance.getContext());
            }
            useDefaultStyle = true;
            try {
                // When a builder factory is registered, it supplies the builder and the default
                // icon, title and intent below are not applied.
                if (AppDownloadManager.getInstance().notificationBuilderFactory != null) {
                    useDefaultStyle = false;
                    builder = AppDownloadManager.getInstance().notificationBuilderFactory.createBuilder(AppInfo2.instance.getContext(), channelId);
                    useDefaultStyle = false;
                } else {
                    Context context = AppInfo2.instance.getContext();
                    builder = new NotificationCompat.Builder(context, channelId);
                    useDefaultStyle = true;
                }
            } catch (Exception e) {
                Context context = AppInfo2.instance.getContext();
                builder = new NotificationCompat.Builder(context, "update_notification");
            }
        }

        builder.setWhen(this.getShowTime());
        int notificationType = AppDownloadUtils.getNotificationType(this.status);
        // Type 0 yields a null notification, and nothing is built.
        if (notificationType == 0) {
            return null;
        }

        Context context = AppInfo2.instance.getContext();
        int notificationId = this.id;
        // PendingIntent.getService uses the notification id as its request code with
        // FLAG_UPDATE_CURRENT, so a rebuild replaces the extras of that id's pending intent.
        Intent intent = new Intent(context, DownloadHandlerService.class);
        Notification notification;
        if (notificationType != 1 && notificationType != 2 && notificationType != 4) {
            // Type 3 alone is not enough: the open layout also needs status -3; any other pair
            // falls through to the delete layout.
            if (notificationType == 3 && this.status == -3) {
                intent.setAction("android.ss.intent.action.DOWNLOAD_OPEN");
                intent.putExtra("extra_click_download_ids", notificationId);
                intent.putExtra("extra_click_download_type", notificationType);
                intent.putExtra("extra_from_notification", true);
                notification = builder.setSmallIcon(R.drawable.notification_small_icon)
                        .setTicker(context.getString(R.string.update_ticker_format, AppInfo2.instance.getBuildId(), versionLabel))
                        .setContentTitle((CharSequence) AppInfo2.instance.getAppName())
                        .setContentText((CharSequence) context.getString(R.string.update_version_format, versionLabel))
                        .setContentIntent(PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)).setAutoCancel(true).setOngoing(false).build();
                // Setting bit 2, Notification.FLAG_ONGOING_EVENT, after build() overrides
                // setOngoing(false), so the posted notification is ongoing.
                notification.flags = 2 | notification.flags;
            } else {
                intent.setAction("android.ss.intent.action.DOWNLOAD_DELETE");
                intent.putExtra("extra_click_download_ids", notificationId);
                intent.putExtra("extra_click_download_type", notificationType);
                intent.putExtra("extra_from_notification", true);
                // The delete layout shows the error icon, the base item's title and the
                // "downloading" text.
                notification = builder.setSmallIcon(android.R.drawable.stat_notify_error)
                        .setTicker(AppInfo2.instance.getContext().getString(R.string.update_downloading))
                        .setContentTitle((CharSequence) this.title)
                        .setContentText((CharSequence) AppInfo2.instance.getContext().getString(R.string.update_downloading))
                        .setContentIntent(PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)).setAutoCancel(true).setOngoing(false).build();
                notification.flags = 2 | notification.flags;
            }
        } else {
            intent.setAction("android.ss.intent.action.DOWNLOAD_DELETE");
            intent.putExtra("extra_click_download_ids", notificationId);
            intent.putExtra("extra_click_download_type", notificationType);
            long curBytes = this.curBytes;
            long totalBytes = this.totalBytes;
            int progress;
            // Type 2, or an unknown total, gives 0. Otherwise the float division is truncated; for
            // example, 25 of 200 bytes gives 12.
            if (notificationType != 2 && totalBytes > 0L) {
                progress = (int) ((float) curBytes * 100 / totalBytes);
            } else {
                progress = 0;
            }

            // The body is used as the builder's title and is also handed to NotificationHelper.
            String notifyBody = context.getString(R.string.update_ready_format, AppInfo2.instance.getAppName(), versionLabel);
            if (useDefaultStyle) {
                builder.setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentIntent(PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                        .setContentTitle((CharSequence) notifyBody)
                        .setTicker(AppInfo2.instance.getAppName())
                        .setOngoing(notificationType == 1 || notificationType == 4 ? true : defaultOngoing);
            }

            // The progress goes to the helper both as text, for example "12", and as an int.
            notification = NotificationHelper.buildNotification(context, builder, notifyBody, progress + "", progress);
            notification.flags = 2 | notification.flags;
        }

        return notification;
    }

    public static final class Companion {
        public Companion() {

        }

    }

}
