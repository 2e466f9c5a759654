/*
 * Maps the four jump constants to codes 1 through 4; because numbering starts at 1,
 * JumpByUrl.getValue() is 4 while its ordinal is 3.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum JumpType {
    JumpToConversation(1),
    JumpBySchema(2),
    JumpSpecial(3),
    JumpByUrl(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    JumpType(int i) {
        this.value = i;
    }
}
