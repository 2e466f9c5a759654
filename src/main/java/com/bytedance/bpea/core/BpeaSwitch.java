/*
 * Exposes static entry points that forward log and debug toggles to the shared SwitchState flags,
 * so callers need not reach into the rule package.
 */
package com.bytedance.bpea.core;

import com.bytedance.bpea.core.rule.SwitchState;

import kotlin.Metadata;

@Metadata
public final class BpeaSwitch {
    public static final BpeaSwitch INSTANCE = new BpeaSwitch();

    public static final void setLogEnabled(boolean z) {
        SwitchState.INSTANCE.setLogEnabled(z);
    }

    public static final void setDebugEnabled(boolean z) {
        SwitchState.INSTANCE.setDebugEnabled(z);
    }
}
