/*
 * Binds NotNeedCorrect to 0 and NeedCorrect to 1; getValue returns that integer rather than the
 * constant's position.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum CorrectType {
    NotNeedCorrect(0),
    NeedCorrect(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    CorrectType(int i) {
        this.value = i;
    }
}
