/*
 * Answers a dialog button press by requesting a group number for the fragment's current
 * conversation. The reply is handed to a CreateGroupCallback, and both dialog arguments are
 * ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.DialogInterface;
import android.widget.Toast;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import kotlin.Metadata;

@Metadata
public final class CreateGroupClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupChatDetailFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 17423).isSupported) {
            // When the fragment check returns false, a network-error toast is shown and no request
            // is sent.
            if (!GroupChatDetailFragment.isDeviceEligibleOf(this.fragment)) {
                DmtToast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            }
            Conversation conversation = this.fragment.conversation;
            // A missing conversation or a null conversation id skips the request without any
            // feedback.
            if (conversation != null) {
                String conversationId = conversation.getConversationId();
                if (conversationId != null) {
                    // UI_THREAD_EXECUTOR makes the callback run on the main thread, which it needs
                    // because it updates the fragment and shows toasts.
                    ImApiUtil.requestGroupNumber(conversationId).continueWith(new CreateGroupCallback(conversationId, this), Task.UI_THREAD_EXECUTOR);
                }
            }
        }
    }

    public CreateGroupClickListener(GroupChatDetailFragment groupChatDetailFragment) {
        this.fragment = groupChatDetailFragment;
    }
}
