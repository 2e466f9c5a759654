/*
 * Turns the invite-users reply task into a Pair of uid lists for InviteResultContinuation. A
 * faulted task, a task in any other unusable state, or a missing result is logged and produces
 * null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;

public final class UidListContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One shared instance is enough because the continuation holds no state.
     */
    public static final UidListContinuation INSTANCE = new UidListContinuation<>();

    public final Pair<ArrayList<String>, ArrayList<String>> extractUidLists(Task<InviteUserResponse> task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 15364);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        // A completed, non-faulted task with a result yields the pair; a null data object gives a
        // pair of two nulls rather than null.
        if (task.isCompleted() && !task.isFaulted()) {
            if (task.getResult() != null) {
                GroupInviteUserList data = task.getResult().getData();
                ArrayList<String> followedUidList = data != null ? data.getFollowedUidList() : null;
                GroupInviteUserList data2 = task.getResult().getData();
                ArrayList<String> followingUidList = data2 != null ? data2.getFollowingUidList() : null;
                return new Pair<>(followedUidList, followingUidList);
            }
            ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember, bg task result is null");
            return null;
        } else if (task.isFaulted()) {
            ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember, bg task error: " + task.getError());
            return null;
        } else {
            ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember, unKnown bg task error");
            return null;
        }
    }

    @Override
    public Object then(Task task) {
        // then only delegates, so the value returned here becomes the task result that
        // InviteResultContinuation reads.
        return extractUidLists(task);
    }
}
