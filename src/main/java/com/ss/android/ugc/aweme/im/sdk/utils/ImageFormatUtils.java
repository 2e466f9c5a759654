package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;

/**
 * Tells the format of a local image file from its header bytes; a missing or unreadable file is
 * of no known format.
 */
public final class ImageFormatUtils {

    private ImageFormatUtils() {
    }

    private static ImageFormat formatOf(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return ImageFormat.UNKNOWN;
        }
        return ImageFormatChecker.getImageFormat(filePath);
    }

    public static boolean isGif(String filePath) {
        return formatOf(filePath) == DefaultImageFormats.GIF;
    }

    /** Any WebP flavour: simple, lossless, extended or animated. */
    public static boolean isWebp(String filePath) {
        return DefaultImageFormats.isWebpFormat(formatOf(filePath));
    }
}
