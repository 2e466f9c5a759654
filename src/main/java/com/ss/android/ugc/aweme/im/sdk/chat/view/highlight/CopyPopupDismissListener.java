/*
 * When the copy popup closes, this looks up the activity that hosts the anchor view. If that
 * activity is a FragmentActivity, it asks the activity's shared TextSelectViewModel to schedule
 * the selection back into view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;

import kotlin.Metadata;

@Metadata
public final class CopyPopupDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect quickRedirect;
    public final View anchor;

    public CopyPopupDismissListener(View view) {
        this.anchor = view;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15063).isSupported) {
            // If no activity can be resolved, or it is not a FragmentActivity, the selection state
            // is left untouched.
            Activity activity = ActivityUtils.getActivity(this.anchor);
            FragmentActivity fragmentActivity = null;
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) activity;
                }
                if (fragmentActivity != null) {
                    TextSelectViewModel.Companion.fromActivity(fragmentActivity).scheduleShow();
                }
            }
        }
    }
}
