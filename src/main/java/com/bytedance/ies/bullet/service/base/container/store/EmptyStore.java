/*
 * Declares no fields or methods, so it holds no state.
 */
package com.bytedance.ies.bullet.service.base.container.store;

import kotlin.Metadata;

@Metadata
public final class EmptyStore {
}
