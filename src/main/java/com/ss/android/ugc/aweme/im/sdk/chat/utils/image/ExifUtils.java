/*
 * Decides whether a JPEG image carries location or device tags and, if so, copies it and strips
 * those tags from the copy. copyAndStripExif drives the flow: behind the feature switch it calls
 * hasGpsInfo, which first confirms a JPEG through isJpegPath or isJpegUri by decoding bounds only,
 * then builds an ExifInterface from a file path, an input stream or a path resolved from the uri.
 * After a successful copy to the target path, clearExifInfo removes the tags from the copy.
 * Sources that are not absolute paths are handled as uris, opened through the application context
 * from AppContextManager. Each method except sneakyThrow first offers the call to PatchProxy and
 * returns its result when supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.utils.image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import bytedance.io.BdFileSystem;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFeatureSwitchConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImPanelFlags;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ExifUtils {
    public static final ExifUtils instance = new ExifUtils();

    public static ChangeQuickRedirect changeQuickRedirect;

    private final boolean isJpegPath(String str) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14889);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Strings rejected by FileUtils.isAbsolutePath go through the uri check; all others are
        // tested as plain files.
        if (!FileUtils.isAbsolutePath(str)) {
            return isJpegUri(str);
        }
        if (!TextUtils.isEmpty(str) && new File(str).exists()) {
            // Only decode the bounds to read the MIME type
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str, options);
            String outMimeType = options.outMimeType;
            // Only the two JPEG MIME strings pass; a file that cannot be decoded leaves
            // outMimeType null and yields false.
            return Intrinsics.areEqual((Object) outMimeType, (Object) "image/jpeg") || Intrinsics.areEqual((Object) outMimeType, (Object) "image/jpg");
        }
        return false;
    }

    private final boolean isJpegUri(String str) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14884);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!TextUtils.isEmpty(str) && BdFileSystem.isUriExists(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(str))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream = BdFileSystem.getInputStream(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(str));
            BitmapFactory.decodeStream(inputStream, null, options);
            String outMimeType = options.outMimeType;
            // The stream may be null, so it is closed only when present, after the bounds decode.
            if (inputStream != null) {
                inputStream.close();
            }
            return Intrinsics.areEqual((Object) outMimeType, (Object) "image/jpeg") || Intrinsics.areEqual((Object) outMimeType, (Object) "image/jpg");
        }
        return false;
    }

    private final boolean hasGpsInfo(String str) {
        ExifInterface newExifInterface;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14885);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // Non-JPEG sources are reported as having no tags, so copyAndStripExif copies nothing
            // for them.
            if (!isJpegPath(str)) {
                return false;
            }
            if (FileUtils.isAbsolutePath(str)) {
                newExifInterface = new ExifInterface(str);
            } else {
                InputStream inputStream = null;
                try {
                    inputStream = BdFileSystem.getInputStream(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(str));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reading from a stream needs API 24; otherwise resolve the uri to a file path
                try {
                    if (inputStream == null || Build.VERSION.SDK_INT < 24) {
                        String pathFromUri = FileUtils.getPathFromUri(AppContextManager.INSTANCE.getApplicationContext(), str);
                        newExifInterface = new ExifInterface(pathFromUri);
                    } else {
                        newExifInterface = new ExifInterface(inputStream);
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            // On API 29 and up, tags are tested with hasAttribute, guarded by flag one; below
            // that, their values are read through getExifAttribute, guarded by flag two.
            if (Build.VERSION.SDK_INT >= 29) {
                // With flag one unset, the image is treated as tagged without reading any
                // attribute.
                if (!ImPanelFlags.instance.isFlagOneSet()) {
                    return true;
                }
                // Any GPS coordinate, reference or make tag is enough, and model is checked last.
                // Example: a photo with only a model tag still returns true.
                if (newExifInterface.hasAttribute(ExifInterface.TAG_GPS_LATITUDE) || newExifInterface.hasAttribute(ExifInterface.TAG_GPS_LONGITUDE) || newExifInterface.hasAttribute(ExifInterface.TAG_GPS_ALTITUDE) || newExifInterface.hasAttribute(ExifInterface.TAG_GPS_LATITUDE_REF) || newExifInterface.hasAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF) || newExifInterface.hasAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF) || newExifInterface.hasAttribute(ExifInterface.TAG_MAKE)) {
                    return true;
                }
                if (!newExifInterface.hasAttribute(ExifInterface.TAG_MODEL)) {
                    return false;
                }
                return true;
            } else if (!ImPanelFlags.instance.isFlagTwoSet() || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_GPS_LATITUDE)) || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_GPS_LONGITUDE)) || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_GPS_ALTITUDE)) || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_GPS_LATITUDE_REF)) || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_GPS_LONGITUDE_REF)) || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_GPS_ALTITUDE_REF)) || !TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_MAKE))) {
                return true;
            }
            if (TextUtils.isEmpty(getExifAttribute(newExifInterface, ExifInterface.TAG_MODEL))) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Nulls exactly the eight tags hasGpsInfo tests and rewrites the file in place; it needs a
     * file path, which is why copyAndStripExif calls it on the copy.
     */
    public final void clearExifInfo(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14886).isSupported) {
            return;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(str);
            exifInterface.setAttribute(ExifInterface.TAG_MODEL, null);
            exifInterface.setAttribute(ExifInterface.TAG_MAKE, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, null);
            exifInterface.saveAttributes();
        } catch (Throwable unused) {
        }
    }

    public static final boolean copyAndStripExif(String str, String str2) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 14888);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (!ImFeatureSwitchConfig.isEnabled() || !instance.hasGpsInfo(str)) {
                return false;
            }
            // The target path is split into parent directory and file name for the copy helpers.
            File file = new File(str2);
            boolean z;
            // Non-absolute sources are read as uris through the content resolver.
            if (!FileUtils.isAbsolutePath(str)) {
                InputStream inputStream = null;
                try {
                    inputStream = AppContextManager.INSTANCE.getApplicationContext().getContentResolver().openInputStream(Uri.parse(str));
                    z = FileUtils.copyStreamToDir(inputStream, file.getParent(), file.getName());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // A uri that cannot be opened gives false; other throwables are rethrown after
                    // closing.
                    return false;
                } catch (Throwable th) {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    throw th;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } else {
                z = com.bytedance.common.utility.c.a_2.a(str, file.getParent(), file.getName());
            }
            // True only when the copy succeeded; the tags are then stripped from the copy, never
            // from the source.
            if (z) {
                instance.clearExifInfo(str2);
                return true;
            }
            return false;
        } catch (Throwable th) {
            // Rethrows checked exceptions, such as an IOException from close, without declaring
            // them.
            throw sneakyThrow(th);
        }
    }

    public static String getExifAttribute(ExifInterface exifInterface, String str) {
        String attribute;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exifInterface, str}, null, changeQuickRedirect, true, 14887);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The read is wrapped in enter, beforeCall and afterCall; when beforeCall's first value is
        // true, its second value replaces the real getAttribute call and afterCall is skipped.
        com.bytedance.helios.sdk.ApiNames.enter(100020);
        Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(exifInterface, new Object[]{str}, 100020, "java.lang.String", false, null);
        if ((Boolean) pair.first) {
            attribute = (String) pair.second;
        } else {
            attribute = exifInterface.getAttribute(str);
            com.bytedance.helios.sdk.ApiNames.afterCall(attribute, exifInterface, new Object[]{str}, 100020, "com_ss_android_ugc_aweme_im_sdk_chat_utils_image_ExifUtils_android_media_ExifInterface_getAttribute(Landroid/media/ExifInterface;Ljava/lang/String;)Ljava/lang/String;");
        }
        return attribute;
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged; the
        // declared RuntimeException return lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
