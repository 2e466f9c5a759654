/*
 * Logs the user id of each single-user card deletion as an RxJava Consumer of strings. The
 * fragment passes the shared instance as the success handler of the stream it starts after an
 * unfollow succeeds.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class CardDeleteLogger<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void accept(Object item) {
        // The cast assumes the stream emits Strings; any other item type throws ClassCastException
        // here.
        logDeletion((String) item);
    }

    /**
     * Writes one info line tagged SubscriptionMessageFG, built as deleteSingleUserCard: plus the
     * id. A null id is appended as the text null, not skipped.
     */
    public final void logDeletion(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 23388).isSupported) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("deleteSingleUserCard:");
        stringBuilder.append(uid);
        ImLog.logInfo("SubscriptionMessageFG", stringBuilder.toString());
    }

    public static final CardDeleteLogger instance = new CardDeleteLogger<>();
}
