/*
 * Two actions on a subscription, deleting it and unfollowing, carried together with an id by
 * SubscriptionEntry.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SubscriptionAction {
    DELETE,
    UN_FOLLOW;

    public static ChangeQuickRedirect changeQuickRedirect;

    SubscriptionAction() {
    }
}
