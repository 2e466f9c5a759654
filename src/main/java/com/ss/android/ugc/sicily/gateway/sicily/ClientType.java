/*
 * Holds a single client kind, APP, whose code is 1 even though its ordinal is 0, so use getValue
 * for the code.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ClientType {
    APP(1);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ClientType(int value) {
        this.value = value;
    }
}
