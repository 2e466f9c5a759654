/*
 * Returns the result of FlagConfig2.INSTANCE.isAlwaysDisabled() through a shared singleton. The
 * online-user holder evaluates it lazily once per holder and treats the result as its online-board
 * switch.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import com.ss.android.ugc.aweme.im.sdk.abtest.FlagConfig2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnlineBoardEnabledProvider extends Lambda implements Function0 {
    public static final OnlineBoardEnabledProvider INSTANCE = new OnlineBoardEnabledProvider();

    public final boolean computeValue() {
        return FlagConfig2.INSTANCE.isAlwaysDisabled();
    }

    public OnlineBoardEnabledProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return computeValue();
    }
}
