/*
 * Gives three update actions int codes 0 to 2 through getValue; each code equals its ordinal, with
 * NonUpdate at 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum UpdateAction {
    NonUpdate(0),
    Update(1),
    Delete(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    UpdateAction(int value) {
        this.value = value;
    }
}
