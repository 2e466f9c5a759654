/*
 * Completion callback for the messages-only search; run does nothing, because results arrive
 * through onNext.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import kotlin.Metadata;

@Metadata
public final class MessageCompleteAction implements io.reactivex.functions.Action {

    public static final MessageCompleteAction INSTANCE = new MessageCompleteAction();

    @Override
    public final void run() {

    }
}
