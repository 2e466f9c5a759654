/*
 * Deletes one user from the user cache on a background thread and logs the uid. UserManager.delete
 * queues it through Task.callInBackground. Any exception is swallowed, so call returns Unit on
 * every path.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DeleteUserTask implements Callable<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;

    public DeleteUserTask(String str) {
        this.uid = str;
    }

    @Override
    public Unit call() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9787).isSupported) {
            return Unit.INSTANCE;
        }
        try {
            // A null uid throws here and lands in the catch below, so nothing is deleted or
            // logged.
            if (this.uid == null) {
                Intrinsics.throwNpe();
            }
            UserCache.Companion.getInstance().delete(this.uid);
            AccountLog.r("delete user[" + this.uid + ']');
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
