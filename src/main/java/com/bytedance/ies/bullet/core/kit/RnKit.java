/*
 * Kit that reports the RN kit type and otherwise keeps every BaseKit default, including providing
 * no view.
 */
package com.bytedance.ies.bullet.core.kit;

import com.bytedance.ies.bullet.service.base.kit.KitType;

import kotlin.Metadata;

@Metadata
public final class RnKit extends BaseKit {
    @Override // com.bytedance.ies.bullet.core.kit.BaseKit, com.bytedance.ies.bullet.core.kit.Kit
    public KitType getKitType() {
        return KitType.RN;
    }
}
