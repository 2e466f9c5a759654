/*
 * Decides whether a suggested user has enough profile data to be shown. Both loaders use it to
 * drop entries that have no avatar thumbnail or whose nickname is null or empty.
 */
package com.ss.android.ugc.sicily.comment.input.at.data;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;

import kotlin.Metadata;

@Metadata
public final class FriendFilterKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean isCompleteUser(RecommendUserItem recommendUserItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendUserItem}, null, changeQuickRedirect, true, 47188);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The item and its user must be non-null, otherwise this throws NullPointerException; a
        // user with an avatar but an empty nickname is still rejected.
        if (recommendUserItem.user.getAvatarThumb() == null) {
            return false;
        }
        return !TextUtils.isEmpty(recommendUserItem.user.getNickname());
    }
}
