package com.ss.android.ugc.aweme.emoji.panel.image.config;

/**
 * Where an emoji set's files are kept: the directory its pictures are read from.
 */
public final class EmojiFileConfig {
    private final String picFileDirPath;

    public EmojiFileConfig(String picFileDirPath) {
        this.picFileDirPath = picFileDirPath;
    }

    public final String getPicFileDirPath() {
        return picFileDirPath;
    }
}
