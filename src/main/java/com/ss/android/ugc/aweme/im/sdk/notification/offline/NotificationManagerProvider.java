/*
 * Supplies the system NotificationManager as a zero-argument function, so that a lazy holder can
 * fetch the service on first use. OfflineNotificationManager passes the singleton INSTANCE to
 * LazyKt.lazy. invoke asks the application context for the "notification" system service and casts
 * it.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.offline;

import android.app.NotificationManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NotificationManagerProvider extends Lambda<NotificationManager> implements Function0<NotificationManager> {
    public static final NotificationManagerProvider INSTANCE = new NotificationManagerProvider();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final NotificationManager invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25028);
        if (result.isSupported) {
            return (NotificationManager) result.result;
        }
        Object systemService = ImageModuleProvider.getAppContext().getSystemService("notification");
        // A null service raises TypeCastException, so this path never hands back a null manager.
        if (systemService != null) {
            return (NotificationManager) systemService;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    public NotificationManagerProvider() {
        // The 0 given to Lambda is the function's arity, which matches Function0.
        super(0);
    }
}
