/*
 * File-system helpers for the music cache: creating a file or directory on demand, checking
 * existence, naming an .mp3 file from a download key, and reading a file's first four bytes as
 * hex. Failures are printed and swallowed rather than thrown. Each method first gives the hotfix
 * proxy a chance to answer.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.util;

import android.text.TextUtils;

import com.bytedance.common.utility.e;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns null for an empty path and returns an existing path untouched. Otherwise, true
     * creates missing parents and an empty file, while false calls ensureDirectory so the path
     * itself becomes a directory.
     */
    public static File getOrCreateFile(String filePath, boolean ensureDirectoryAndAbortIfExists) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath, new Byte(ensureDirectoryAndAbortIfExists ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 57538);
        if (result.isSupported) {
            return (File) result.result;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        }
        if (ensureDirectoryAndAbortIfExists) {
            try {
                File par = file.getParentFile();
                if (!par.exists()) {
                    par.mkdirs();
                }
                file.createNewFile();
                return file;
            } catch (IOException e) {
                // The File is still returned after an IOException, so callers must check exists()
                // to learn whether creation worked.
                e.printStackTrace();
                return file;
            }
        }
        ensureDirectory(file.getPath());
        return file;
    }

    public static boolean fileExists(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 57528);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    public static void ensureDirectory(String path) {
        if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 57529).isSupported) {
            return;
        }
        try {
            // Recurses up to the first existing ancestor, then creates each level on the way back.
            // For "/a/b/c" with only "/a" present, "/a/b" is made before "/a/b/c".
            File f = new File(path);
            if (f.getParentFile().exists()) {
                f.mkdir();
            } else {
                ensureDirectory(f.getParent());
                f.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getMp3FileName(String downloadKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadKey}, null, changeQuickRedirect, true, 57532);
        if (result.isSupported) {
            return (String) result.result;
        }
        return e.b(downloadKey) + ".mp3";
    }

    // Reads the first four bytes of the file and returns them as a hex string.
    public static String getFileHeaderHex(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 57540);
        if (result.isSupported) {
            return (String) result.result;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            // Packs the bytes big-endian into one int. Integer.toHexString drops leading zeros and
            // prints lower case, so 1F 8B 08 00 gives "1f8b0800" and 00 00 01 BA gives "1ba".
            return Integer.toHexString(((inputStream.read() << 8 ^ inputStream.read()) << 8 ^ inputStream.read()) << 8 ^ inputStream.read());
        } catch (Exception e) {
            e.printStackTrace();
            // Any open or read failure, including a missing file, yields an empty string after the
            // stack trace is printed.
            return "";
        } finally {
            // Closed in finally on both the success and failure paths; a close error is only
            // printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
