/*
 * Shows a fixed message as a long toast each time the view it listens on is clicked, using the
 * context of the DetailOptionView2 it was built with. DetailOptionView2 creates one for its notice
 * icon when the bound item has a notice.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.view.View;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;

import kotlin.Metadata;

@Metadata
public final class ToastClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String message;
    /**
     * Only supplies the context for the toast, but the listener holds this view for as long as the
     * listener lives.
     */
    public final DetailOptionView2 optionView;

    public ToastClickListener(String str, DetailOptionView2 detailOptionView2) {
        this.message = str;
        this.optionView = detailOptionView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18465).isSupported) {
            DmtToast.makeText(this.optionView.getContext(), this.message, Toast.LENGTH_LONG).show();
        }
    }
}
