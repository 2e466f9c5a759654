/*
 * Completion callback for the groups-only search; run does nothing, because results arrive through
 * onNext.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import kotlin.Metadata;

@Metadata
public final class ContactCompleteAction implements io.reactivex.functions.Action {

    public static final ContactCompleteAction INSTANCE = new ContactCompleteAction();

    @Override
    public final void run() {

    }
}
