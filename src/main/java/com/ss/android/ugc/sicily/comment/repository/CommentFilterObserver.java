/*
 * Wraps an observer of reply delete events so it only receives events whose item id, read from the
 * event's struct, equals the key the provider returns when the event arrives. Because the key is
 * fetched per event, the wrapper tracks the provider's current item. The repository attaches this
 * wrapper to its reply-delete channel.
 */
package com.ss.android.ugc.sicily.comment.repository;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentFilterObserver<T> implements Observer<ReplyDeleteInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> keyProvider;
    public final Observer<ReplyDeleteInfo> observer;

    @Override
    public void onChanged(ReplyDeleteInfo replyDeleteInfo) {
        forwardIfMatches(replyDeleteInfo);
    }

    // Passes the event on only when its item id matches the currently provided key
    public final void forwardIfMatches(ReplyDeleteInfo replyDeleteInfo) {
        if (PatchProxy.proxy(new Object[]{replyDeleteInfo}, this, changeQuickRedirect, false, 47429).isSupported) {
            return;
        }
        // A null key and a null id compare equal here, so such events are forwarded.
        if (Intrinsics.areEqual(keyProvider.invoke(), FeedStructKt.getAwemeId(replyDeleteInfo.sicily))) {
            observer.onChanged(replyDeleteInfo);
        }
    }

    public CommentFilterObserver(Function0<String> function0, Observer<ReplyDeleteInfo> observer) {
        this.keyProvider = function0;
        this.observer = observer;
    }
}
