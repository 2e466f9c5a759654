package com.ss.android.ugc.aweme.emoji.panel.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads emoji pictures from disk.
 */
public final class EmojiFileUtils {
    public static final EmojiFileUtils INSTANCE = new EmojiFileUtils();

    private EmojiFileUtils() {
    }

    /** Decodes the picture named name in dirPath; null when either is missing or it can't be decoded. */
    public final Bitmap decodeBitmap(String dirPath, String name) {
        if (dirPath == null || name == null) {
            return null;
        }
        File file = new File(dirPath, name);
        if (!file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
