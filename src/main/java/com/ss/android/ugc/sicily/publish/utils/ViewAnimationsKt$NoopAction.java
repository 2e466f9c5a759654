/*
 * Provides one shared no-argument Kotlin function whose invoke does nothing and returns Unit;
 * ViewAnimationsKt uses its INSTANCE as the default end-of-animation action.
 */
package com.ss.android.ugc.sicily.publish.utils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ViewAnimationsKt$NoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ViewAnimationsKt$NoopAction INSTANCE = new ViewAnimationsKt$NoopAction();

    public ViewAnimationsKt$NoopAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
