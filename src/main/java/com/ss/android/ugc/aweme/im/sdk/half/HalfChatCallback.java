/*
 * Closes the hosting dialog when the half-screen chat panel closes, and re-runs the dialog's
 * ImmersionBar chain when the panel opens or resets; the opening and resetting chains differ only
 * in color resource (status_bar_bg vs page_background). It keeps the room fragment and dialog
 * fragment it was built with, and HalfChatDialogFragment creates it and stores it as the room
 * fragment's callback.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class HalfChatCallback implements HalfChatRoomFragment.PanelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HalfChatDialogFragment dialogFragment;
    public final HalfChatRoomFragment roomFragment;

    @Override
    public void onPanelClosed() {
        // When PatchProxy reports the call as supported, the method returns at once. It also stops
        // early when the room fragment is no longer attached to an activity.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20916).isSupported || this.roomFragment.getActivity() == null) {
            return;
        }
        if (this.roomFragment.getActivity() instanceof FragmentActivity) {
            FragmentActivity activity = this.roomFragment.getActivity();
            if (activity != null) {
                // Dismissal is skipped while the activity is finishing or before the dialog
                // exists. The state-loss variant lets it run even after the activity's state has
                // been saved.
                if (!activity.isFinishing() && this.dialogFragment.getDialog() != null) {
                    this.dialogFragment.dismissAllowingStateLoss();
                }
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    @Override
    public void onPanelReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20917).isSupported) {
            return;
        }
        if (this.dialogFragment.getActivity() != null) {
            ImmersionBar.with(this.dialogFragment).b(true).a(R.color.page_background).e(true).c();
        }
    }

    @Override
    public void onPanelOpening() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20918).isSupported) {
            return;
        }
        if (this.dialogFragment.getActivity() != null) {
            ImmersionBar.with(this.dialogFragment).b(true).a(R.color.status_bar_bg).e(true).c();
        }
    }

    public HalfChatCallback(HalfChatRoomFragment halfChatRoomFragment, HalfChatDialogFragment halfChatDialogFragment) {
        this.roomFragment = halfChatRoomFragment;
        this.dialogFragment = halfChatDialogFragment;
    }
}
