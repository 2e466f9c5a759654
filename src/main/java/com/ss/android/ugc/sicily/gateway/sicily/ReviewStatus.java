/*
 * Gives four review states int codes 0 to 3, returned by getValue and equal to each constant's
 * ordinal, with UNREVIEWED at 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum ReviewStatus {
    UNREVIEWED(0),
    REVIEWED(1),
    REVIEWEDSUCCESS(2),
    REVIEWEDFAIL(3);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    ReviewStatus(int value) {
        this.value = value;
    }
}
