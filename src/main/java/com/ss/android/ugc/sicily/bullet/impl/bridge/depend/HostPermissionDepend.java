/*
 * Answers bridge permission queries and requests for a single permission string through the host
 * permission helpers. hasPermission checks the permission right away. requestPermission starts a
 * request and reports the outcome later through a PermissionGrantCallback, which adapts the host
 * notifier to the bridge's OnPermissionGrantCallback.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostPermissionDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.OnPermissionGrantCallback;
import com.ss.android.ugc.sicily.permission.PermissionRequester;
import com.ss.android.ugc.sicily.permission.PermissionUtils;

import kotlin.Metadata;

@Metadata
public final class HostPermissionDepend implements IHostPermissionDepend {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean hasPermission(Activity activity, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, str}, this, patchRedirect
                , false, 46584);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The single permission is wrapped in a one-element array for
        // PermissionUtils.hasPermissions, with the Activity passed as its Context.
        return PermissionUtils.hasPermissions((Context) activity, new String[]{str});
    }

    @Override
    public void requestPermission(Activity activity, OnPermissionGrantCallback onPermissionGrantCallback, String str) {
        if (PatchProxy.proxy(new Object[]{activity, onPermissionGrantCallback, str}, this, patchRedirect, false, 46585).isSupported) {
            return;
        }
        // The bridge callback is not called here; the wrapper calls onAllGranted or onNotGranted
        // once the host helper reports.
        PermissionRequester.createHelper(activity).request(new PermissionGrantCallback(onPermissionGrantCallback), str);
    }
}
