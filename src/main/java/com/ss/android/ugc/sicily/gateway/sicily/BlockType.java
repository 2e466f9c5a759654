/*
 * Gives three block kinds int codes 0 to 2, returned by getValue; each code matches the constant's
 * ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum BlockType {
    GENERAL_BLOCK(0),
    STORY_BLOCK(1),
    NOTSEE_BLOCK(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    BlockType(int value) {
        this.value = value;
    }
}
