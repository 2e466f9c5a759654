/*
 * Comparator that FtsContactDao.queryContacts uses to order its ContactResult list. The raw
 * compare casts both arguments to ContactResult, so it must only be given lists of that type.
 * INSTANCE holds no state and is shared.
 */
package com.ss.android.ugc.aweme.im.search.fts;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.text.StringsKt;

// Newest conversation first, then by initial letter
@Metadata
public final class RecentOrderComparator<T> implements Comparator {
    public static final RecentOrderComparator INSTANCE = new RecentOrderComparator();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int compare(Object obj, Object obj2) {
        return compareContacts((ContactResult) obj, (ContactResult) obj2);
    }

    public final int compareContacts(ContactResult contactResult, ContactResult contactResult2) {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contactResult, contactResult2}, this, patchRedirect, false, 30818);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The difference is taken as other minus this so that larger sortKeys sort first. Only its
        // sign is returned, not the long cast to int. Example: sortKeys 100 and 200 give j = 100,
        // which returns 1, so the 200 result goes first.
        long j = contactResult2.sortKey - contactResult.sortKey;
        if (j == 0) {
            IMUser user = contactResult.imUser;
            char c2 = '0';
            CharSequence initialLetter;
            char c;
            if (user != null && (initialLetter = user.getInitialLetter()) != null && StringsKt.getLastIndex(initialLetter) >= 0) {
                c = initialLetter.charAt(0);
            } else {
                c = '0';
            }
            IMUser otherUser = contactResult2.imUser;
            if (otherUser != null) {
                CharSequence otherInitialLetter = otherUser.getInitialLetter();
                if (otherInitialLetter != null && StringsKt.getLastIndex(otherInitialLetter) >= 0) {
                    c2 = otherInitialLetter.charAt(0);
                }
            }
            // Ties compare the first chars of the initial letters, using '0' when the user is
            // missing or the letter is null or empty. Example: 'A' against 'C' gives -2, so A
            // comes first.
            return c - c2;
        }
        if (j > 0) {
            i = 1;
        } else {
            i = -1;
        }
        return i;
    }
}
