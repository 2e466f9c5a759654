package com.ss.android.ugc.sicily.comment.panel.comment.holder;

import com.ss.android.ugc.sicily.gateway.sicily.TextType;

import kotlin.Metadata;

/**
 * Ordinal lookup table used by switches over {@link TextType}.
 */
@Metadata
public final class ReplyTypeMapping {
    /**
     * Sized by TextType.values().length so each ordinal is a valid index; constants not set below
     * stay 0 and fall to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TextType = new int[TextType.values().length];

    static {
        // Only UserText gets a case number (1); every other TextType reads as 0.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TextType[TextType.UserText.ordinal()] = 1;
    }
}
