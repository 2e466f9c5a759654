/*
 * Finishes fetchUserByOpenUid's async mode on the UI thread with the database result from
 * LocalOpenUidLoader. A user that was found goes to the callback. A miss sends a network request
 * by openUid through requestUser, and a failed load reports an error.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class LocalOpenUidContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UserQueryCallback callback;
    public final String openUid;

    @Override
    public Object then(Task task) {
        handleLocalUser(task);
        return Unit.INSTANCE;
    }

    public final void handleLocalUser(Task<IMUser> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16680).isSupported) {
            return;
        }
        // A faulted task also counts as completed, so the !isFaulted check keeps it out of this
        // branch.
        if (task.isCompleted() && !task.isFaulted()) {
            IMUser user = task.getResult();
            if (user != null) {
                if (callback != null) {
                    callback.onQueryResult(user);
                }
            } else {
                String message = "fail: getLocalUserWithSecUid openUid = " + openUid + ", go on fetchUser";
                // With uid and secUid null, the request rests on openUid alone. requestUser marks
                // nothing pending itself; fetchUserBatch adds the openUid to its set when the
                // request is sent.
                IMUserCache.access$requestUser(IMUserCache.instance, null, null, openUid, "saas fetch by openUid", callback);
            }
        } else if (task.isFaulted()) {
            if (callback != null) {
                callback.onQueryError(new IllegalStateException("unknown error in getLocalUserWithSecUid"));
            }
        }
    }

    public LocalOpenUidContinuation(UserQueryCallback callback, String openUid) {
        this.callback = callback;
        this.openUid = openUid;
    }
}
