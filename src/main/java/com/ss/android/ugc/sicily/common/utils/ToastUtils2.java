/*
 * Shows a toast on the app context held by AppInfo2, but only when DebugUtils.isDebug reports a
 * debuggable build or the local_test channel; otherwise the call does nothing.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

@Metadata
public final class ToastUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void show(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 49669).isSupported) {
            return;
        }
        if (DebugUtils.isDebug()) {
            ToastUtils.show(AppInfo2.instance.getContext(), str);
        }
    }
}
