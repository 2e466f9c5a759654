/*
 * Helpers for media Uris and paths: scheme tests for content and file Uris, turning such a Uri
 * into a file path, and guessing a MIME type from a path. A content Uri is resolved by querying
 * the app's ContentResolver through queryResolver. That method runs the query between the Helios
 * ApiNames hooks, which can also answer it in place of the resolver. The MIME type strings are
 * kept as public arrays grouped by image, video and audio.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class MediaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final MediaUtils INSTANCE = new MediaUtils();

    public static final String[] IMAGE_MIME_TYPES = {
            "image/jpeg",
            "image/png",
            "image/gif",
            "image/webp",
            "image/bmp" };

    public static final String[] VIDEO_MIME_TYPES = {
            "video/webm",
            "video/mp4",
            "video/ogg",
            "video/flv",
            "video/avi",
            "video/wmv",
            "video/rmvb" };

    public static final String[] AUDIO_MIME_TYPES = {
            "audio/mp3",
            "audio/midi",
            "audio/wav",
            "audio/m3u",
            "audio/m4a",
            "audio/ogg",
            "audio/ra" };

    /**
     * A null uri gives a null scheme, and so does a uri without a scheme.
     */
    public final String getUriScheme(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, 49473);
        return result.isSupported ? (String) result.result : uri != null ? uri.getScheme() : null;
    }

    public final boolean isContentUri(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, 49469);
        // The literal is the first argument to areEqual, so a null scheme compares as false and
        // nothing throws.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : Intrinsics.areEqual((Object) "content", (Object) getUriScheme(uri));
    }

    public final boolean isFileUri(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, 49464);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : Intrinsics.areEqual((Object) "file", (Object) getUriScheme(uri));
    }

    /**
     * For a content Uri the result is the _data column of the first row. It is null if the query
     * returns null, has no rows or lacks that column. For a file Uri the result is the path part.
     * Any other scheme, or a null uri, gives null.
     */
    public final String getFilePath(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { uri }, this, changeQuickRedirect, false, 49462);
        if (result.isSupported) {
            return (String) result.result;
        }
        String filePath = null;
        if (isContentUri(uri)) {
            Cursor cursor = null;
            try {
                ContentResolver contentResolver = AppInfo2.instance.getContext().getContentResolver();
                cursor = queryResolver(contentResolver, uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex("_data");
                    if (column_index != -1) {
                        filePath = cursor.getString(column_index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (isFileUri(uri)) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    public final String getMimeType(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { filePath }, this, changeQuickRedirect, false, 49472);
        if (result.isSupported) {
            return (String) result.result;
        }
        String mimeType = null;
        // The search for the last dot starts at the last character. Example: "/sdcard/a.jpg" gives
        // the suffix "jpg", which is looked up in MimeTypeMap.
        int index = StringsKt.lastIndexOf(filePath, '.', StringsKt.getLastIndex(filePath), false);
        if (index != -1) {
            String suffix = filePath.substring(index + 1);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        } else {
            // For a path with no dot, such as "/sdcard/abc", the resolver is asked for the type of
            // the matching file Uri. Any exception on this path leaves the result null.
            try {
                ContentResolver contentResolver = AppInfo2.instance.getContext().getContentResolver();
                mimeType = contentResolver.getType(Uri.fromFile(new File(filePath)));
            } catch (Exception e) {
            }
        }
        return mimeType;
    }

    // ContentResolver.query routed through the Helios hook, which may supply the result itself.
    public static Cursor queryResolver(ContentResolver resolver, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] { resolver, uri, projection, selection, selectionArgs, sortOrder }, null,
                changeQuickRedirect, true, 49471);
        if (result.isSupported) {
            return (Cursor) result.result;
        }
        // The same id goes to the call count, the intercept check and the result record.
        ApiNames.enter(240004);
        Pair pair = ApiNames.beforeCall(resolver,
                new Object[] { uri, projection, selection, selectionArgs, sortOrder }, 240004,
                "android.database.Cursor", false, null);
        // When the hook takes over the call, its value is returned; the real query and the
        // afterCall record are both skipped.
        if ((Boolean) pair.first) {
            return (Cursor) pair.second;
        }
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        // The result record receives the real cursor, which may be null, before it is returned.
        ApiNames.afterCall(cursor, resolver,
                new Object[] { uri, projection, selection, selectionArgs, sortOrder }, 240004,
                "com_ss_android_ugc_sicily_common_utils_MediaUtils_android_content_ContentResolver_query(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return cursor;
    }
}
