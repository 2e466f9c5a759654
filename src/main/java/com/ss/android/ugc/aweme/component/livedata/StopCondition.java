package com.ss.android.ugc.aweme.component.livedata;

import kotlin.Metadata;

/** Returns true while the observer should stay registered. */
@Metadata
public interface StopCondition {
    /**
     * Checked only after the wrapped observer has handled each value.
     */
    boolean check();
}
