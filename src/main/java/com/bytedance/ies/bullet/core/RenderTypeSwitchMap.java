/*
 * Maps RenderType ordinals to small case numbers that switch statements use. Any entry left unset
 * stays 0, which matches no case.
 */
package com.bytedance.ies.bullet.core;

import com.bytedance.ies.bullet.service.base.model.RenderType;

import kotlin.Metadata;

@Metadata
public final class RenderTypeSwitchMap {
    /**
     * Only WEB is set, to 1, in this table; every other render type reads 0.
     */
    public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType = new int[RenderType.values().length];
    /**
     * In this table LYNX maps to 1, RN to 2 and WEB to 3, so reading index RN.ordinal() gives case
     * 2.
     */
    public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType$;

    static {
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType[RenderType.WEB.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType$ = new int[RenderType.values().length];
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType$[RenderType.LYNX.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType$[RenderType.RN.ordinal()] = 2;
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$RenderType$[RenderType.WEB.ordinal()] = 3;
    }
}
