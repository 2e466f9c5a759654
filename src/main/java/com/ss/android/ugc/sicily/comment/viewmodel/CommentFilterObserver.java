/*
 * Wraps an Observer of CommentBuilder values and passes on only those whose awemeId equals the id
 * the provider returns at delivery time. CommentPostViewModel.observeFailedComments registers it
 * on its failed-post stream, so each registration sees only failures for the aweme its provider
 * names.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentFilterObserver<T> implements Observer<CommentBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<String> awemeIdProvider;
    public final Observer<CommentBuilder> observer;

    @Override // androidx.lifecycle.Observer
    public void onChanged(CommentBuilder commentBuilder) {
        filterComment(commentBuilder);
    }

    public final void filterComment(CommentBuilder commentBuilder) {
        if (PatchProxy.proxy(new Object[]{commentBuilder}, this, changeQuickRedirect, false, 47870).isSupported) {
            return;
        }
        // The provider is called on every change, so a switch of the current aweme applies to the
        // next value without registering again. Intrinsics.areEqual treats two nulls as equal, and
        // a null builder throws on the field read.
        if (Intrinsics.areEqual((Object) commentBuilder.awemeId, (Object) this.awemeIdProvider.invoke())) {
            this.observer.onChanged(commentBuilder);
        }
    }

    public CommentFilterObserver(Function0<String> function0, Observer<CommentBuilder> observer) {
        this.awemeIdProvider = function0;
        this.observer = observer;
    }
}
