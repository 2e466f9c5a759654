/*
 * Compares currentState with three annotated state values: 0, 1 and 2. Because currentState is set
 * to 2, isDone and isIdleOrDone return true while isActive and isIdle return false. No setting is
 * read; the answers depend only on these static fields.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbGroup;

public final class ImStateChecker {
    @AbGroup(isDefault = true)
    public static final int idleState = 0;
    public static final ImStateChecker INSTANCE = new ImStateChecker();
    @AbGroup
    public static int activeState = 1;
    @AbGroup
    public static int doneState = 2;
    public static int currentState = 2;

    // The group values are assigned once more after the instance has been created.
    static {
        activeState = 1;
        doneState = 2;
        currentState = 2;
    }

    public final boolean isActive() {
        return currentState == activeState;
    }

    public final boolean isIdleOrDone() {
        return currentState == idleState || currentState == doneState;
    }

    public final boolean isDone() {
        return currentState == doneState;
    }

    public final boolean isIdle() {
        return currentState == idleState;
    }
}
