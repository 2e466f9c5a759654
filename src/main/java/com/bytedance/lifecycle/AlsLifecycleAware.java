package com.bytedance.lifecycle;

import androidx.lifecycle.t;

/**
 * Adds no members of its own.
 */
public interface AlsLifecycleAware extends t {
}
