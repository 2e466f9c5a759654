/*
 * Base for typed tasks that carry a run state: one TaskState per instance, fixed at construction.
 */
package com.ss.android.ugc.aweme.lego.extensions;

import com.ss.android.ugc.aweme.lego.LegoTypedTask;

public abstract class LegoRunStateTask implements LegoTypedTask {
    public final TaskState state = new TaskState();

    public final TaskState getState() {
        return this.state;
    }
}
