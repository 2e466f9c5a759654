/*
 * Enumerates two directions, INPUT and OUTPUT.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import kotlin.Metadata;

@Metadata
public enum Direction {
    INPUT,
    OUTPUT
}
