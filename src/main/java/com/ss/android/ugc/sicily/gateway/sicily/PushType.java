/*
 * Pairs NO_NEED, PUSH_GENERAL and FORCE_OP with 0, 1 and 2; getValue returns the integer kept in
 * the final field.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PushType {
    NO_NEED(0),
    PUSH_GENERAL(1),
    FORCE_OP(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PushType(int i) {
        this.value = i;
    }
}
