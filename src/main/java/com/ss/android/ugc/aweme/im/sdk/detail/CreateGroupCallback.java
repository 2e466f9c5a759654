/*
 * Handles the reply to a group-number request made by a CreateGroupClickListener. It reads the
 * GroupIdResult from the finished bolts task, writes the new number (or null) into the listener's
 * GroupChatDetailFragment and shows a toast. Bolts calls then() once the task ends, and the
 * conversation id is used only in the success event.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupIdResult;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Metadata;

@Metadata
public final class CreateGroupCallback<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String conversationId;
    public final CreateGroupClickListener listener;

    public final Void handleGroupIdResult(Task<GroupIdResult> task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 17422);
        // When the patch proxy reports it handled the call, its result is returned and the body
        // below is skipped.
        if (result.isSupported) {
            return (Void) result.result;
        }
        // A completed task with a positive groupId counts as success. A groupId of 0 or less
        // clears the fragment's number and shows the second toast. A faulted task shows that same
        // toast. A cancelled task has neither a result nor an error, so it changes nothing.
        if (task.isCompleted() && task.getResult() != null) {
            long groupId = task.getResult().groupId;
            String message = "generateGroupId :" + groupId;
            if (groupId > 0L) {
                GroupChatDetailFragment.updateGroupNumberOf(this.listener.fragment, String.valueOf(groupId));
                ImEventTracker.logGroupEvent("im_group_id_generate_success", this.conversationId, String.valueOf(groupId));
                DmtToast.makeText(this.listener.fragment.getContext(), this.listener.fragment.getString(2131755466), Toast.LENGTH_SHORT).show();
            } else {
                GroupChatDetailFragment.updateGroupNumberOf(this.listener.fragment, (String) null);
                DmtToast.makeText(this.listener.fragment.getContext(), this.listener.fragment.getString(2131755828), Toast.LENGTH_SHORT).show();
            }
        } else if (task.getError() != null) {
            DmtToast.makeText(this.listener.fragment.getContext(), this.listener.fragment.getString(2131755828), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    @Override
    public Object then(Task task) {
        return handleGroupIdResult(task);
    }

    /**
     * The listener supplies the fragment that every branch of handleGroupIdResult updates or
     * toasts through.
     */
    public CreateGroupCallback(String str, CreateGroupClickListener createGroupClickListener) {
        this.conversationId = str;
        this.listener = createGroupClickListener;
    }
}
