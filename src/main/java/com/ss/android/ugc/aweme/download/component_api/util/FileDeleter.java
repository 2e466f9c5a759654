/*
 * Deletes a directory tree through a shared INSTANCE. deleteRecursively removes files and
 * subdirectories depth first and then removes the directory itself. deleteQuietly wraps it so that
 * exceptions are printed rather than thrown.
 */
package com.ss.android.ugc.aweme.download.component_api.util;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

import kotlin.Metadata;

/**
 * 删除文件
 **/
@Metadata
public final class FileDeleter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FileDeleter INSTANCE = new FileDeleter();

    public final void deleteRecursively(String path) {
        int i = 0;
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 4589).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // A missing path or a plain file is left as it is; only directories are handled.
            if (!file.exists() || !file.isDirectory()) {
                return;
            }
            File[] listFiles = file.listFiles();
            // listFiles returns null when the directory cannot be listed, and in that case nothing
            // is deleted.
            if (listFiles != null) {
                int length = listFiles.length;
                while (i < length) {
                    File child = listFiles[i];
                    if (child.isDirectory()) {
                        deleteRecursively(child.getPath());
                    } else {
                        // The result of delete is not checked, so a failure at any depth goes
                        // unreported.
                        child.delete();
                    }
                    i++;
                }
                file.delete();
            }
        }
    }

    public final void deleteQuietly(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 4592).isSupported) {
            return;
        }
        try {
            deleteRecursively(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
