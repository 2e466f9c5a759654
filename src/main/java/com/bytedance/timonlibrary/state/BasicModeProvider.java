/*
 * Supplies is_basic_mode to the rule engine from the host-registered basic mode check in
 * ScenesUtils.
 */
package com.bytedance.timonlibrary.state;

import com.bytedance.timonlibrary.common.ScenesUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 场景提供者：是否处于基础模式
 */
@Metadata
public final class BasicModeProvider extends Lambda implements Function0 {
    public static final BasicModeProvider INSTANCE = new BasicModeProvider();

    public BasicModeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return isBasicMode();
    }

    public final boolean isBasicMode() {
        // False when the host never called setBasicModeSupplier.
        return ScenesUtils.INSTANCE.isBasicMode();
    }
}
