/*
 * Dialog button handler that asks the server to assign a group number to the activity's current
 * conversation, after first checking that the activity allows it. The request's outcome goes to a
 * GroupIdGenerateContinuation run on the UI thread, which updates the activity and shows a toast.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.DialogInterface;
import android.widget.Toast;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import kotlin.Metadata;

@Metadata
public final class GenerateGroupIdListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupChatDetailActivity activity;

    public GenerateGroupIdListener(GroupChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 17275).isSupported) {
            return;
        }
        // If the activity refuses, a network error toast is shown and no request is made.
        if (!GroupChatDetailActivity.canGenerateGroupId(this.activity)) {
            DmtToast.makeToast(this.activity.getApplicationContext(), this.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Conversation conversation = this.activity.previewCallback;
        // With no conversation or no id there is nothing to request, so the click silently does
        // nothing.
        if (conversation != null) {
            String conversationId = conversation.getConversationId();
            if (conversationId != null) {
                // The id is passed along so the continuation can log it with the result.
                ImApiUtil.requestGroupNumber(conversationId).continueWith(new GroupIdGenerateContinuation(conversationId, this), Task.UI_THREAD_EXECUTOR);
            }
        }
    }
}
