/*
 * Handles a tap on a subscription card row. It logs the link of the card's article, reports the
 * card click to the event tracker, and then opens that link through the safe-URL helper using the
 * tapped view's context. The article and card are fixed when the listener is built.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.SafeUrlOpenHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class ArticleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubscriptionArticle subscriptionArticle;
    public final SubscriptionCard card;

    public ArticleClickListener(SubscriptionArticle subscriptionArticle, SubscriptionCard subscriptionCard) {
        this.subscriptionArticle = subscriptionArticle;
        this.card = subscriptionCard;
    }

    @Override
    public final void onClick(View view) {
        // When the patch proxy takes over the call, none of the logging, tracking or navigation
        // below runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23343).isSupported) {
            return;
        }
        String jumpUrl = this.subscriptionArticle.getJumpUrl();
        StringBuilder sb = new StringBuilder("click for jump:");
        sb.append(jumpUrl);
        sb.append(" ");
        ImLog.logInfo("SubscriptionMessage", sb.toString());
        // The click is reported before navigation, so it is already recorded even if opening the
        // link then throws.
        SubscriptionEventTracker.instance.reportCardClick(this.card);
        SafeUrlOpenHelper.openSafeUrl(view.getContext(), jumpUrl);
    }
}
