/*
 * Supplies a new Handler bound to the main looper each time it is invoked. The banner wraps the
 * shared INSTANCE in a synchronized lazy, so each banner ends up with one handler for posting and
 * cancelling its preload job.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    /**
     * Holds no state, so one shared instance serves every banner.
     */
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public static ChangeQuickRedirect changeQuickRedirect;

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12290);
        if (result.isSupported) {
            return (Handler) result.result;
        }
        // The main looper makes posted work run on the UI thread.
        Looper mainLooper = Looper.getMainLooper();
        return new Handler(mainLooper);
    }
}
