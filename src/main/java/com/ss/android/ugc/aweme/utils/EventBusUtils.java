package com.ss.android.ugc.aweme.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * This class is wrapper of the default EventBus instance used as a utility class to gather all calls of EventBus,
 * and provide some extensions.
 */
public class EventBusUtils {
    /**
     * Every method below checks this hook first. When the proxy call reports isSupported, its
     * result is returned and the body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    public static void postEvent(Object event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeRedirect, true, 40369).isSupported) {
            return;
        }
        EventBus.getDefault().post(event);
    }

    public static void postStickyEvent(Object event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeRedirect, true, 40371).isSupported) {
            return;
        }
        EventBus.getDefault().postSticky(event);
    }

    public static void unregisterIfRegistered(Object subscriber) {
        if (PatchProxy.proxy(new Object[]{subscriber}, null, changeRedirect, true, 40374).isSupported) {
            return;
        }
        // unregister runs only when isRegistered returns true, so a subscriber isRegistered does not
        // report is left alone.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscriber}, null, changeRedirect, true, 40372);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * Registers the subscriber if it is not registered yet. A register error is rethrown on the main thread
     * in debug builds and only logged otherwise.
     */
    public static void registerSafely(final Object subscriber) {
        if (PatchProxy.proxy(new Object[]{subscriber}, null, changeRedirect, true, 40373).isSupported) {
            return;
        }
        // Subscribers for which isRegistered already returns true are skipped, so repeated calls do
        // not reach register again.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                if (DebugConfig.isDebug()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posting means this method still returns normally. The throw happens later,
                    // from the main loop.
                    handler.post(() -> rethrowRegisterError(e));
                } else {
                    AppLogger.log(Log.ERROR, "EventBus", "register error:" + e);
                }
            }
        }
    }

    /**
     * EventBusException is unchecked, so it can be thrown here without a throws clause.
     */
    public static void rethrowRegisterError(EventBusException e) {
        throw e;
    }
}
