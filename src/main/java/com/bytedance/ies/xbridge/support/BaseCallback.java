/*
 * Empty marker interface; DualCallback extends it, so callback types share one supertype.
 */
package com.bytedance.ies.xbridge.support;

import kotlin.Metadata;

@Metadata
public interface BaseCallback {
}
