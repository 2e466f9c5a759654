package com.ss.android.ugc.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Opens media files for reading their meta data.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static ExifInterface createExifInterface(String filePath) {
        try {
            return new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A file that cannot be opened leaves the retriever without a source; its reads then fail.
     */
    public static MediaMetadataRetriever createMediaMetadataRetriever(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return retriever;
    }

    /**
     * Decodes the image file with the given options; null when it cannot be decoded, or when the
     * options ask for the bounds only.
     */
    public static Bitmap decodeBitmap(String filePath, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The part of the file name after its last dot; "" when the name has no dot.
     */
    public static String getFileExtension(String filePath) {
        String name = new java.io.File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Whether the file is an image: by its extension when byExtension is set, otherwise by
     * decoding its bounds.
     */
    public static boolean isImage(String filePath, boolean byExtension) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        if (byExtension) {
            String extension = getFileExtension(filePath).toLowerCase(java.util.Locale.ROOT);
            return java.util.Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif").contains(extension);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outMimeType != null && options.outMimeType.startsWith("image/");
    }
}
