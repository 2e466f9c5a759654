/*
 * saveImage defers the work of copyToGallery to the io scheduler until someone subscribes.
 * copyToGallery checks the source, names the copy after the current time and then takes one of two
 * routes. On API 29 and up it inserts a MediaStore row under Pictures and streams the bytes into
 * it. Below that it writes into the public Pictures folder and asks the media scanner to index the
 * file. Both routes move the bytes through copy.
 */
package com.ss.android.ugc.core.profile.avatar.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a cached avatar image into the device gallery.
 */
public final class AvatarSaver {
    public static final AvatarSaver INSTANCE = new AvatarSaver();

    /**
     * Runs on the io scheduler and emits the gallery uri of the copy; a missing file is an error.
     */
    public final Observable<Uri> saveImage(String path) {
        // fromCallable runs nothing until subscription, and any exception from copyToGallery
        // reaches the subscriber as onError.
        return Observable.fromCallable(() -> copyToGallery(path)).subscribeOn(Schedulers.io());
    }

    private Uri copyToGallery(String path) throws IOException {
        // A null or empty path, a path that does not exist and a directory all end here.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        File source = new File(path);
        // The millisecond time makes the name differ between saves made at different moments.
        String name = "avatar_" + System.currentTimeMillis() + ".jpg";
        Context context = DisplayUtils.getAppContext();
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            // insert returns null when the resolver cannot create the entry, so no stream is
            // opened for it.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no gallery entry for " + name);
            }
            // openOutputStream may return null; try-with-resources skips closing a null resource
            // and copy rejects it, while both streams are closed even when copy throws.
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = resolver.openOutputStream(uri)) {
                copy(in, out);
            }
            return uri;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Checking exists first stops an existing folder from failing, since mkdirs returns false
        // when the folder is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, name);
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        // The scan runs without a callback, so the uri is returned before indexing finishes.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return Uri.fromFile(target);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output stream");
        }
        byte[] buffer = new byte[8192];
        int read;
        // Only the bytes read are written, because the last chunk is usually short; 20000 bytes go
        // out as 8192, 8192 and 3616.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
