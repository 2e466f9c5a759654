/*
 * A Resource whose type is always NATIVE; only the name comes from the caller.
 */
package com.bytedance.ies.bullet.service.base.resource;

import kotlin.Metadata;

/**
 * native resource
 */
@Metadata
public final class NativeResource extends Resource {
    public NativeResource(String str) {
        super(str, ResourceType.NATIVE);
    }
}
