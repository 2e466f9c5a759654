/*
 * Lists the four scopes that TaskNode passes along with a success notification to its dependents.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public enum ThreadScope {
    OUTER,
    CHILD,
    RUNNABLE,
    ALL;

    ThreadScope() {
    }
}
