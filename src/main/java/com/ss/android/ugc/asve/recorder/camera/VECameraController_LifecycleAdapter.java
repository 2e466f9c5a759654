/*
 * Forwards lifecycle events from a LifecycleOwner to one VECameraController. The only event it
 * acts on is ON_DESTROY, which calls the controller's onDestroy.
 */
package com.ss.android.ugc.asve.recorder.camera;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VECameraController_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VECameraController mReceiver;

    public VECameraController_LifecycleAdapter(VECameraController vECameraController) {
        this.mReceiver = vECameraController;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = true;
        Object[] objArr = {owner, event, Byte.valueOf(onAny ? (byte) 1 : (byte) 0), logger};
        // When the patch proxy reports support, the proxy handles the call and nothing below runs.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1608).isSupported) {
            return;
        }
        if (logger == null) {
            hasLogger = false;
        }
        // Calls made for the ON_ANY pass return without forwarding anything.
        if (onAny) {
            return;
        }
        // With a logger present, approveCall must accept the onDestroy call first, which keeps the
        // method from being invoked twice for one event; without a logger the call always goes
        // through.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
