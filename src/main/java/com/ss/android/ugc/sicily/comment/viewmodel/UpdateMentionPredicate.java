/*
 * Matches the suggested-user item whose user uid equals a given id.
 * CommentInputManager.updateMentionSelection uses it with findFirst both when adding and when
 * removing a single mention.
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
public final class UpdateMentionPredicate extends Lambda<Boolean> implements Function1<RecommendUserItem, Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String userId;
    /**
     * Stored from the caller; the test in invoke does not read it.
     */
    public final boolean selected;

    public UpdateMentionPredicate(String userId, boolean selected) {
        super(1);
        this.userId = userId;
        this.selected = selected;
    }

    @Override
    public final Boolean invoke(RecommendUserItem recommendUserItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendUserItem}, this, changeQuickRedirect, false, 47814);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The match depends on the uid alone. The caller sets the selected flag on the found item
        // afterwards.
        return Intrinsics.areEqual((Object) recommendUserItem.user.getUid(), (Object) this.userId);
    }
}
