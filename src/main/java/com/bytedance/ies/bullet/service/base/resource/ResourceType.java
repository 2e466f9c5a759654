/*
 * Tells Resource subclasses apart; NativeResource always uses NATIVE.
 */
package com.bytedance.ies.bullet.service.base.resource;

import kotlin.Metadata;

@Metadata
public enum ResourceType {
    NATIVE,
    FRONT
}
