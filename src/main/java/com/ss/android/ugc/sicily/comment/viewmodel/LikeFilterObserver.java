/*
 * Forwards a ReplyCommentPager to the wrapped observer only when its getAwemeId equals the id the
 * provider returns at delivery. CommentPostViewModel.observeLikes registers it on likeEvents.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LikeFilterObserver<T> implements Observer<ReplyCommentPager> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> awemeIdProvider;
    public final Observer<ReplyCommentPager> observer;

    @Override // androidx.lifecycle.Observer
    public void onChanged(ReplyCommentPager replyCommentPager) {
        filterLike(replyCommentPager);
    }

    public final void filterLike(ReplyCommentPager replyCommentPager) {
        if (PatchProxy.proxy(new Object[]{replyCommentPager}, this, changeQuickRedirect, false, 47869).isSupported) {
            return;
        }
        // The provider is invoked for each value, so a change of the current aweme applies to the
        // next event. Two null ids count as equal, and a null pager throws.
        if (Intrinsics.areEqual((Object) this.awemeIdProvider.invoke(), (Object) replyCommentPager.getAwemeId())) {
            this.observer.onChanged(replyCommentPager);
        }
    }

    public LikeFilterObserver(Function0<String> function0, Observer<ReplyCommentPager> observer) {
        this.awemeIdProvider = function0;
        this.observer = observer;
    }
}
