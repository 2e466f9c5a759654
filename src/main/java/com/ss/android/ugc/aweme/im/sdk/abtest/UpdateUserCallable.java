package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.concurrent.Callable;

import kotlin.Metadata;

/**
 * Writes the given user to the memory cache and then to the database. Returns what getUser
 * yields for its uid and sec uid. The user object is kept by reference.
 */
@Metadata
public final class UpdateUserCallable implements Callable<IMUser> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMUser user;

    public UpdateUserCallable(IMUser user) {
        this.user = user;
    }

    @Override // java.util.concurrent.Callable
    public IMUser call() {
        return updateUser();
    }

    public final IMUser updateUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10823);
        if (proxy.isSupported) {
            return (IMUser) proxy.result;
        }
        IMUserCache.cacheAndSaveUser(this.user);
        return IMUserCache.getUser(this.user.getUid(), this.user.getSecUid(), "PushEnterChatStrategy.updateUser");
    }
}
