/*
 * Declares one method for handing an EmojiDataCallback to the implementing object.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import kotlin.Metadata;

@Metadata
public interface EmojiCallbackRegistry {
    void registerCallback(EmojiDataCallback emojiDataCallback);
}
