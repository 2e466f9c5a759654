/*
 * Lookup table indexed by CacheType ordinal, for switching on a CacheType. PRE_RENDER maps to 1,
 * REUSE maps to 2, and every other constant stays 0.
 */
package com.bytedance.ies.bullet.kit.lynx;

import com.bytedance.ies.bullet.service.base.CacheType;

import kotlin.Metadata;

/**
 * Maps CacheType ordinals to switch case indexes.
 */
@Metadata
public final class ServiceTypeSwitchMap {
    /**
     * Sized to the number of CacheType constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$base$CacheType = new int[CacheType.values().length];

    static {
        $SwitchMap$com$bytedance$ies$bullet$service$base$CacheType[CacheType.PRE_RENDER.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$bullet$service$base$CacheType[CacheType.REUSE.ordinal()] = 2;
    }
}
