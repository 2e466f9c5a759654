/*
 * Measures images and reads their EXIF orientation, so that the reported width and height match
 * how the image is displayed. getImageSize decodes only the bounds. It reads from the file when
 * FileUtils treats the string as an absolute path, and otherwise from a stream opened through
 * BdFileSystem. It then swaps width and height for the rotated orientations. getOrientation makes
 * the same path-or-stream split, and both branches end in getExifAttributeInt, which reads the
 * Orientation tag with a default of 1. Read failures while getting the orientation give 1, so an
 * unreadable image is treated as unrotated.
 */
package com.ss.android.ugc.image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import bytedance.io.BdFileSystem;

import com.bytedance.helios.sdk.a_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageOrientationUtils {

    public static ChangeQuickRedirect redirect;

    public ImageOrientationUtils() {
    }

    /**
     * Handles strings that are not absolute paths, such as content URIs, by opening a stream with
     * the application context. Only FileNotFoundException is caught here. If no stream opens,
     * nothing is decoded and the size comes from the untouched options fields.
     */
    public int[] getImageSizeFromStream(String uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, redirect, false, 72379);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the
        // decode call returns no bitmap by design.
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = BdFileSystem.getInputStream(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(uri));
            if (inputStream != null) {
                BitmapFactory.decodeStream(inputStream, null, options);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The first stream is already closed by this point, and getOrientation opens its own to
        // read the EXIF data.
        int orientation = getOrientation(uri);
        // 6 and 8 are the EXIF orientations rotated by 90 degrees, so width and height swap
        if (orientation != 6 && orientation != 8) {
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        } else {
            size[0] = options.outHeight;
            size[1] = options.outWidth;
        }
        return size;
    }

    /**
     * Example: a 4000x3000 file with orientation 6 returns {3000, 4000}, while orientation 1 or 3
     * returns {4000, 3000}.
     */
    public int[] getImageSize(String uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, redirect, false, 72376);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        if (!FileUtils.isAbsolutePath(uri)) {
            return getImageSizeFromStream(uri);
        }
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (BitmapFactory.decodeFile(uri, options) == null) {
            String message = "通过options获取到的bitmap为空" + uri;
        }
        int orientation = getOrientation(uri);
        // Uses the same swap rule as the stream variant: only 6 and 8 exchange the axes.
        if (orientation == 6 || orientation == 8) {
            size[0] = options.outHeight;
            size[1] = options.outWidth;
        } else {
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        }
        return size;
    }

    /**
     * Returns 1, the EXIF value for an unrotated image, when the file raises an IOException.
     */
    public static int getOrientation(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, redirect, true, 72377);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (!FileUtils.isAbsolutePath(path)) {
            return getOrientationFromStream(path);
        }
        try {
            return getExifAttributeInt(new ExifInterface(path), "Orientation", 1);
        } catch (IOException e) {
            return 1;
        }
    }

    /**
     * Any exception, from opening the stream through reading the tag, returns 1. The stream is
     * closed in finally on every path.
     */
    public static int getOrientationFromStream(String uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, null, redirect, true, 72378);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        InputStream stream = null;
        try {
            try {
                // A failure here is only logged. The stream stays null, and the code falls back to
                // resolving a file path below.
                stream = BdFileSystem.getInputStream(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ExifInterface exifInterface;
            // ExifInterface(InputStream) needs API 24; otherwise read from the resolved file path
            if (stream != null && Build.VERSION.SDK_INT >= 24) {
                exifInterface = new ExifInterface(stream);
            } else {
                // This branch is also taken on API 24 or later when no stream opened, and below
                // API 24 even when one did. In that case the open stream is still closed in
                // finally.
                String path = FileUtils.getPathFromUri(AppContextManager.INSTANCE.getApplicationContext(), uri);
                exifInterface = new ExifInterface(path);
            }
            return getExifAttributeInt(exifInterface, "Orientation", 1);
        } catch (Exception e) {
            return 1;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps getAttributeInt in the a_2 hooks, and all three hooks receive id 100022.
     */
    public static int getExifAttributeInt(ExifInterface exifInterface, String tag, int defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{exifInterface, tag, Integer.valueOf(defaultValue)}, null, redirect, true, 72381);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // the call may be intercepted, in which case the interceptor supplies the result
        a_2.a(100022);
        // If the pair's first element is false, the real attribute is read below. Otherwise the
        // second element is unboxed and returned as the result.
        Pair<Boolean, Object> interception = a_2.a(exifInterface, new Object[]{tag, Integer.valueOf(defaultValue)}, 100022, "int", false, null);
        if (!interception.first.booleanValue()) {
            int attributeValue = exifInterface.getAttributeInt(tag, defaultValue);
            // The value read is passed to a_2.a with the same arguments and id before it is
            // returned.
            a_2.a(Integer.valueOf(attributeValue), exifInterface, new Object[]{tag, Integer.valueOf(defaultValue)}, 100022, "com_ss_android_ugc_utils_ImageUtils_android_media_ExifInterface_getAttributeInt(Landroid/media/ExifInterface;Ljava/lang/String;I)I");
            return attributeValue;
        }
        return ((Integer) interception.second).intValue();
    }
}
