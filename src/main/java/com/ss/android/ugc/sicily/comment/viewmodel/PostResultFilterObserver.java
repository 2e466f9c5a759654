/*
 * Forwards pairs of builder and server comment from CommentPostViewModel.postResults only when the
 * builder's awemeId matches the provider's current value, or when the provider returns the value
 * that turns filtering off.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PostResultFilterObserver<T> implements Observer<Pair<CommentBuilder, CommentStruct>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> awemeIdProvider;
    public final Observer<Pair<CommentBuilder, CommentStruct>> observer;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Pair<CommentBuilder, CommentStruct> pair) {
        filterPostResult(pair);
    }

    public final void filterPostResult(Pair<CommentBuilder, CommentStruct> pair) {
        if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 47871).isSupported) {
            return;
        }
        // Read once per event and used for both tests below. For example, provider "x" with a
        // builder for "y" drops the pair, while the no-filter value delivers it.
        String invoke = this.awemeIdProvider.invoke();
        // "no_filter_sid" lets an observer receive results for every aweme
        if (Intrinsics.areEqual((Object) pair.getFirst().awemeId, (Object) invoke) || Intrinsics.areEqual((Object) "no_filter_sid", (Object) invoke)) {
            this.observer.onChanged(pair);
        }
    }

    public PostResultFilterObserver(Function0<String> function0, Observer<Pair<CommentBuilder, CommentStruct>> observer) {
        this.awemeIdProvider = function0;
        this.observer = observer;
    }
}
