/*
 * Callback interface that delivers a loaded list of emoji models.
 */
package com.ss.android.ugc.aweme.emoji.page;

import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.List;

public interface EmojiListCallback {
    void onEmojisLoaded(List<EmojiModel> emojis);
}
