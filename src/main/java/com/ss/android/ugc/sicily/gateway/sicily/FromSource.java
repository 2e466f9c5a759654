/*
 * Attaches an integer code to each source constant, from FROM_UNKNOWN at 0 to FROM_SERVER at 3;
 * getValue returns the code the constructor stored.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum FromSource {
    FROM_UNKNOWN(0),
    FROM_FRONTIER(1),
    FROM_HTTP(2),
    FROM_SERVER(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    FromSource(int i) {
        this.value = i;
    }
}
