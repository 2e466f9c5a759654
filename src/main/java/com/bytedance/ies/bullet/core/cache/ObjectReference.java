/*
 * A releasable holder of one value; the shown holders return null from get after release.
 */
package com.bytedance.ies.bullet.core.cache;

import com.bytedance.ies.bullet.service.base.Releasable;

import kotlin.Metadata;

@Metadata
public interface ObjectReference<T> extends Releasable {
   T get();
}
