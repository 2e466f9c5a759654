/*
 * Reports a tap on a card's name to the event tracker under the stored card id, then passes the
 * tapped view to the supplied action. The view holder gives this listener the same chat-opening
 * action it gives the avatar listener.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class CardNameClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final long cardId;
    public final Function1 action;

    public CardNameClickListener(long cardId, Function1 action) {
        this.cardId = cardId;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23345).isSupported) {
            return;
        }
        // The name click is tracked separately from the avatar click, but both lead to the same
        // action.
        SubscriptionEventTracker.instance.reportEnterpriseNameClick(this.cardId);
        this.action.invoke(view);
    }
}
