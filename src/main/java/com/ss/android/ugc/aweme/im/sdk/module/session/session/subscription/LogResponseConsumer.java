/*
 * Side-effect step in the preload stream that writes each fetched feed's log message to ImLog
 * under the SubscriptionMessageMG tag.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class LogResponseConsumer<T>
implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LogResponseConsumer INSTANCE = new LogResponseConsumer();

    @Override
    public void accept(Object value) {
        // Runs in doOnNext ahead of EmptyResponsePredicate, so failed and empty feeds are logged
        // too.
        logResponse((SubscriptionFeed) value);
    }

    public final void logResponse(SubscriptionFeed subscriptionFeed) {
        if (PatchProxy.proxy(new Object[]{subscriptionFeed}, this, changeQuickRedirect, false, 22923).isSupported) {
            return;
        }
        ImLog.logInfo("SubscriptionMessageMG", subscriptionFeed.getLogMessage());
    }
}
