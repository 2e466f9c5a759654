/*
 * Gives two text interaction kinds codes 1 and 2 through getValue; each code is one above its
 * constant's ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum TextInteractionType {
    TEXT_INTERACTION_MENTION(1),
    TEXT_INTERACTION_HASHTAG(2);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    TextInteractionType(int value) {
        this.value = value;
    }
}
