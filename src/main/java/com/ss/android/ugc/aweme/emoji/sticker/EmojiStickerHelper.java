package com.ss.android.ugc.aweme.emoji.sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panels that show the sticker pages while they are attached, and whether the sticker
 * suggestions over the input are on; a panel turns them off while it shows its own stickers.
 */
public final class EmojiStickerHelper {
    public static final EmojiStickerHelper INSTANCE = new EmojiStickerHelper();

    public final List<Object> panels = new ArrayList<>();
    public boolean enabled = true;

    private EmojiStickerHelper() {
    }

    public void register(Object panel) {
        if (!panels.contains(panel)) {
            panels.add(panel);
        }
    }

    /** The last panel to go turns the suggestions back on. */
    public void unregister(Object panel) {
        panels.remove(panel);
        if (panels.isEmpty()) {
            enabled = true;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
