/*
 * Handles the finished group-number request started by GenerateGroupIdListener, reaching the
 * activity through that listener. A positive id is stored on the activity, logged and confirmed
 * with a toast. A non-positive id or a failed task leads to a failure toast, and a non-positive id
 * also clears the stored id. After handling it returns null, so the continuation task carries no
 * value.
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
public final class GroupIdGenerateContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String conversationId;
    public final GenerateGroupIdListener listener;

    public GroupIdGenerateContinuation(String conversationId, GenerateGroupIdListener listener) {
        this.conversationId = conversationId;
        this.listener = listener;
    }

    @Override
    public Object then(Task task) {
        return handleGenerateResult(task);
    }

    public final Void handleGenerateResult(Task<GroupIdResult> task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 17274);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        // A completed task with a result is judged by its id. Otherwise only a recorded error
        // triggers feedback, so a cancelled task with no error shows nothing.
        if (task.isCompleted() && task.getResult() != null) {
            long groupId = task.getResult().groupId;
            StringBuilder sb = new StringBuilder("generateGroupId :");
            sb.append(groupId);
            // Zero or negative counts as no id: for groupId 0 the stored id is set to null and the
            // failure toast is shown, while for 123 the string "123" is stored and logged.
            if (groupId > 0) {
                GroupChatDetailActivity.updateGroupId(this.listener.activity, String.valueOf(groupId));
                ImEventTracker.logGroupIdEvent("im_group_id_generate_success", this.conversationId, String.valueOf(groupId));
                DmtToast.makeToast(this.listener.activity.getApplicationContext(), this.listener.activity.getString(2131755466), Toast.LENGTH_SHORT).show();
            } else {
                GroupChatDetailActivity.updateGroupId(this.listener.activity, (String) null);
                DmtToast.makeToast(this.listener.activity.getApplicationContext(), this.listener.activity.getString(2131755828), Toast.LENGTH_SHORT).show();
            }
        } else if (task.getError() != null) {
            DmtToast.makeToast(this.listener.activity.getApplicationContext(), this.listener.activity.getString(2131755828), Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
