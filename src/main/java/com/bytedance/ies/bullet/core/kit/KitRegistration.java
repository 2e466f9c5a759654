/*
 * Immutable record that ties a kit type to the BaseKit subclass implementing it, along with an SDK
 * name and version; each field is set once in the constructor.
 */
package com.bytedance.ies.bullet.core.kit;

import com.bytedance.ies.bullet.service.base.kit.KitType;

import kotlin.Metadata;

@Metadata
public final class KitRegistration {
    public final KitType kitType;
    public final Class<? extends BaseKit> kitClass;
    public final String sdkName;
    public final String sdkVersion;

    public KitRegistration(KitType kitType, Class<? extends BaseKit> cls, String str, String str2) {
        this.kitType = kitType;
        this.kitClass = cls;
        this.sdkName = str;
        this.sdkVersion = str2;
    }
}
