/*
 * Image helpers for capture flows: launching the gallery picker or the photo-taking activity,
 * caching a decoded capture under a key, and turning that cached image into a JPEG data URI.
 * cachePhoto must run for a key before toBase64DataUri reads it. The two methods share state
 * through the static map in ListenerRegistry.
 */
package com.ss.android.bytedcert.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.ss.android.bytedcert.activities.OCRTakePhotoActivity;
import com.ss.android.bytedcert.callback.ResultCallbacks;
import com.ss.android.bytedcert.model.CapturedImage;
import com.ss.android.bytedcert.registry.ListenerRegistry;
import com.ss.android.bytedcert.utils.BitmapUtil;
import com.ss.android.bytedcert.view.camera.CameraMode;

import java.io.ByteArrayOutputStream;

public class PhotoUtils {

    /**
     * Starts the system picker only when listener is null; with a listener the method returns
     * without doing anything.
     */
    public static void pickPhoto(Activity activity, int requestCode, ResultCallbacks.ResultListener2 listener, ResultCallbacks.Payload payload) {
        if (listener == null) {
            Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            activity.startActivityForResult(new Intent("android.intent.action.PICK", externalContentUri), requestCode);
        }
    }

    public static void startTakePhoto(Activity context, String callback, int requestCode) {
        if (context == null) {
            return;
        }

        Intent intent = createTakePhotoIntent(context, callback);
        context.startActivityForResult(intent, requestCode);

    }

    /**
     * Besides building the intent, sets the static CameraMode.mode: "hold" gives 1, and any other
     * value, including null, gives 0.
     */
    public static Intent createTakePhotoIntent(Activity context, String callback) {
        Intent intent = new Intent(context, OCRTakePhotoActivity.class);
        intent.putExtra("type", callback);
        if ("hold".equals(callback)) {
            CameraMode.mode = 1;
        } else {
            CameraMode.mode = 0;
        }
        return intent;
    }

    /**
     * Reads EXIF from the file at path data, decodes a bitmap scaled with the 1280 by 720
     * arguments, and stores both under callback, replacing any earlier entry. On any failure the
     * map is left unchanged and the error is printed.
     */
    public static void cachePhoto(String callback, String data) {
        Bitmap capturedImg = null;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(data);

            capturedImg = BitmapUtil.decodeScaled(data, 1280, 720);
            ListenerRegistry.listeners.put(callback, new CapturedImage(capturedImg, exif));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String toBase64DataUri(String callback, int maxLen, int quality) {
        // Throws NullPointerException if nothing was cached under callback.
        Bitmap bitmap = ListenerRegistry.listeners.get(callback).bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap compressBitmap;
        // Square images take the portrait branch.
        if (width <= height) {
            compressBitmap = BitmapUtil.scalePortrait(maxLen, bitmap);
        } else {
            compressBitmap = BitmapUtil.scaleLandscape(bitmap, maxLen);
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // Zero selects the default quality of 85.
        if (quality == 0) {
            quality = 85;
        }

        compressBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // NO_WRAP keeps the Base64 text on a single line inside the data URI.
        return "data:image/jpeg;base64," + Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

}
