/*
 * Maps each Lifecycle.State, by its ordinal, to a small int for use as a switch key: CREATED to 1,
 * STARTED to 2, RESUMED to 3 and DESTROYED to 4. Any state left unset, such as INITIALIZED, reads
 * 0.
 */
package com.bytedance.lifecycle;

import androidx.lifecycle.Lifecycle;

import kotlin.Metadata;

@Metadata
public final class LifecycleStateMapping {
    // Switch case index for each lifecycle state
    public static final int[] STATE_SWITCH_MAP = new int[Lifecycle.State.values().length];

    static {
        // The array is sized by values().length, so every ordinal indexes in range; for example,
        // STATE_SWITCH_MAP[RESUMED.ordinal()] reads 3.
        STATE_SWITCH_MAP[Lifecycle.State.CREATED.ordinal()] = 1;
        STATE_SWITCH_MAP[Lifecycle.State.STARTED.ordinal()] = 2;
        STATE_SWITCH_MAP[Lifecycle.State.RESUMED.ordinal()] = 3;
        STATE_SWITCH_MAP[Lifecycle.State.DESTROYED.ordinal()] = 4;
    }
}
