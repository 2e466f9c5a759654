/*
 * Completion callback for the in-conversation search; run does nothing, because results arrive
 * through onNext.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import kotlin.Metadata;

@Metadata
public final class ConversationCompleteAction implements io.reactivex.functions.Action {

    public static final ConversationCompleteAction INSTANCE = new ConversationCompleteAction();

    @Override
    public final void run() {

    }
}
