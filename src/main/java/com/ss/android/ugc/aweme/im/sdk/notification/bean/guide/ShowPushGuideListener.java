/*
 * Handles the confirm click in the notice guide dialog. PushGuideManager opens the notification
 * settings and, while notifications are off, watches the fragment's lifecycle with this guide
 * pending. A "click" event is then logged and the dialog is dismissed about a second later. The
 * guide is null when showGuideDialog got an unknown key; the click still opens settings, but no
 * event is logged.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.DebouncedClickListener;

import kotlin.Metadata;

@Metadata
public final class ShowPushGuideListener extends DebouncedClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PushGuideBase guide;
    /**
     * Lifecycle owner handed to PushGuideManager, so its ON_START and ON_DESTROY drive the pending
     * check.
     */
    public final Fragment fragment;
    public final NoticeGuideDialogFragment dialog;

    @Override // com.ss.android.ugc.aweme.utils.DebouncedClickListener
    public void onDebouncedClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24293).isSupported) {
            return;
        }
        PushGuideManager.showGuideAndObserveFor(PushGuideManager.instance, this.guide, v.getContext(), this.fragment);
        PushGuideManager.reportGuideEventFor(PushGuideManager.instance, this.guide, "click");
        v.postDelayed(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24292).isSupported) {
                    return;
                }
                // dismissAllowingStateLoss lets the dismiss go through even if the fragment's
                // state was saved during the delay.
                ShowPushGuideListener.this.dialog.dismissAllowingStateLoss();
            }
        }, 1000L);
    }

    public ShowPushGuideListener(PushGuideBase pushGuideBase, Fragment fragment, NoticeGuideDialogFragment noticeGuideDialogFragment) {
        this.guide = pushGuideBase;
        this.fragment = fragment;
        this.dialog = noticeGuideDialogFragment;
    }
}
