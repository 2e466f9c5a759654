package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.Collections;

/**
 * Opens what a subscription card stands for: the profile of the account that posted it, through
 * the host app.
 */
public final class SubscriptionNavigator {
    public static final SubscriptionNavigator instance = new SubscriptionNavigator();

    private SubscriptionNavigator() {
    }

    /**
     * Does nothing without an activity, a secUid or the host's proxy.
     */
    public final void openCard(Activity activity, long cardId, String secUid) {
        ImLog.logInfo("SubscriptionMessage", "openCard " + cardId);
        IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
        if (activity == null || TextUtils.isEmpty(secUid) || proxy == null) {
            return;
        }
        proxy.openUserProfilePage(activity, null, secUid, Collections.singletonMap("card_id", String.valueOf(cardId)));
    }
}
