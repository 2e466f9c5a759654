/*
 * Ranks fans-group members by the search type that ContactSearchHelper.filterContacts stored on
 * each member's IMUser; filterContacts sorts its results with INSTANCE. Items with no user, or
 * null items, are handled before the types are compared.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Comparator;

import kotlin.Metadata;

// Orders items by descending search type; items without a user come first.
@Metadata
public final class SearchTypeComparator<T> implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared instance; the class has no instance fields, and it implements the raw Comparator, so
     * compare takes Object arguments.
     */
    public static final SearchTypeComparator INSTANCE = new SearchTypeComparator<>();

    public final int compareBySearchType(FansGroupMember item, FansGroupMember other) {
        int same = 0;
        IMUser otherUser = null;
        // When PatchProxy reports the call as supported, its Integer result is returned without
        // comparing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item, other}, this, patchRedirect, false, 18406);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        IMUser user = item != null ? item.getUser() : null;
        if (other != null) {
            otherUser = other.getUser();
        }
        // Returns 0 when both users are null, -1 when only the first lacks one and 1 when only the
        // second does. Otherwise the order of the types is reversed: types 5 and 3 give
        // Integer.compare(3, 5) = -1, which puts 5 first.
        if (user != null || otherUser != null) {
            if (user == null || otherUser == null) {
                return user == null ? -1 : 1;
            }
            return Integer.compare(otherUser.getSearchType(), user.getSearchType());
        }
        return same;
    }

    @Override
    public int compare(Object first, Object second) {
        // Elements must be FansGroupMember or null, or the cast throws ClassCastException.
        return compareBySearchType((FansGroupMember) first, (FansGroupMember) second);
    }
}
