/*
 * File and stream helpers that print I/O failures instead of throwing them. closeQuietly is the
 * shared closing step, and copyStream uses it on both streams in its finally block, so a caller
 * hands over ownership of the streams it passes in.
 */
package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    public static ChangeQuickRedirect changeRedirect;

    public static void closeQuietly(Closeable closeable) {
        if (PatchProxy.proxy(new Object[]{closeable}, null, changeRedirect, true, 40414).isSupported) {
            return;
        }
        // A null argument is accepted and ignored; any Exception from close is printed and not
        // rethrown.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean copyStream(InputStream inputStream, OutputStream outputStream) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputStream, outputStream}, null, changeRedirect, true, 40416);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        boolean success = false;
        // Copies in 8192-byte chunks. read returns -1 at end of stream, which ends the loop, and
        // each write sends only the bytes actually read.
        byte[] buffer = new byte[8192];
        try {
            for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            // Reached only when every read, every write and the flush succeeded; any Exception
            // leaves the result false.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return success;
    }

    public static File ensureFile(String path, boolean isFile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, Byte.valueOf(isFile ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 40417);
        if (result.isSupported) {
            return (File) result.result;
        }
        // A null or empty path yields null. An existing path is returned untouched, whatever it
        // is; otherwise isFile chooses between creating an empty file after its missing parent
        // directories, or creating the whole directory chain. Creation failures are printed or
        // ignored, so the returned File may still not exist.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                if (isFile) {
                    try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    file.mkdirs();
                }
            }
            return file;
        }
        return null;
    }
}
