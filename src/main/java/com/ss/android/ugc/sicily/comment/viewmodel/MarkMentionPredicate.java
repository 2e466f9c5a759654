/*
 * Matches the suggested-user item whose user uid equals a given id.
 * CommentInputManager.addMentions passes it to findFirst to find the item it then marks as
 * selected.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MarkMentionPredicate extends Lambda<Boolean> implements Function1<RecommendUserItem, Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String userId;

    public MarkMentionPredicate(String userId) {
        // Passes arity 1 to Lambda, matching the single argument of Function1.
        super(1);
        this.userId = userId;
    }

    @Override
    public final Boolean invoke(RecommendUserItem recommendUserItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendUserItem}, this, changeQuickRedirect, false, 47813);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Intrinsics.areEqual is a null-safe equals, so a null uid matches only a null id. The
        // item's user must not be null.
        return Intrinsics.areEqual((Object) recommendUserItem.user.getUid(), (Object) this.userId);
    }
}
