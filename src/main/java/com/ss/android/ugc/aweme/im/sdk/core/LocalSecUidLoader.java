/*
 * Background Callable for fetchUserBySecUid's async mode. It reads the user by secUid from
 * IMUserDatabase, copies a hit into the memory caches, and returns the user or null to
 * LocalSecUidContinuation.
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
public final class LocalSecUidLoader<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String secUid;

    @Override
    public Object call() {
        return loadLocalBySecUid();
    }

    public final IMUser loadLocalBySecUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16681);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        // Memory is not checked here, because queryUser already tried getCachedUser before this
        // path was chosen.
        IMUser user = IMUserDatabase.getInstance().getUserBySecUid(secUid);
        if (user != null) {
            String message = "success: getLocalUserWithSecUid secUid = " + secUid + " in db";
            // Caching here means the next lookup by this user's uid, secUid or openUid is answered
            // from memory.
            IMUserCache.access$cacheUserInMemory(IMUserCache.instance, user);
        } else {
            String message = "fail: getLocalUserWithSecUid secUid = " + secUid + ", result == null";
        }
        return user;
    }

    public LocalSecUidLoader(String secUid) {
        this.secUid = secUid;
    }
}
