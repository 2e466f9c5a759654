/*
 * Resizes the window of the dialog that hosts a GroupAnnEditFragment as that fragment reports
 * edits. onSelect sets the height to the base height plus the extra it is given, and onDone puts
 * it back to the base height. The base height comes from the GroupAnnouncementFragment reached
 * through the TitleBarClickListener. Both methods cast the edit fragment's parent to
 * DialogFragment and rewrite the window's layout params, so that parent must be attached when
 * either is called.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class DialogHeightCallback implements ActionCallback {
    public static ChangeQuickRedirect quickRedirect;

    public final GroupAnnEditFragment editFragment;
    public final TitleBarClickListener clickListener;

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback
    public void onDone() {
        // When the PatchProxy result is marked supported, the method returns at once and the
        // window is left as it is.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17230).isSupported) {
            return;
        }
        Fragment fragment = this.editFragment.getParentFragment();
        // A missing parent throws instead of being skipped, and a parent that is not a
        // DialogFragment fails on the cast below.
        if (fragment == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Going back to the stored parentFragmentHeight drops any extra height that
                // onSelect added.
                attributes.height = this.clickListener.fragment.parentFragmentHeight;
                window.setAttributes(attributes);
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback
    public void onSelect(int extraHeight) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(extraHeight)}, this, quickRedirect, false, 17231).isSupported) {
            return;
        }
        Fragment fragment = this.editFragment.getParentFragment();
        if (fragment == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Each call starts from the base height, so repeated calls don't add up. With a
                // base of 800 and extraHeight 300 the height is 1100, and a later onSelect(100)
                // makes it 900.
                attributes.height = extraHeight + this.clickListener.fragment.parentFragmentHeight;
                window.setAttributes(attributes);
            }
        }
    }

    public DialogHeightCallback(GroupAnnEditFragment groupAnnEditFragment, TitleBarClickListener titleBarClickListener) {
        this.editFragment = groupAnnEditFragment;
        this.clickListener = titleBarClickListener;
    }
}
