package com.ss.android.ugc.aweme.emoji.category;

import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCategory;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Hears the user's sticker packages: the whole map once it is loaded, and one package's stickers
 * when that package is loaded again.
 */
public interface EmojiDataListener {
    void onEmojiMapLoaded(LinkedHashMap<EmojiCategory, List<EmojiModel>> map);

    void onEmojiGroupUpdated(EmojiCategory category, List<EmojiModel> emojis);
}
