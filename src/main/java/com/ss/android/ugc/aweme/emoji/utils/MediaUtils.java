/*
 * Helpers for content behind string URIs: a leading-slash test for local paths, MD5 hashing of a
 * content stream into lowercase hex, GIF detection, and hand-off of checksum checks and file
 * copies to helper code. Streams come from the application context's ContentResolver. Every method
 * except copyUriToFile first offers its arguments to PatchProxy.proxy, and md5OfUri,
 * verifyChecksum and copyUriToFile report failures as null or false, while toHex throws on bad
 * arguments.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;

public class MediaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lowercase digits make every hex string from toHex lowercase.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static boolean isLocalPath(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 6484);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (str != null && !TextUtils.isEmpty(str)) {
            return str.startsWith("/");
        }
        return false;
    }

    /** Returns the hex MD5 of the content behind the uri, or null on failure. */
    public static String md5OfUri(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 6485);
        if (result.isSupported) {
            return (String) result.result;
        }
        // try-with-resources closes the stream even when reading or hashing throws.
        try (InputStream inputStream = AppContextManager.INSTANCE.getApplicationContext().getContentResolver()
                .openInputStream(Uri.parse(str))) {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            if (messageDigest == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // openInputStream can return null, in which case the digest of no bytes is returned.
            if (inputStream != null) {
                while (true) {
                    int read = inputStream.read(buffer, 0, buffer.length);
                    // read returns -1 at end of stream; the loop also stops on a zero-length read.
                    if (read <= 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
                inputStream.close();
            }
            // An MD5 digest is 16 bytes, so the result is 32 hex characters.
            return toHex(messageDigest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isGifUri(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 6483);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local paths go to c.a_2.b on the File; other strings compare the ContentResolver type
        // with "image/gif", and a null type gives false because equals is called on the literal.
        return isLocalPath(str) ? com.bytedance.common.utility.c.a_2.b(new File(str)) : "image/gif".equals(getMimeType(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(str)));
    }

    public static String getMimeType(Context context, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true, 6487);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The ContentResolver returns null when the provider reports no type for the uri.
        return context.getContentResolver().getType(uri);
    }

    public static String toHex(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 6486);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (bytes != null) {
            // Hex-encodes the whole array from index 0.
            return toHex(bytes, 0, bytes.length);
        }
        throw new NullPointerException("bytes is null");
    }

    public static String toHex(byte[] bytes, int offset, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes, Integer.valueOf(offset), Integer.valueOf(count)}, null,
                changeQuickRedirect, true, 6488);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        // Example: a 4-byte array with offset 2 and count 3 reaches index 5, beyond 4, so it
        // throws.
        if (offset < 0 || offset + count > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        int length = count * 2;
        char[] chars = new char[length];
        int index = 0;
        for (int i = 0; i < count; i++) {
            // Masking turns the signed byte into 0 to 255, e.g. byte -89 becomes 167, giving "a"
            // for 167 >> 4 = 10 and "7" for 167 & 0xf; without the mask the shift would give a
            // negative index.
            int value = bytes[i + offset] & 0xff;
            chars[index++] = HEX_DIGITS[value >> 4];
            chars[index++] = HEX_DIGITS[value & 0xf];
        }
        return new String(chars, 0, length);
    }

    public static boolean verifyChecksum(String uriString, String expected, String extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uriString, expected, extra}, null, changeQuickRedirect, true, 6489);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when o.a holds for any of the three arguments, before any stream is
        // opened.
        if (com.bytedance.common.utility.o.a(uriString) || com.bytedance.common.utility.o.a(expected)
                || com.bytedance.common.utility.o.a(extra)) {
            return false;
        }
        InputStream inputStream = null;
        try {
            inputStream = AppContextManager.INSTANCE.getApplicationContext().getContentResolver().openInputStream(Uri.parse(uriString));
            // The helper's boolean becomes the result; any exception from opening or checking
            // yields false.
            return com.bytedance.common.utility.c.a_2.a(inputStream, expected, extra);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block closes the stream whether the helper returned or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Copies the content behind the uri to dir/name; false when it can't. */
    public static boolean copyUriToFile(String uri, String dir, String name) {
        // Unlike the other methods here, this one has no PatchProxy check; try-with-resources
        // closes the stream, and a failed open also ends in false.
        try (InputStream in = AppContextManager.INSTANCE.getApplicationContext().getContentResolver().openInputStream(Uri.parse(uri))) {
            return com.bytedance.common.utility.c.a_2.a(in, dir, name);
        } catch (Exception e) {
            return false;
        }
    }
}
