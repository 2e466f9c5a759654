/*
 * Gives notice text kinds int codes read through getValue; codes run 0 to 9 and then 21 to 24, so
 * the later constants' codes are not their ordinals.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum NoticeTextType {
    NormalTextNotice(0),
    CreateAwemeAt(1),
    CommentPublishAt(2),
    CreateStoryAt(3),
    RedirectNotice(4),
    ForwardCommentAt(5),
    CreateForwardAt(6),
    ReactAt(7),
    Game2DAt(8),
    CreateNewStoryAt(9),
    /**
     * Codes jump from 9 to 21 here: ChallengeUserText has ordinal 10 but value 21.
     */
    ChallengeUserText(21),
    MusicUserText(22),
    StickerUserText(23),
    GradientPunishText(24);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    NoticeTextType(int value) {
        this.value = value;
    }
}
