/*
 * Final subscriber of the preload stream. It hands each mapped SubscriptionMessageItem to
 * SubscriptionMessageManager.applyDataStatic, which writes it into the session list.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class StateUpdater<T>
implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StateUpdater INSTANCE = new StateUpdater();

    @Override
    public void accept(Object value) {
        // Runs after observeOn(mainThread), so the session list update happens on the main thread.
        updateState((SubscriptionMessageItem) value);
    }

    public final void updateState(SubscriptionMessageItem subscriptionMessageItem) {
        if (PatchProxy.proxy(new Object[]{subscriptionMessageItem}, this, changeQuickRedirect, false, 22926).isSupported) {
            return;
        }
        SubscriptionMessageManager.applyDataStatic(SubscriptionMessageManager.INSTANCE, subscriptionMessageItem);
    }
}
