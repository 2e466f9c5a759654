// Stand-in for the maker's trigger library: a task tells its scheduler which kind of trigger
// started it.
package com.ss.android.ugc.trigger;

public abstract class TriggerTask {
    public abstract int triggerType();
}
