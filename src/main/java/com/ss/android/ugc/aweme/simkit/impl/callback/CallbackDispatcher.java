/*
 * Fans player events out to every registered PlayerCallback. addCallback stores each listener
 * once, and onPlaybackStat and onFlagChanged forward their arguments to each listener in
 * registration order.
 */
package com.ss.android.ugc.aweme.simkit.impl.callback;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class CallbackDispatcher implements CallbackRegistry {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Duplicates are kept out by the contains check in addCallback, which compares with equals.
     * Calling addCallback with a new listener from inside a dispatch would make the for-each throw
     * ConcurrentModificationException.
     */
    public final List<PlayerCallback> callbacks = new ArrayList<>();

    @Override
    public void addCallback(PlayerCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeRedirect, false, 38824).isSupported) {
            return;
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onPlaybackStat(String playType, long progress, long duration) {
        if (PatchProxy.proxy(new Object[]{playType, new Long(progress), new Long(duration)}, this, changeRedirect, false,
                38819).isSupported) {
            return;
        }
        for (PlayerCallback playerCallback : callbacks) {
            playerCallback.onPlaybackStat(playType, progress, duration);
        }
    }

    @Override
    public void onFlagChanged(String flag, boolean state) {
        // The boolean is boxed as a Byte of 1 or 0 before going to PatchProxy.
        if (PatchProxy.proxy(new Object[]{flag, new Byte(state ? (byte) 1 : (byte) 0)}, this, changeRedirect, false,
                38825).isSupported) {
            return;
        }
        for (PlayerCallback playerCallback : callbacks) {
            playerCallback.onFlagChanged(flag, state);
        }
    }
}
