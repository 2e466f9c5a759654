// Stand-in for the maker's trigger library: a task tells its scheduler which kind of trigger
// started it.
package com.ss.android.ugc.trigger;

import imsaas.com.ss.android.ugc.common.RequestContext;
import imsaas.com.ss.android.ugc.state.NoticeState;

public abstract class TriggerTask implements NoticeState, RequestContext {
    public abstract int triggerType();
}
