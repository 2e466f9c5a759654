/*
 * Lets callers ask whether a kit is ready or supports a kit type, and destroy it.
 */
package com.bytedance.ies.bullet.core.kit;

import com.bytedance.ies.bullet.service.base.kit.KitType;

import kotlin.Metadata;

@Metadata
public interface KitAvailability {
    void destroy();

    boolean supportsKitType(KitType kitType);

    boolean isReady();
}
