/*
 * Resizes the dialog window that hosts a GroupAnnEditFragment, whose parent fragment must be a
 * DialogFragment. The height comes from the detail fragment's stored parent height. onDone applies
 * that base height at once. onSelect adds an offset and applies it later, by posting to the
 * group-name layout, so the resize waits its turn in that view's message queue.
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
public final class DialogHeightAdjuster implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupAnnEditFragment editFragment;
    public final GroupChatDetailFragment fragment;
    public final String extraFirst;
    public final String extraSecond;

    @Override
    public void onDone() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17414).isSupported) {
            // A null parent throws TypeCastException instead of being skipped. A parent that is
            // not a DialogFragment fails the cast with ClassCastException.
            Fragment fragment = this.editFragment.getParentFragment();
            if (fragment != null) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                Dialog dialog = dialogFragment.getDialog();
                // If the dialog or its window is null, the height stays as it was and the method
                // returns normally.
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The attributes object is edited and then passed back through
                        // setAttributes, because that call is what makes the window manager apply
                        // the new height.
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = GroupChatDetailFragment.getParentHeightOf(this.fragment);
                        window.setAttributes(attributes);
                    }
                }
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    @Override
    public void onSelect(final int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 17415).isSupported) {
            // The parent fragment, dialog and window are looked up when the Runnable runs, not
            // when onSelect is called. So a dialog dismissed in between is simply left alone.
            GroupChatDetailFragment.getGroupNameLayoutOf(this.fragment).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17413).isSupported) {
                        Fragment fragment = DialogHeightAdjuster.this.editFragment.getParentFragment();
                        if (fragment != null) {
                            DialogFragment dialogFragment = (DialogFragment) fragment;
                            Dialog dialog = dialogFragment.getDialog();
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    // The same null and cast rules as onDone apply here.
                                    attributes.height = GroupChatDetailFragment.getParentHeightOf(DialogHeightAdjuster.this.fragment) + i;
                                    window.setAttributes(attributes);
                                }
                            }
                            return;
                        }
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
            });
        }
    }

    public DialogHeightAdjuster(GroupAnnEditFragment groupAnnEditFragment, GroupChatDetailFragment groupChatDetailFragment, String str, String str2) {
        this.editFragment = groupAnnEditFragment;
        this.fragment = groupChatDetailFragment;
        this.extraFirst = str;
        this.extraSecond = str2;
    }
}
