/*
 * Keeps a value in a file on shared external storage and reads it back or deletes it. All three
 * operations use the same path: the external storage root plus /luckydog/<key>.dat from
 * getTokenPath2. Each one returns early on a null context, an empty key, API level Q or higher, a
 * missing WRITE_EXTERNAL_STORAGE grant or unmounted storage. Values are encoded with
 * UnionValueCodec on write and decoded on read, and errors are logged and swallowed.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.api.UnionValueCodec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataUnionFileUtils {

    //androidQ后该文件无法访问
    public static void writeFile2(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // An empty value is never written, so clearing has to go through deleteTokenFile.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DataUnionLogger.info("DataUnionFileUtils", "writeFile() sdk >= Q; return ");
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The write permission gates all three file operations, reads included.
            boolean isPermissionOk = checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean isSdCardOk = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            if (!isPermissionOk || !isSdCardOk) {
                return;
            }
            String dirPath = Environment.getExternalStorageDirectory()
                    + getTokenPath2(key);
            File file = new File(dirPath);
            File fileDir = file.getParentFile();
            // The return value of mkdirs is not checked. If the folder can't be created, opening
            // the stream below throws and the error is logged.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            byte[] inputData = UnionValueCodec.encodeValue(value);
            // Opening the stream truncates any existing file, so each write fully replaces the
            // previous value.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(inputData);
            DataUnionLogger.info("DataUnionFileUtils", "writeFile(); write finish; fileDir = " + fileDir);
        } catch (Throwable e) {
            DataUnionLogger.error("DataUnionFileUtils", e.getMessage());
        } finally {
            // Closing happens in finally so the stream is released even when encoding or writing
            // throws.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                DataUnionLogger.info("DataUnionFileUtils", e.getMessage());
            }
        }

    }

    //androidQ后该文件无法访问
    public static String readFile2(Context context, String key) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DataUnionLogger.info("DataUnionFileUtils", "readFile(); sdk >= Q return");
            return null;
        }
        String text = null;
        FileInputStream fis = null;
        File file = null;
        try {
            boolean isPermissionOk = checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean isSdCardOk = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            if (!isPermissionOk || !isSdCardOk) {
                return null;
            }
            String dirPath = Environment.getExternalStorageDirectory()
                    + getTokenPath2(key);
            file = new File(dirPath);
            if (file.exists() && file.canRead()) {
                fis = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read, which expects
                // the whole small file to arrive at once.
                byte[] inputData = new byte[fis.available()];
                fis.read(inputData);
                text = UnionValueCodec.decodeValue(inputData);
                DataUnionLogger.info("DataUnionFileUtils", "readFile(); text = " + text);
            }
            // missing, unreadable or empty token files are removed
            if (TextUtils.isEmpty(text)) {
                file.delete();
            }
        } catch (Throwable e) {
            DataUnionLogger.error("DataUnionFileUtils", e.getMessage());
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                DataUnionLogger.error("DataUnionFileUtils", e.getMessage());
            }
        }
        // The result is null on any early exit, when the file is absent, or when reading throws
        // before text is assigned.
        return text;
    }

    //androidQ后该文件无法访问
    public static void deleteTokenFile(Context context, String key) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DataUnionLogger.info("DataUnionFileUtils", "readFile(); sdk >= Q return");
            return;
        }
        try {
            boolean isPermissionOk = checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean isSdCardOk = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            if (!isPermissionOk || !isSdCardOk) {
                return;
            }
            File sdCardDir = Environment.getExternalStorageDirectory();
            String filePath = getTokenPath2(key);
            // File(parent, child) gives the same path that writeFile2 and readFile2 build by
            // string concatenation.
            File file = new File(sdCardDir, filePath);
            if (file.exists()) {
                DataUnionLogger.info("DataUnionFileUtils", "cleanUnionValue(); delete success;");
                file.delete();
            }
        } catch (Throwable e) {
            DataUnionLogger.error("DataUnionFileUtils", e.getMessage());
        }
    }

    /**
     * Returns the same answer as hasPermission; the null and empty checks here repeat its own.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        if (!hasPermission(context, permission)) {
            return false;
        }
        return true;
    }
    public static boolean hasPermission(final Context context, final String permission) {
        if(context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        // The grant is checked for this process's own pid and uid, so it reflects what the app
        // itself holds at runtime.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static String getTokenPath2(String key) {
        // The key is inserted unchanged: key "abc" gives "/luckydog/abc.dat". A key that contains
        // path separators would point into a subfolder.
        String path = "/luckydog/" + key +".dat";
        DataUnionLogger.info("DataUnionFileUtils", "getTokenPath(); token path = " + path);
        return path;
    }

}
