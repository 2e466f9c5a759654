/*
 * Declares a single sink method that accepts one NamedValue.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import kotlin.Metadata;

@Metadata
public interface ValueReceiver {
    void accept(NamedValue namedValue);
}
