/*
 * Sorts the list without the current user ascending by getSortWeight; compareValues puts a null
 * weight before any non-null one.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExcludeSelfSortComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T p1, T p2) {
        return ComparisonsKt.compareValues(((FansGroupMember) p1).getSortWeight(), ((FansGroupMember) p2).getSortWeight());
    }
}
