/*
 * Declares a one-value callback; TaskExecutor.tryCancel reports its outcome through it.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface ValueCallback {

    void onValue(Object value);
}
