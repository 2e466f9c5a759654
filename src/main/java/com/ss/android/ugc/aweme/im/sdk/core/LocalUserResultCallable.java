/*
 * Carries a database result that fetchUserByUid read on the calling thread over to the UI thread,
 * and acts on it there. It has the same three outcomes as LocalUidContinuation: report the user,
 * fetch over the network for fetchMode 1, or report null. Because the read already happened, no
 * failure branch is needed.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class LocalUserResultCallable<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMUser user;
    public final UserQueryCallback callback;
    public final int fetchMode;
    public final String secUid;
    public final String uid;
    public final String source;

    @Override
    public Object call() {
        return deliverLocalUser();
    }

    public final Unit deliverLocalUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16685);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        IMUser localUser = user;
        // The result is Unit when something was done and null when a found or missing user had no
        // callback to notify. It only becomes the value of the Task that runs this.
        Unit unit = null;
        if (localUser != null) {
            if (callback != null) {
                callback.onQueryResult(localUser);
                unit = Unit.INSTANCE;
            }
        } else if (fetchMode == 1) {
            String message = "fail: getLocalUserWithUid secUid = " + secUid + ", go on fetchUser";
            // The network fetch starts even with a null callback, so the user is still cached for
            // later lookups.
            IMUserCache.access$fetchUserDirect(IMUserCache.instance, uid, secUid, source, callback);
            unit = Unit.INSTANCE;
        } else {
            if (callback != null) {
                callback.onQueryResult((IMUser) null);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    public LocalUserResultCallable(IMUser user, UserQueryCallback callback, int fetchMode, String secUid, String uid,
            String source) {
        this.user = user;
        this.callback = callback;
        this.fetchMode = fetchMode;
        this.secUid = secUid;
        this.uid = uid;
        this.source = source;
    }
}
