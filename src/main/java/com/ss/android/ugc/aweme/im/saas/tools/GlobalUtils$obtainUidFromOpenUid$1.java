/*
 * Adapts a user query callback into a one-argument function that always receives a non-null uid
 * string. On success it passes the user's uid. When the query fails, returns no user, or the user
 * has no uid, it passes the empty string instead. GlobalUtils.obtainUidFromOpenUid creates it
 * around the caller's function.
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class GlobalUtils$obtainUidFromOpenUid$1 implements UserQueryCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 $callback;

    public GlobalUtils$obtainUidFromOpenUid$1(Function1 callback) {
        this.$callback = callback;
    }

    @Override
    public void onQueryError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 10022).isSupported) {
            return;
        }
        // The Throwable is dropped, so the callback sees the same "" as it does for a missing
        // user.
        this.$callback.invoke("");
    }

    @Override
    public void onQueryResult(IMUser iMUser) {
        if (PatchProxy.proxy(new Object[]{iMUser}, this, changeQuickRedirect, false, 10021).isSupported) {
            return;
        }
        String uid;
        if (iMUser == null || (uid = iMUser.getUid()) == null) {
            uid = "";
        }
        this.$callback.invoke(uid);
    }
}
