/*
 * Holds two static int checks, one true only for 0 and one true only for 1, plus a singleton
 * instance.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import kotlin.Metadata;

@Metadata
public final class EmojiStateChecks {
    public static final EmojiStateChecks INSTANCE = new EmojiStateChecks();

    public static final boolean isZero(int initResult) {
        return initResult == 0;
    }

    public static final boolean isOne(int initResult) {
        return 1 == initResult;
    }
}
