/*
 * Has-more flag with FalseMore coded 0 and TrueMore coded 1, used as the type of has_more in the
 * search stream response.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum MoreFlag {
    FalseMore(0),
    TrueMore(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    private MoreFlag(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
