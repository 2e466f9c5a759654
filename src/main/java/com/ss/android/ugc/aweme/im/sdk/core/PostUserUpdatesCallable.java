/*
 * Posts one ImUserHolder event per user to the event bus. IMUserCache.postUserUpdates runs it on
 * the UI thread after those users are cached and saved.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class PostUserUpdatesCallable<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List users;

    @Override
    public Object call() {
        postUserUpdates();
        return Unit.INSTANCE;
    }

    public final void postUserUpdates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16686).isSupported) {
            return;
        }
        // Events go out in list order, one per element, so a list with a repeated user posts that
        // user twice.
        for (IMUser user : (List<IMUser>) users) {
            String uid = user.getUid();
            String secUid = user.getSecUid();
            EventBusUtils.postEvent(new ImUserHolder(user, uid, secUid));
        }
    }

    public PostUserUpdatesCallable(List users) {
        this.users = users;
    }
}
