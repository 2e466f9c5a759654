/*
 * Supplies enter_background_duration to the rule engine, reading ScenesUtils afresh each time it
 * is invoked.
 */
package com.bytedance.timonlibrary.state;

import com.bytedance.timonlibrary.common.ScenesUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 场景提供者：后台时长
 */
@Metadata
public final class BackgroundDurationProvider extends Lambda implements Function0 {
    public static final BackgroundDurationProvider INSTANCE = new BackgroundDurationProvider();

    public BackgroundDurationProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The long is boxed to a Long for Function0, and the value is 0 when no background entry
        // is recorded.
        return getBackgroundDuration();
    }

    public final long getBackgroundDuration() {
        return ScenesUtils.INSTANCE.getBackgroundDuration();
    }
}
