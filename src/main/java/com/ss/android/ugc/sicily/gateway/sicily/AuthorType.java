/*
 * Gives each author kind a fixed integer code, ORIGINAL 1 and CELEBRITY 2, which getValue returns
 * unchanged.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum AuthorType {
    ORIGINAL(1),
    CELEBRITY(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    AuthorType(int i) {
        this.value = i;
    }
}
