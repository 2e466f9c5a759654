package com.ss.android.ugc.aweme.emoji.model;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;

/**
 * One cell of an emoji panel: a small emoji drawn from a local resource and named by its text
 * code, or a sticker that carries its {@link EmojiModel}; headers, placeholders and footers of a
 * list are cells too, told apart by {@link #type}.
 */
public class EmojiItem {
    /**
     * 1 header, 2 emoji, 3 footer.
     */
    public int type;

    /**
     * Local drawable of a small emoji or of a panel entry; 0 when the item has none.
     */
    public int iconRes;

    /**
     * The emoji's text code (e.g. "[smile]") or the shown name of the entry.
     */
    public String name;

    public String code;

    /**
     * Remote image of the entry.
     */
    public String url;

    /**
     * Where the item was taken from: 2 recent, 4 all.
     */
    public int source;

    /**
     * The sticker this item stands for; null for a small emoji.
     */
    public EmojiModel model;

    public boolean isSticker() {
        return this.model != null;
    }

    public boolean hasLocalizedName() {
        return this.model != null && !TextUtils.isEmpty(EmojiNamesKt.getLocalizedName(this.model));
    }
}
