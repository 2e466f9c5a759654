/*
 * Helpers that let computeDiff append a list that may be null onto another list.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public final class ListUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final <E> void addAllItems(List<E> receiver, List<? extends E> items) {
        if (PatchProxy.proxy(new Object[]{receiver, items}, null, changeQuickRedirect, true, 24541).isSupported) {
            return;
        }
        // A null items list leaves receiver unchanged, which lets computeDiff append the null that
        // computeChanges returns for a null source.
        if (items != null) {
            receiver.addAll(items);
        }
    }

    public static final void appendAll(List receiver, List items) {
        if (PatchProxy.proxy(new Object[]{receiver, items}, null, changeQuickRedirect, true, 24542).isSupported) return;
        addAllItems(receiver, items);
    }
}
