/*
 * Forwards string event pairs to a single static listener that can be replaced at any time;
 * dispatch does nothing when no listener is set.
 */
package com.ss.android.ugc.aweme.video.preload.a;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ListenerDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Listener listener;

    public interface Listener {
        void onEvent(String str, String str2);
    }

    public static void setListener(Listener listener2) {
        listener = listener2;
    }

    public static void dispatch(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 41417).isSupported) {
            return;
        }
        // Copies the field to a local, so a concurrent setListener(null) cannot clear it between
        // the check and the call.
        Listener current = listener;
        if (current != null) {
            current.onEvent(str, str2);
        }
    }
}
