// Stand-in for the maker's file system SDK (bytedance.io): plain java.io file operations and media store inserts.
package bytedance.io;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BdFileSystem {
    private BdFileSystem() {
    }

    /** Copies all of in to out, then closes both. */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /** Deletes the file; false when it could not be deleted. */
    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    /** Opens the uri for reading: a content uri through the resolver, else the file at its path. */
    public static InputStream getInputStream(Context context, Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(toFile(uri));
    }

    /** Opens the uri for writing, replacing what it held: a content uri through the resolver, else the file. */
    public static OutputStream getOutputStream(Context context, Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().openOutputStream(uri, "w");
        }
        return new FileOutputStream(toFile(uri));
    }

    /** Whether the uri names something that exists: a content uri the resolver can open, or a file. */
    public static boolean isUriExists(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (IOException | SecurityException e) {
                return false;
            }
        }
        return toFile(uri).exists();
    }

    /** The size in bytes of what the uri names; 0 when unknown or missing. */
    public static long getLength(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
            } catch (SecurityException e) {
                return 0L;
            }
        }
        return toFile(uri).length();
    }

    private static File toFile(Uri uri) {
        String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return new File(path);
    }

    /** Inserts an image entry named name under the relative folder into the media store; null on failure. */
    public static Uri insertImage(Context context, String name, String mimeType, String relativePath) {
        return insertMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, mimeType, relativePath);
    }

    /** Inserts a video entry named name under the relative folder into the media store; null on failure. */
    public static Uri insertVideo(Context context, String name, String mimeType, String relativePath) {
        return insertMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, mimeType, relativePath);
    }

    private static Uri insertMedia(Context context, Uri collection, String name, String mimeType, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        if (mimeType != null) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        } else {
            values.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStorageDirectory(), relativePath + File.separator + name).getPath());
        }
        return context.getContentResolver().insert(collection, values);
    }
}
