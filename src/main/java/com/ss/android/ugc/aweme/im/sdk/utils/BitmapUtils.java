package com.ss.android.ugc.aweme.im.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scaled JPEG copies of the pictures the chat sends: one to send and a small one for the content
 * check, both in the app's cache. The compress methods answer 0 when the copy was written and 1
 * when it failed.
 */
public final class BitmapUtils {
    /** The longest side of a picture sent compressed. */
    private static final int SEND_MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 85;

    private BitmapUtils() {
    }

    /** Shows the model's picture in the view, with the given drawables while loading and on failure. */
    public static void loadImage(com.ss.android.ugc.aweme.base.ui.RemoteImageView view, com.ss.android.ugc.aweme.base.model.UrlModel model, int placeholderRes, int failureRes) {
        com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper.displayWithFresco(new com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder(view).urlModel(model)
                .placeholder(view.getContext().getDrawable(placeholderRes)).failureImage(view.getContext().getDrawable(failureRes)).config);
    }

    public static String getCompressPath(String path) {
        return cacheFile("im_compress", path);
    }

    public static String getCheckPicPath(String path) {
        return cacheFile("im_check", path);
    }

    public static int compressImage(String srcPath, String dstPath) {
        return writeScaled(srcPath, dstPath, SEND_MAX_SIDE, SEND_MAX_SIDE);
    }

    /** Compresses the picture for sending into its cache file and returns that file's path. */
    public static String compressImage(String srcPath) {
        String dstPath = getCompressPath(srcPath);
        compressImage(srcPath, dstPath);
        return dstPath;
    }

    /**
     * Writes the picture scaled down to fit maxWidth x maxHeight to dstPath: 0 when written, 2 when
     * it could not be read or written.
     */
    public static int resizeImage(String srcPath, String dstPath, int maxWidth, int maxHeight) {
        return writeScaled(srcPath, dstPath, maxWidth, maxHeight) == 0 ? 0 : 2;
    }

    public static int compressForCheck(String srcPath, String dstPath, int maxWidth, int maxHeight) {
        return writeScaled(srcPath, dstPath, maxWidth, maxHeight);
    }

    /**
     * Decodes the picture with the given options, sampled down by powers of two while it stays at
     * least reqWidth x reqHeight; null when it cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options, int reqWidth, int reqHeight) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String cacheFile(String dir, String path) {
        File folder = new File(AppContextManager.INSTANCE.getApplicationContext().getCacheDir(), dir);
        return new File(folder, Md5Utils.md5String(path) + ".jpg").getPath();
    }

    /** Decodes the picture at path, a file or a content uri (the album's pictures). */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        if (FileUtils.isAbsolutePath(path)) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = AppContextManager.INSTANCE.getApplicationContext().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Decodes the picture scaled down to fit maxWidth x maxHeight and writes it as JPEG. */
    private static int writeScaled(String srcPath, String dstPath, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return 1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = decode(srcPath, options);
        if (decoded == null) {
            return 1;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / decoded.getWidth(), (float) maxHeight / decoded.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)), Math.max(1, Math.round(decoded.getHeight() * scale)), true)
                : decoded;
        File target = new File(dstPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return 1;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out) ? 0 : 1;
        } catch (IOException e) {
            return 1;
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
    }
}
