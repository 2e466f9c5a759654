package com.ss.android.ugc.aweme.emoji.hiemoji;

import kotlin.Metadata;

/**
 * Event posted to dismiss the hi-emoji guide bubble.
 */
@Metadata
public final class HiEmojiKt {
}
