package com.bytedance.ies.bullet.core.kit;

import kotlin.Metadata;

/**
 * Describes a kit for the runtime's list of registered kits.
 */
@Metadata
public final class KitFactory {
    private KitFactory() {
    }

    public static KitRegistration create(BaseKit kit) {
        return new KitRegistration(kit.getKitType(), kit.getClass(), kit.getClass().getName(), kit.getKitSDKVersion());
    }
}
