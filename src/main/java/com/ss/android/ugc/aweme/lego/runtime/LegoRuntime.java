package com.ss.android.ugc.aweme.lego.runtime;

import com.ss.android.ugc.aweme.lego.process.ProcessFilter;

import kotlin.Metadata;

/**
 * Run state handed to every LegoPriorityTask start.
 */
@Metadata
public final class LegoRuntime {
    public static final LegoRuntime INSTANCE = new LegoRuntime();

    /**
     * True when the runtime runs in the main process: LegoTaskRunner.init sets the process mask to
     * 1 there and to 2 in any other process.
     */
    public final boolean getState() {
        return Integer.valueOf(1).equals(ProcessFilter.targetMask);
    }
}
