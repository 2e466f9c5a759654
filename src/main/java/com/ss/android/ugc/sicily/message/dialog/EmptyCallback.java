/*
 * No-op Function0 whose invoke returns Unit.INSTANCE; the shared instance serves as a callback
 * that does nothing, as in the remove-follower prompt in NoticeActions.
 */
package com.ss.android.ugc.sicily.message.dialog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmptyCallback extends Lambda implements Function0 {

    public static final EmptyCallback instance = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    public final void doNothing() {

    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
