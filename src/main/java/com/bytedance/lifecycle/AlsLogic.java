/*
 * An empty marker interface that serves as the upper bound for the logic type LifecycleLogic
 * exposes.
 */
package com.bytedance.lifecycle;

import kotlin.Metadata;

@Metadata
public interface AlsLogic {
}
