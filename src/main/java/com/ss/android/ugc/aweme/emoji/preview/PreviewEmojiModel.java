package com.ss.android.ugc.aweme.emoji.preview;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

/**
 * A sticker that carries the emoji text shown in its preview.
 */
public class PreviewEmojiModel extends EmojiModel {
    @SerializedName("preview_emoji")
    public String previewEmoji;
    /**
     * Where the sticker was last bound in its grid.
     */
    public transient int position;

    public String getPreviewEmoji() {
        return previewEmoji;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
