/*
 * Copies a local file into a media entry created through BdFileSystem and reached by a content
 * Uri. saveFileToMedia first has insertMediaUri turn relativePath into a DCIM-based path, split it
 * into a name and a parent folder, and choose insertImage or insertVideo by MIME type.
 * copyFileToUri then streams the file's bytes into that Uri. A failure at any step, or a MIME type
 * that is neither image nor video, ends in false rather than an exception.
 */
package com.ss.android.ugc.aweme.download.component_api.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import bytedance.io.BdFileSystem;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.Metadata;
import kotlin.text.StringsKt;
import kotlin.TypeCastException;

/**
 * 保存媒体文件
 **/
@Metadata
public final class MediaSaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MediaSaver INSTANCE = new MediaSaver();

    public static final boolean saveFileToMedia(Context context, String filePath, String relativePath, String mimeType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, filePath, relativePath, mimeType}, null, changeQuickRedirect, true, 4586);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // relativePath and mimeType decide where the entry is created and as what type; filePath
        // is read only when copying.
        Uri insertMediaUri = INSTANCE.insertMediaUri(context, relativePath, mimeType);
        if (insertMediaUri != null) {
            return copyFileToUri(context, filePath, insertMediaUri);
        }
        return false;
    }

    private final Uri insertMediaUri(Context context, String relativePath, String mimeType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, relativePath, mimeType}, this, changeQuickRedirect, false, 4587);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        String dcimRelativePath = getDcimRelativePath(relativePath);
        File file = new File(dcimRelativePath);
        String name = file.getName();
        File parentFile = file.getParentFile();
        String parentPath;
        // A single-segment result such as "DCIM" has no parent, so the folder becomes the empty
        // string.
        if (parentFile == null || (parentPath = parentFile.getPath()) == null) {
            parentPath = "";
        }
        String resolvedMimeType;
        if (mimeType != null) {
            resolvedMimeType = mimeType;
        } else {
            // The type is guessed from the DCIM path's extension, not from filePath; e.g.
            // "DCIM/App/a.mp4" gives "video/mp4".
            resolvedMimeType = getMimeType(dcimRelativePath);
        }
        Uri uri = null;
        // An unknown or empty type matches neither prefix and leaves uri null, as does any
        // exception from the insert calls.
        try {
            if (StringsKt.startsWith(resolvedMimeType, "image", false)) {
                uri = BdFileSystem.insertImage(context, name, resolvedMimeType, parentPath);
            } else if (StringsKt.startsWith(resolvedMimeType, "video", false)) {
                uri = BdFileSystem.insertVideo(context, name, resolvedMimeType, parentPath);
            }
        } catch (Exception ignored) {
            // insertion failed, no uri is returned
        }
        return uri;
    }

    private final String getDcimRelativePath(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 4583);
        if (result.isSupported) {
            return (String) result.result;
        }
        File file = new File(path);
        String relativePath;
        // Examples with DIRECTORY_DCIM being "DCIM": "/sdcard/DCIM/App/a.jpg" becomes
        // "DCIM/App/a.jpg" by cutting at the first case-sensitive match; relative "App/a.jpg"
        // becomes "DCIM/App/a.jpg"; absolute "/data/x/a.jpg" keeps only its name, giving
        // "DCIM/Camera/a.jpg".
        if (StringsKt.contains((CharSequence) path, (CharSequence) Environment.DIRECTORY_DCIM, false)) {
            int dcimIndex = StringsKt.indexOf(path, Environment.DIRECTORY_DCIM, 0, false);
            if (path == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            relativePath = path.substring(dcimIndex);
        } else {
            relativePath = !file.isAbsolute() ? Environment.DIRECTORY_DCIM + File.separator + path
                    : Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + file.getName();
        }
        return relativePath;
    }

    private final String getMimeType(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 4584);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With no dot, the whole path serves as the extension; e.g. "DCIM/clip" maps to no type,
        // so "" is returned.
        String extension = StringsKt.substringAfterLast(path, '.', path);
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeTypeFromExtension == null ? "" : mimeTypeFromExtension;
    }

    public static final boolean copyFileToUri(Context context, String filePath, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, filePath, uri}, null, changeQuickRedirect, true, 4585);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        OutputStream outputStream;
        FileInputStream inputStream;
        try {
            // Any exception while opening either stream, such as a missing source file, returns
            // false before any copying.
            outputStream = context.getContentResolver().openOutputStream(uri);
            if (outputStream == null) {
                return false;
            }
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
            if (inputStream == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // The result is whatever IoUtils.copyStream reports for the copy.
        return IoUtils.copyStream(inputStream, outputStream);
    }
}
