/*
 * Completion callback for the sessions-only search; run does nothing, because results arrive
 * through onNext.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import kotlin.Metadata;

@Metadata
public final class SessionCompleteAction implements io.reactivex.functions.Action {

    public static final SessionCompleteAction INSTANCE = new SessionCompleteAction();

    @Override
    public final void run() {

    }
}
