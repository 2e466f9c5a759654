/*
 * Declares the ChallengeCenter contract as a Parcelable, plus the two enums, ChallengeType and
 * ChallengeStatus, that each stored challenge is tagged and filtered by; each enum starts with
 * UNKNOWN.
 */
package com.ss.android.ugc.aweme.challenge;

import android.os.Parcelable;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * 挑战中心接口，定义挑战的类型和状态
 */
@Metadata
public interface IChallengeCenter extends Parcelable {
    /**
     * Holds the single Companion instance, which declares no other members.
     */
    Companion COMPANION = Companion.INSTANCE;

    @Metadata
    enum ChallengeType {
        UNKNOWN,
        EFFECT,
        AUDIO_EFFECT,
        MUSIC,
        STICKER,
        RECORD,
        SUBTITLE,
        READ_TEXT,
        VFX;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Metadata
    enum ChallengeStatus {
        UNKNOWN,
        SHOOT,
        EDIT,
        PUBLISH;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Metadata
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
