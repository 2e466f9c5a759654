/*
 * Background Callable for fetchUserByUid's async mode. It reads the user by uid from
 * IMUserDatabase, copies a hit into the memory caches, and returns the user or null to
 * LocalUidContinuation.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class LocalUidLoader<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;

    @Override
    public Object call() {
        return loadLocalByUid();
    }

    public final IMUser loadLocalByUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16683);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        // Memory is not checked here, because queryUser already looked in the uid cache before
        // choosing this path.
        IMUser user = IMUserDatabase.getInstance().getUserByUid(uid);
        if (user != null) {
            String message = "success: getLocalUserWithUid uid = " + uid + " in db";
            // Caching here means the next lookup by any of the user's valid ids is answered from
            // memory.
            IMUserCache.access$cacheUserInMemory(IMUserCache.instance, user);
        } else {
            String message = "fail: getLocalUserWithUid uid = " + uid + ", result == null";
        }
        return user;
    }

    public LocalUidLoader(String uid) {
        this.uid = uid;
    }
}
