/*
 * Pairs a SubscriptionAction with a long id; both fields are final, so an entry never changes.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import kotlin.Metadata;

@Metadata
public final class SubscriptionEntry {

    public final SubscriptionAction action;

    public final long id;

    public SubscriptionEntry(SubscriptionAction action, long id) {
        this.action = action;
        this.id = id;
    }
}
