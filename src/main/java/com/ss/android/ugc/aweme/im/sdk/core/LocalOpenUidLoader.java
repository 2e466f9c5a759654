/*
 * Background Callable for fetchUserByOpenUid's async mode. It reads the user by openUid from
 * IMUserDatabase, copies a hit into the memory caches, and returns the user or null to
 * LocalOpenUidContinuation.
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
public final class LocalOpenUidLoader<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String openUid;

    @Override
    public Object call() {
        return loadLocalByOpenUid();
    }

    public final IMUser loadLocalByOpenUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16679);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        // Memory is not checked here, because queryUserByUid already looked in the openUid cache
        // before this loader was started.
        IMUser user = IMUserDatabase.getInstance().getUserByOpenUid(openUid);
        if (user != null) {
            String message = "success: getLocalUserWithSecUid openUid = " + openUid + " in db";
            // Caching on this background thread means the next lookup by any of the user's valid
            // ids is answered from memory.
            IMUserCache.access$cacheUserInMemory(IMUserCache.instance, user);
        } else {
            String message = "fail: getLocalUserWithSecUid openUid = " + openUid + ", result == null";
        }
        return user;
    }

    public LocalOpenUidLoader(String openUid) {
        this.openUid = openUid;
    }
}
