/*
 * Gives three authentication kinds fixed int codes 0 to 2, read through getValue; each code equals
 * the constant's ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum AuthType2 {
    UNKNOWN_AUTH(0),
    SESSION_AUTH(1),
    TOKEN_AUTH(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    AuthType2(int value) {
        this.value = value;
    }
}
