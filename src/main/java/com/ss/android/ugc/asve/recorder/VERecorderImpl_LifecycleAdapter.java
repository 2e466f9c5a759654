/*
 * Routes lifecycle events to the matching VERecorderImpl handler: ON_RESUME to onResume, ON_PAUSE
 * to onPause and ON_DESTROY to release. The patch proxy may take over the whole dispatch, and an
 * optional MethodCallsLogger gates each call.
 */
package com.ss.android.ugc.asve.recorder;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VERecorderImpl_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VERecorderImpl veRecorderImpl;

    public VERecorderImpl_LifecycleAdapter(VERecorderImpl veRecorderImpl) {
        this.veRecorderImpl = veRecorderImpl;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        if(PatchProxy.proxy(new Object[]{owner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger}, this, changeQuickRedirect, false, 1449).isSupported) {
            return;
        }
        boolean isCall = logger != null;
        // No handler listens to any-event dispatch, so calls with onAny set do nothing.
        if(onAny) {
            return;
        }

        if(event == Lifecycle.Event.ON_RESUME) {
            // With no logger, every matching event calls through; with a logger, approveCall
            // decides whether this handler name runs for the event.
            if(!isCall || logger.approveCall("onResume", 1)) {
                this.veRecorderImpl.onResume();
            }
        } else if(event == Lifecycle.Event.ON_PAUSE) {
            if(!isCall || logger.approveCall("onPause", 1)) {
                this.veRecorderImpl.onPause();
            }
        } else if(event == Lifecycle.Event.ON_DESTROY && (!isCall || logger.approveCall("release", 1))) {
            this.veRecorderImpl.release();
        }
    }
}
