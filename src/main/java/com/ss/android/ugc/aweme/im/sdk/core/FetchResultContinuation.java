/*
 * First continuation of a single-user fetch in fetchUserBatch. A failed task is rethrown, and one
 * API error code also deletes the stored user for this uid. On success, the first returned user is
 * cached, saved and announced, but only when it carries both a uid and a secUid. The response is
 * then returned for FetchCompletionContinuation.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FetchResultContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;

    @Override
    public Object then(Task task) throws Exception {
        return handleResult(task);
    }

    public final ImResponseModel handleResult(Task<ImResponseModel> task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16674);
        if (result.isSupported) {
            return (ImResponseModel) result.result;
        }
        // Rethrowing makes the next task faulted with the same error, which
        // FetchCompletionContinuation passes on to the callback.
        if (task.isFaulted() && task.getError() != null) {
            if (task.getError() instanceof ApiCallback) {
                Exception error = task.getError();
                // Only an ApiCallback error whose code is 2065 removes the database row. It is
                // removed by the uid this continuation was built with, not by any id from the
                // response.
                if (((ApiCallback) error).getErrorCode() == 2065) {
                    IMUserDatabase.getInstance().deleteUser(uid);
                }
            }
            throw task.getError();
        }
        boolean completed = task.isCompleted();
        IMUser user = null;
        if (completed && task.getResult() != null) {
            List users = task.getResult().users;
            if (users != null && !users.isEmpty()) {
                IMUser firstUser = (IMUser) users.get(0);
                if (firstUser != null) {
                    // only a user with both ids is cached
                    CharSequence secUid = firstUser.getSecUid();
                    if (secUid != null && secUid.length() != 0) {
                        CharSequence firstUid = firstUser.getUid();
                        if (firstUid != null && firstUid.length() != 0) {
                            user = firstUser;
                        }
                    }
                }
            }
            // Called even when user stayed null. cacheAndSaveUser returns at once for null, so a
            // user lacking either id is not cached, saved or posted, though the response still
            // passes on.
            IMUserCache.cacheAndSaveUser(user);
            return task.getResult();
        }
        // Reached when the task did not complete with a result, or when it faulted without an
        // error. FetchCompletionContinuation then reports its generic error.
        return null;
    }

    public FetchResultContinuation(String uid) {
        this.uid = uid;
    }
}
