/*
 * Predicate over feed items that answers true when an item's author uid equals the author id
 * captured at construction; FollowStateConsumer passes it to FluentList.filterAll to collect one
 * author's items.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AuthorMatcher extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String authorId;

    @Override
    public Object invoke(Object o1) {
        return invoke((SicilyStruct) o1);
    }

    public final boolean invoke(SicilyStruct sicilyStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 42048);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        UserStruct author = FeedStructKt.getAuthor(sicilyStruct);
        // An item without an author yields null on the left, so it matches only when authorId is
        // itself null; areEqual compares with equals and is null-safe on both sides.
        return Intrinsics.areEqual(author != null ? (Object) author.getUid() : (Object) null, (Object) this.authorId);
    }

    public AuthorMatcher(String authorId) {
        super(1);
        this.authorId = authorId;
    }
}
