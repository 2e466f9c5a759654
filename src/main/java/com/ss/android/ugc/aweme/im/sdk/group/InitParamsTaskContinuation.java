/*
 * Bolts continuation that runs after a task producing a list of users and passes that list to
 * GroupManager's invalid-members dialog. It passes an empty list instead if the task faulted. The
 * stored context, conversation id and group creation response go along with it. The dialog is
 * therefore requested whether the user load succeeded or faulted, and then returns Unit.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class InitParamsTaskContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupCreateResponse createResponse;
    public final GroupManager groupManager;
    public final Context context;
    public final String conversationId;

    @Override
    public Object then(Task task) {
        handleInitTask(task);
        return Unit.INSTANCE;
    }

    /**
     * The two checks are exclusive: a faulted task takes only the second branch, and if neither
     * holds nothing is shown.
     */
    public final void handleInitTask(Task<ArrayList<IMUser>> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 18892).isSupported) {
            return;
        }
        if (task.isCompleted() && !task.isFaulted()) {
            // getResult() is read only here, where the task has finished without a fault.
            GroupManager.showInvalidMembersDialogStatic(groupManager, context, conversationId, createResponse, task.getResult());
        }
        if (task.isFaulted()) {
            // Tag and message are fixed, so the log records that a fault happened but not the
            // task's exception.
            ImLog.logError("GroupChatPanel", "initParams, task.isFaulted.");
            // A new empty user list is passed so that the dialog is still requested after a fault.
            GroupManager.showInvalidMembersDialogStatic(groupManager, context, conversationId, createResponse, new ArrayList<IMUser>());
        }
    }

    public InitParamsTaskContinuation(GroupCreateResponse groupCreateResponse, GroupManager groupManager, Context context, String conversationId) {
        this.createResponse = groupCreateResponse;
        this.groupManager = groupManager;
        this.context = context;
        this.conversationId = conversationId;
    }
}
