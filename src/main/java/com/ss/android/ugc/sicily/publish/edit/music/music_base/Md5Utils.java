/*
 * Hashes strings with MD5 and renders bytes as upper-case hex. md5 encodes the text as UTF-8, runs
 * it through one class-wide digest created at class load, and passes the resulting bytes to toHex.
 * Each method first offers the call to the hotfix proxy and returns the proxy's result when it
 * reports support.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once during class initialization. It stays null if the algorithm lookup fails, and md5
     * then returns an empty string.
     */
    public static final MessageDigest digest = createDigest();
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static MessageDigest createDigest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 57199);
        if (result.isSupported) {
            return (MessageDigest) result.result;
        }
        try {
            return MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String md5(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 57198);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (digest == null) {
            return "";
        }
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        byte[] digestBytes;
        // The shared digest instance is not thread-safe.
        synchronized (Md5Utils.class) {
            // digest(byte[]) completes the hash and resets the instance, so the next call starts
            // from a clean state.
            digestBytes = digest.digest(bytes);
        }
        return toHex(digestBytes);
    }

    public static String toHex(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 57197);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        char[] chars = new char[(bytes.length << 1)];
        int i = 0;
        for (byte b : bytes) {
            int next = i + 1;
            // High nibble comes first, so byte 0x3C gives '3' then 'C'. Masking with 240 keeps
            // negative bytes in range, so -1 gives "FF", and a 16-byte MD5 result becomes 32
            // characters.
            chars[i] = HEX_DIGITS[(b & 240) >> 4];
            i = next + 1;
            chars[next] = HEX_DIGITS[b & 15];
        }
        return new String(chars);
    }
}
