/*
 * Records an analytics event each time the user begins dragging the wish list that
 * ContactCardHolder attaches it to.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.session.card;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Metadata;

@Metadata
public final class CardScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: the user started dragging the list
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 13612).isSupported && newState == 1) {
            // Only the change into dragging is logged, so one swipe yields one event however long
            // it scrolls; idle and settling states are ignored.
            ImEventTracker.getInstance().logWishListScroll();
        }
    }
}
