/*
 * Fragment lifecycle callback that turns on fitsSystemWindows for each fragment view right after
 * it is created, so the view takes system bar insets. SingleFragmentActivity registers it without
 * recursion, so fragments nested inside child managers are not affected.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

@kotlin.Metadata
public final class FitSystemWindowsCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{manager, fragment, view, bundle}, this, quickRedirect, false, 48267).isSupported) {
            return;
        }
        view.setFitsSystemWindows(true);
    }
}
