/*
 * Adapts the host's PermissionNotifier to the bridge's OnPermissionGrantCallback. A grant calls
 * onAllGranted and a denial calls onNotGranted, each only when PatchProxy does not take over. The
 * permission names passed in are not forwarded.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.OnPermissionGrantCallback;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionNotifier;

import kotlin.Metadata;

@Metadata
public final class PermissionGrantCallback implements PermissionNotifier {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the constructor and called without a null check, so it must be non-null by the
     * time either notifier method runs.
     */
    public final OnPermissionGrantCallback callback;

    public PermissionGrantCallback(OnPermissionGrantCallback onPermissionGrantCallback) {
        this.callback = onPermissionGrantCallback;
    }

    @Override
    public void checkPermissions(String... strArr) {
        if (PatchProxy.proxy(new Object[]{strArr}, this, patchRedirect, false, 46582).isSupported) {
            return;
        }
        this.callback.onAllGranted();
    }

    @Override
    public void denyPermissions(String... strArr) {
        if (PatchProxy.proxy(new Object[]{strArr}, this, patchRedirect, false, 46583).isSupported) {
            return;
        }
        this.callback.onNotGranted();
    }
}
