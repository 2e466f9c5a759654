/*
 * Final step of a single-user fetch started by fetchUserBatch, run on the UI thread after
 * FetchResultContinuation. It first removes uid and secUid from their pending sets, so later
 * callback-less requests for those ids are sent again. It then reports the first returned user, or
 * an error, to the caller's callback.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class FetchCompletionContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;
    public final String secUid;
    public final UserQueryCallback callback;

    @Override
    public Object then(Task task) {
        onFetchCompleted(task);
        return Unit.INSTANCE;
    }

    public final void onFetchCompleted(Task<ImResponseModel> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16675).isSupported) {
            return;
        }
        // Each pending set is locked on its own, in the same way requestUser and fetchUserBatch
        // lock it when they add to it or check it.
        synchronized (IMUserCache.access$getPendingUids(IMUserCache.instance)) {
            String pendingUid = uid;
            if (pendingUid != null) {
                IMUserCache.access$getPendingUids(IMUserCache.instance).remove(pendingUid);
            }
        }
        synchronized (IMUserCache.access$getPendingSecUids(IMUserCache.instance)) {
            String pendingSecUid = secUid;
            if (pendingSecUid != null) {
                IMUserCache.access$getPendingSecUids(IMUserCache.instance).remove(pendingSecUid);
            }
        }
        // If the previous step threw, this task is faulted and goes to the else branch carrying
        // that error.
        if (task.isCompleted() && task.getResult() != null) {
            if (callback != null) {
                ImResponseModel response = task.getResult();
                // A response with a null or empty user list is reported as an error rather than as
                // a null user.
                if (response.users == null || response.users.isEmpty()) {
                    callback.onQueryError(new IllegalStateException("UnKnown error"));
                    return;
                }
                // Only the first user is passed on; fetchUserBatch asks for one user per request.
                IMUser user = response.users.get(0);
                callback.onQueryResult(user);
            }
        } else {
            if (callback != null) {
                Exception error = task.getError();
                // getError() is null when the task completed with a null result, for example when
                // FetchResultContinuation returned null. In that case a generic exception is sent
                // instead.
                callback.onQueryError(error == null ? new IllegalStateException("UnKnown error") : error);
            }
        }
    }

    public FetchCompletionContinuation(String uid, String secUid, UserQueryCallback callback) {
        this.uid = uid;
        this.secUid = secUid;
        this.callback = callback;
    }
}
