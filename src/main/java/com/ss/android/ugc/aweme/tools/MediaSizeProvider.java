/*
 * Reads image dimensions with BitmapFactory in bounds-only mode, from a content Uri or from a file
 * path, and returns them as a Kotlin Pair of width then height.
 */
package com.ss.android.ugc.aweme.tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Pair;

/**
 * Reads an image's width and height from its header without decoding it; (0, 0) when the image
 * cannot be read.
 */
public final class MediaSizeProvider {
    private MediaSizeProvider() {
    }

    public static Pair<Integer, Integer> getSize(Context context, Uri uri) {
        BitmapFactory.Options options = boundsOptions();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return new Pair<>(0, 0);
        }
        return toSize(options);
    }

    public static Pair<Integer, Integer> getSize(String path) {
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeFile(path, options);
        return toSize(options);
    }

    private static BitmapFactory.Options boundsOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        return options;
    }

    private static Pair<Integer, Integer> toSize(BitmapFactory.Options options) {
        // When decoding fails, BitmapFactory reports -1 for both sizes and Math.max turns that
        // into 0, so an unreadable image yields (0, 0).
        return new Pair<>(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
