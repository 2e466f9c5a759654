/*
 * Six tab kinds coded 0 through 5 in declaration order, so each value equals its ordinal;
 * reordering the constants would change the ordinals but not the values.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum TabType {
    FourTabFollow(0),
    FourTabDigg(1),
    FourTabComment(2),
    FourTabAt(3),
    InteractiveFollow(4),
    Interactive(5);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    private TabType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
