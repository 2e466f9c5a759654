/*
 * Enumerates four action states, each bound to a fixed int code from 0 to 3 that is stored in
 * value and returned unchanged by getValue.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ActionType {
    NO_ACTION(0),
    ACTION_SUCCESS(1),
    ACTION_FAIL(2),
    ACTION(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    private ActionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
