/*
 * Decides on each new feed item whether its video is deleted, then shows or hides the host view,
 * passes the flag to the bottom comment bar found from the root view, and hides both comment
 * panels for deleted items.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.ui.view.BottomCommentWrapper;

import kotlin.Metadata;

@Metadata
public final class QuickDetailCommentHandler extends BaseDetailFragment {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        boolean z = false;

        // When PatchProxy reports the call as supported, the whole body below is skipped,
        // including the base class handling.
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68794).isSupported) {
            return;
        }
        super.onSicilyChanged(sicilyStruct);
        // z stays false for a null item, so a missing item is handled like a live one: the host
        // view is set to GONE and the panels are left as they are.
        if (sicilyStruct != null && FeedStructKt.isDeleted(sicilyStruct)) {
            z = true;
        }
        // A deleted video shows the host view and closes the comment panels
        if (z) {
            getHostView().setVisibility(View.VISIBLE);
        } else {
            getHostView().setVisibility(View.GONE);
        }
        // The wrapper is looked up from the root of the holder's view, not this part's own view;
        // findViewById gives null when no view has that id, and then only the flag update is
        // skipped.
        BottomCommentWrapper bottomCommentWrapper = (BottomCommentWrapper) getViewModelHolder().view.getRootView().findViewById(R.id.bottom_comment_wrapper);
        if (bottomCommentWrapper != null) {
            bottomCommentWrapper.setVideoDeleted(z);
        }
        // Panels are only closed here; nothing reopens them when a later item is not deleted.
        if (z) {
            ICommentService.Companion.get().hideCommentPanel(getHostContext());
            ICommentService.Companion.get().hideInputPanel(getHostContext());
        }
    }
}
