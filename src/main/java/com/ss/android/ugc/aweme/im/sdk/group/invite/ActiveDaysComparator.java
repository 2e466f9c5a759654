/*
 * Orders fans-group members in descending order of active days. Members with equal days are
 * ordered by a case-insensitive compare of their initial letters. ActiveComparatorFactory hands
 * out the single shared INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db.ActiveInfo;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class ActiveDaysComparator<T> implements Comparator {
    public static final ActiveDaysComparator INSTANCE = new ActiveDaysComparator<>();

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to FansGroupMember, so any other element type throws
        // ClassCastException.
        return compareActiveDays((FansGroupMember) first, (FansGroupMember) second);
    }

    /**
     * Members with ActiveInfo come before members without it. Two members without ActiveInfo
     * compare as 0, so a stable sort keeps their order. Among members that have ActiveInfo, more
     * days sorts earlier. Example: first with 5 and second with 3 skips the return 1, fails 5 <= 3
     * and yields -1.
     */
    public final int compareActiveDays(FansGroupMember first, FansGroupMember second) {
        //不做排序, 保持原有顺序
        int result = 0;
        if (first.getActiveInfo() != null || second.getActiveInfo() != null) {
            if (first.getActiveInfo() != null && second.getActiveInfo() != null) {
                ActiveInfo firstInfo = first.getActiveInfo();
                Integer firstActiveDays;
                int firstDays;
                // A null active-days value counts as 0 days, so that member sorts after any member
                // with a positive count.
                if (firstInfo != null && (firstActiveDays = firstInfo.getActiveDays()) != null) {
                    firstDays = firstActiveDays;
                } else {
                    firstDays = 0;
                }
                ActiveInfo secondInfo = second.getActiveInfo();
                Integer secondActiveDays;
                int secondDays;
                if (secondInfo != null && (secondActiveDays = secondInfo.getActiveDays()) != null) {
                    secondDays = secondActiveDays;
                } else {
                    secondDays = 0;
                }
                // 活跃值降序排列
                if (firstDays < secondDays) {
                    return 1;
                }
                // The days are read again here. Because the earlier less-than test was false, the
                // <= test below is true only when both counts are equal.
                ActiveInfo firstInfoAgain = first.getActiveInfo();
                Integer firstActiveDaysAgain;
                int firstDaysAgain;
                if (firstInfoAgain != null && (firstActiveDaysAgain = firstInfoAgain.getActiveDays()) != null) {
                    firstDaysAgain = firstActiveDaysAgain;
                } else {
                    firstDaysAgain = 0;
                }
                ActiveInfo secondInfoAgain = second.getActiveInfo();
                Integer secondActiveDaysAgain;
                int secondDaysAgain;
                if (secondInfoAgain != null && (secondActiveDaysAgain = secondInfoAgain.getActiveDays()) != null) {
                    secondDaysAgain = secondActiveDaysAgain;
                } else {
                    secondDaysAgain = 0;
                }
                if (firstDaysAgain <= secondDaysAgain) {
                    String initialLetter = first.getInitialLetter();
                    // Ties are broken by a case-insensitive compare of initial letters. A null
                    // letter on the second member compares as an empty string. A null letter on
                    // the first member leaves the result at 0.
                    if (initialLetter != null) {
                        String otherLetter;
                        if (second == null || (otherLetter = second.getInitialLetter()) == null) {
                            otherLetter = "";
                        }
                        result = StringsKt.compareTo(initialLetter, otherLetter, true);
                    }
                    return result;
                }
                result = -1;
            } else {
                // 将有 active info 的放到前面
                result = first.getActiveInfo() != null ? -1 : 1;
            }
        }
        return result;
    }
}
