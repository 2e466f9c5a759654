/*
 * Small file-system helpers that check external storage, delete single files or whole directory
 * trees, empty a directory and test whether a path exists. clearDirectory deletes plain files
 * itself and hands subdirectories to deleteRecursively. Each method first calls PatchProxy.proxy
 * and skips its own work when isSupported is set.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

public class FileUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static boolean isExternalStorageMounted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, quickRedirect, true, 62491);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            try {
                // "mounted" is the state string Environment reports for usable external storage;
                // any exception is treated as not mounted.
                return "mounted".equals(Environment.getExternalStorageState());
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Returns false for a null or empty path, when external storage is not mounted (this is
     * checked even for internal paths), when the file is missing, or when delete fails.
     */
    public static boolean deleteFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, (Object) null, quickRedirect, true, 62482);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!TextUtils.isEmpty(path) && isExternalStorageMounted()) {
            File file = new File(path);
            return file.exists() && file.delete();
        } else {
            return false;
        }
    }

    public static void deleteRecursively(File dir) {
        if (!PatchProxy.proxy(new Object[]{dir}, (Object) null, quickRedirect, true, 62483).isSupported) {
            try {
                // Null, missing or non-directory input is ignored, so a plain file passed here is
                // not deleted.
                if (dir != null && dir.exists() && dir.isDirectory()) {
                    File[] children = dir.listFiles();
                    // listFiles returns null on an I/O error, and the directory is then left
                    // untouched.
                    if (children == null) {
                        return;
                    }

                    int length = children.length;

                    for(int index = 0; index < length; ++index) {
                        File child = children[index];
                        if (child.isDirectory()) {
                            deleteRecursively(child);
                        } else {
                            child.delete();
                        }
                    }

                    // Children are deleted first because File.delete fails on a non-empty
                    // directory.
                    dir.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Deletes the directory's contents but keeps the directory itself; an empty path does nothing.
     */
    public static void clearDirectory(String path) {
        if (!PatchProxy.proxy(new Object[]{path}, (Object) null, quickRedirect, true, 62493).isSupported && !TextUtils.isEmpty(path)) {
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory()) {
                File[] children = dir.listFiles();
                if (children == null) {
                    return;
                }

                int length = children.length;

                for(int index = 0; index < length; ++index) {
                    File child = children[index];
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.delete();
                    }
                }
            }

        }
    }

    public static boolean exists(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, (Object) null, quickRedirect, true, 62475);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            return file.exists();
        }
    }
}
