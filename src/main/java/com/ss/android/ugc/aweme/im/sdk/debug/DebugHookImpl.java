/*
 * A single shared instance of the debug hook. Its dispatch method forwards each event, with the
 * instance itself, to DebugHook.Defaults.handleDebugEvent, so what happens to an event depends
 * entirely on that handler.
 */
package com.ss.android.ugc.aweme.im.sdk.debug;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * see {@link DebugHook}
 *
 */
public final class DebugHookImpl implements DebugHook{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This one eagerly created instance is what callers share; no other state is kept.
     */
    public static final DebugHookImpl INSTANCE = new DebugHookImpl();

    public void dispatchDebugEvent(Context context, String eventKey) {
        if (PatchProxy.proxy(new Object[]{context, eventKey}, this, changeQuickRedirect, false, 16947).isSupported) {
            return;
        }
        // The event is passed on as it stands, with no check for a null context or key.
        Defaults.handleDebugEvent(this, context, eventKey);
    }
}
