/*
 * Forwards a dialog's dismissal to an optional caller listener and then dismisses the
 * DialogFragment that owns the dialog, so the fragment goes away together with its window.
 */
package com.ss.android.ugc.aweme.im;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be a DialogFragment, because onDismiss casts it to one before dismissing.
     */
    public final Fragment fragment;
    public final DialogInterface.OnDismissListener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 9391).isSupported) {
            return;
        }
        // A null dialog skips both the forwarded callback and the fragment dismissal.
        if (dialogInterface != null) {
            if (this.listener != null) {
                this.listener.onDismiss(dialogInterface);
            }
            Fragment fragment = this.fragment;
            // Only a fragment still attached to a manager is dismissed
            if (fragment.getFragmentManager() == null) {
                fragment = null;
            }
            // Dismissing with state loss allowed avoids the exception a plain dismiss raises once
            // the host has saved its instance state.
            if (fragment != null) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    public FragmentDismissListener(Fragment fragment2, DialogInterface.OnDismissListener onDismissListener) {
        this.fragment = fragment2;
        this.listener = onDismissListener;
    }
}
