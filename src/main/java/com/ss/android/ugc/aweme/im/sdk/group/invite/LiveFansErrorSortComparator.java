/*
 * Sorts all members ascending by getSortWeight when the live admin fetch fails; compareValues puts
 * a null weight before any non-null one.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LiveFansErrorSortComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((FansGroupMember) first).getSortWeight(), ((FansGroupMember) second).getSortWeight());
    }
}
