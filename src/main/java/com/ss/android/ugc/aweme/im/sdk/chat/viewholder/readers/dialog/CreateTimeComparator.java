/*
 * Compares DmLikeItem objects by their message create_time with the two arguments swapped, so a
 * larger timestamp sorts before a smaller one. ReadersBottomSheet uses it to order like items.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.comparisons.ComparisonsKt;

// Orders like items newest first
@Metadata
public final class CreateTimeComparator<T> implements Comparator<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int compare(T t, T t2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t, t2}, this, changeQuickRedirect, false, 16083);
        // Both arguments are cast to DmLikeItem, so using this on any other element type throws
        // ClassCastException. Example: times 100 and 200 become compareValues(200, 100), which is
        // positive, so 200 sorts first.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ComparisonsKt.compareValues(Long.valueOf(((DmLikeItem) t2).message.create_time), Long.valueOf(((DmLikeItem) t).message.create_time));
    }
}
