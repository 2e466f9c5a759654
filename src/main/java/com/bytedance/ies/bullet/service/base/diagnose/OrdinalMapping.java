/*
 * Translates LoadStage constants into small case numbers for switch statements. The array has one
 * slot per constant, indexed by ordinal, so D reads 1, E reads 2, W reads 3, and any other stage
 * reads 0.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;

/**
 * LoadStage 常量到 switch 分支序号的映射
 */
@Metadata
public final class OrdinalMapping {
    public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$base$model$LoadStage = new int[LoadStage.values().length];

    static {
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$LoadStage[LoadStage.D.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$LoadStage[LoadStage.E.ordinal()] = 2;
        $SwitchMap$com$bytedance$ies$bullet$service$base$model$LoadStage[LoadStage.W.ordinal()] = 3;
    }
}
