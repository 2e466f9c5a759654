package com.ss.android.ugc.sicily.comment.panel.comment.holder;

import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import kotlin.Metadata;

/**
 * Ordinal lookup table used by switches over {@link TextSegmentType}.
 */
@Metadata
public final class ReplyTypeMapping {
    /**
     * Sized by TextSegmentType.values().length so each ordinal is a valid index; constants not set below
     * stay 0 and fall to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TextType = new int[TextSegmentType.values().length];

    static {
        // Only UserText gets a case number (1); every other TextSegmentType reads as 0.
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TextType[TextSegmentType.UserText.ordinal()] = 1;
    }
}
