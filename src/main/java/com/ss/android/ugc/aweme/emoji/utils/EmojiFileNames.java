package com.ss.android.ugc.aweme.emoji.utils;

import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.io.File;

/**
 * Where a downloaded sticker file lies: one directory for all stickers, the file named after the
 * sticker's id and its animated (else static) format. An emoji the user adds also keeps a static
 * copy, in a directory of its own.
 */
public final class EmojiFileNames {
    private EmojiFileNames() {
    }

    public static String getDirectory() {
        return EmojiResourcePaths.getTypeDir("sticker");
    }

    public static String getFileName(EmojiModel model) {
        String type = model.getAnimateType() != null ? model.getAnimateType() : model.getStaticType();
        return type != null ? model.getId() + "." + type : String.valueOf(model.getId());
    }

    public static String getFilePath(EmojiModel model) {
        return new File(getDirectory(), getFileName(model)).getAbsolutePath();
    }

    public static String getAnimateDir() {
        return getDirectory();
    }

    public static String getAnimateFileName(EmojiModel model) {
        return getFileName(model);
    }

    public static String getStaticDir() {
        return EmojiResourcePaths.getTypeDir("sticker_static");
    }

    public static String getStaticFileName(EmojiModel model) {
        return model.getStaticType() != null ? model.getId() + "." + model.getStaticType() : String.valueOf(model.getId());
    }
}
