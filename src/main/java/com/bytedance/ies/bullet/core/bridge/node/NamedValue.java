/*
 * Declares a pairing of a name with an arbitrary object value.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import kotlin.Metadata;

@Metadata
public interface NamedValue {
    String getName();

    Object getValue();
}
