/*
 * Forwards a click on the dialog's confirm button to NoticeGuideDialogFragment's clickListener,
 * passing the button rather than the view the click arrived with.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.OnViewClickListener;

import kotlin.Metadata;

@Metadata
public final class DialogActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NoticeGuideDialogFragment fragment;
    public final TextView view;

    public DialogActionListener(TextView textView, NoticeGuideDialogFragment noticeGuideDialogFragment) {
        this.view = textView;
        this.fragment = noticeGuideDialogFragment;
    }

    @Override
    public final void onClick(View clickedView) {
        if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 24277).isSupported) {
            // The listener is read at click time, so one set after bindViews is still used; a null
            // listener drops the click.
            OnViewClickListener listener = this.fragment.clickListener;
            if (listener != null) {
                listener.onClick(this.view);
            }
        }
    }
}
