/*
 * An empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.bytedance.lifecycle;

import kotlin.Metadata;

@Metadata
public interface AlsModel {
}
