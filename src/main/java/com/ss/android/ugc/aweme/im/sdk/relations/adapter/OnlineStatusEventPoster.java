/*
 * Main-thread consumer at the end of the online-status pipeline taken when ImTaskExecutor is
 * enabled. It receives the Boolean that PredicateMapper computed on a computation thread and posts
 * it, wrapped in a RoomFlag, through EventBusUtils, once for each setItems call whose feature
 * checks pass.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.xrtc.RoomFlag;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import kotlin.Metadata;

@Metadata
public final class OnlineStatusEventPoster<T> implements io.reactivex.functions.Consumer<Boolean> {
    public static final OnlineStatusEventPoster INSTANCE = new OnlineStatusEventPoster();
    public static ChangeQuickRedirect changeQuickRedirect;

    public OnlineStatusEventPoster() {
    }

    public final void postOnlineStatus(Boolean bool) {
        if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 26615).isSupported) {
            return;
        }
        EventBusUtils.postEvent(new RoomFlag(bool.booleanValue()));
    }

    @Override
    public final void accept(Boolean bool) {
        postOnlineStatus(bool);
    }
}
