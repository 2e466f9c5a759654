/*
 * Forwards a ReplyComment to the wrapped observer only when its getAwemeId equals the provider's
 * current id. CommentPostViewModel.observeReplies registers it on replyEvents, which carries both
 * item replies and replies to replies.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReplyFilterObserver<T> implements Observer<ReplyComment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> awemeIdProvider;
    public final Observer<ReplyComment> observer;

    @Override // androidx.lifecycle.Observer
    public void onChanged(ReplyComment replyComment) {
        filterReply(replyComment);
    }

    public final void filterReply(ReplyComment replyComment) {
        if (PatchProxy.proxy(new Object[]{replyComment}, this, changeQuickRedirect, false, 47872).isSupported) {
            return;
        }
        // The provider is called for each event, so switching the current aweme needs no new
        // registration. Two null ids count as equal.
        if (Intrinsics.areEqual((Object) this.awemeIdProvider.invoke(), (Object) replyComment.getAwemeId())) {
            this.observer.onChanged(replyComment);
        }
    }

    public ReplyFilterObserver(Function0<String> function0, Observer<ReplyComment> observer) {
        this.awemeIdProvider = function0;
        this.observer = observer;
    }
}
