/*
 * Gives nine text segment kinds int codes 0 to 8 through getValue, with no gaps, so each code
 * equals its ordinal and TitleSeparator is 8.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum TextSegmentType {
    UserText(0),
    ChallengeText(1),
    ForwardUserText(2),
    ReplyUserText(3),
    StickerText(4),
    SearchText(5),
    MusicText(6),
    Title(7),
    TitleSeparator(8);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    TextSegmentType(int value) {
        this.value = value;
    }
}
