/*
 * Maps REFER_NOT_USED to 0 and ANDROID, IOS, PC and SERVER to 1 through 4; getValue returns that
 * code, for example 3 for PC.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ReferPlatform {
    REFER_NOT_USED(0),
    ANDROID(1),
    IOS(2),
    PC(3),
    SERVER(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ReferPlatform(int i) {
        this.value = i;
    }
}
