/*
 * Holds fixed notice-type codes and maps types to title strings. getTypeArray mixes three values
 * from NoticeCodes with literal codes, and containsType tests membership against it.
 * getNoticeTypes returns a separate ordered set and, unlike the others, is an instance method
 * reached through INSTANCE.
 */
package com.ss.android.ugc.aweme.notification.interactive.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notice.NoticeCodes;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.Metadata;

@Metadata
public final class NoticeTypeHelper {
    public static final NoticeTypeHelper INSTANCE = new NoticeTypeHelper();
    public static ChangeQuickRedirect redirect;

    /**
     * A new array is built on every call, so the NoticeCodes values are read again each time.
     */
    public static final int[] getTypeArray() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 34734);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        return new int[]{NoticeCodes.getSecondaryCode(), NoticeCodes.getFallbackCode(), 3, 44, 2, 43, 80, 6, 421, 12, NoticeCodes.getPrimaryCode()};
    }

    public static final boolean containsType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, redirect, true, 34732);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Rebuilds the array and scans it linearly, so each check costs one allocation and up to
        // eleven comparisons.
        return ArraysKt.contains(getTypeArray(), i);
    }

    // Maps a notice type to its title string resource.
    public static final int getTitleRes(int i) {
        // Types 22 and 23 are handled before the switch.
        if (i == 22 || i == 23) {
            return R.string.notice_title_reply_under_item;
        }
        switch (i) {
            case 2:
            case 4:
            case 6:
            case 8:
                return R.string.notice_title_like;
            case 3:
                return R.string.notice_title_story_comment;
            case 7:
                return R.string.notice_title_forward_comment;
            case 9:
            case 10:
                return R.string.notice_title_mention;
            case 12:
            case 15:
                return R.string.notice_title_reply;
            case 13:
            case 16:
                return R.string.notice_title_friend_comment;
            // Every type not listed above, including negatives, falls back to the generic comment
            // title.
            default:
                return R.string.notice_title_comment;
        }
    }

    public final Set<Integer> getNoticeTypes() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 34733);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        // LinkedHashSet keeps insertion order for iteration, and each call returns a fresh set
        // that the caller may change.
        Set<Integer> set = new LinkedHashSet<>();
        set.add(422);
        set.add(64);
        set.add(434);
        set.add(436);
        set.add(401);
        set.add(7);
        set.add(3);
        set.add(435);
        set.add(94);
        set.add(28);
        return set;
    }
}
