/*
 * Gives the two block states int codes 0 and 1, read through getValue and equal to each constant's
 * ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

/**
 * 拉黑状态
 */
@Metadata
public enum BlockStatus {
    NotBlocked(0),
    Blocked(1);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    BlockStatus(int value) {
        this.value = value;
    }
}
