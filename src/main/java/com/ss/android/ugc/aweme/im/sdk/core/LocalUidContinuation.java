/*
 * Finishes fetchUserByUid's async mode on the UI thread with the database result from
 * LocalUidLoader. A user that was found goes to the callback. On a miss, fetchMode 1 goes on to a
 * network request through fetchUserDirect, while any other mode reports a null user. A failed load
 * reports an error instead.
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
public final class LocalUidContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UserQueryCallback callback;
    public final int fetchMode;
    public final String secUid;
    public final String uid;
    public final String source;

    @Override
    public Object then(Task task) {
        handleLocalUser(task);
        return Unit.INSTANCE;
    }

    public final void handleLocalUser(Task<IMUser> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 16684).isSupported) {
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
            } else if (fetchMode == 1) {
                String message = "fail: getLocalUserWithUid secUid = " + secUid + ", go on fetchUser";
                // uid is valid on this path and secUid goes along with it. fetchUserBatch then
                // sends the secUid list and the uid together, and marks each non-null id pending.
                IMUserCache.access$fetchUserDirect(IMUserCache.instance, uid, secUid, source, callback);
            } else {
                if (callback != null) {
                    callback.onQueryResult((IMUser) null);
                }
            }
        } else if (task.isFaulted()) {
            // A faulted load does not fall back to the network; only the callback, if any, hears
            // of it.
            if (callback != null) {
                callback.onQueryError(new IllegalStateException("unknown error in getLocalUserWithUid"));
            }
        }
    }

    public LocalUidContinuation(UserQueryCallback callback, int fetchMode, String secUid, String uid, String source) {
        this.callback = callback;
        this.fetchMode = fetchMode;
        this.secUid = secUid;
        this.uid = uid;
        this.source = source;
    }
}
