/*
 * Supplies a user's avatar thumbnail URL on demand, reading it from the wrapped recommendation
 * item each time it is invoked rather than at construction. MentionViewHolder hands one to the
 * avatar view, and the result is null whenever the item or its user is missing.
 */
package com.ss.android.ugc.sicily.comment.input.at.mention;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AvatarUrlSupplier extends Lambda<UrlModel> implements Function0<UrlModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecommendUserItem item;

    public AvatarUrlSupplier(RecommendUserItem recommendUserItem) {
        super(0);
        this.item = recommendUserItem;
    }

    @Override
    public final UrlModel invoke() {
        User user;
        // When the PatchProxy call reports the method as supported, its result replaces the whole
        // body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47227);
        if (proxy.isSupported) {
            return (UrlModel) proxy.result;
        }
        RecommendUserItem recommendUserItem = this.item;
        // A null item or an item with no user yields null instead of throwing.
        if (recommendUserItem == null || (user = recommendUserItem.user) == null) {
            return null;
        }
        return user.getAvatarThumb();
    }
}
