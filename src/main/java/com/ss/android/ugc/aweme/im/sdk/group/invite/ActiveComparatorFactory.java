/*
 * Supplies the comparator that GroupMemberListVM builds lazily for its active-status list; each
 * call returns the single shared ActiveDaysComparator instance.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import java.util.Comparator;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveComparatorFactory extends Lambda implements Function0 {
    public static final ActiveComparatorFactory INSTANCE = new ActiveComparatorFactory();

    public final Comparator<FansGroupMember> createComparator() {
        return ActiveDaysComparator.INSTANCE;
    }

    @Override
    public Object invoke() {
        return createComparator();
    }

    public ActiveComparatorFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
