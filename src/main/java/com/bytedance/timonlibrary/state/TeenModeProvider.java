/*
 * Supplies is_teen_mode to the rule engine from the host-registered teen mode check in
 * ScenesUtils.
 */
package com.bytedance.timonlibrary.state;

import com.bytedance.timonlibrary.common.ScenesUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 场景提供者：是否处于青少年模式
 */
@Metadata
public final class TeenModeProvider extends Lambda implements Function0 {
    public static final TeenModeProvider INSTANCE = new TeenModeProvider();

    public TeenModeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return isTeenMode();
    }

    public final boolean isTeenMode() {
        // False, with an info log, when setTeenModeSupplier was never called.
        return ScenesUtils.INSTANCE.isTeenMode();
    }
}
