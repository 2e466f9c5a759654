/*
 * Computes MD5 digests as lowercase hexadecimal strings for byte arrays, strings, files, streams
 * and paths. md5Bytes hashes an array in one call and encodes it through HEX_DIGITS. md5File and
 * md5Stream feed the digest in 1024-byte chunks and encode it through toHexString, and md5String
 * and md5ForPath build on these. Failures come back as return values rather than exceptions, but
 * the values differ: the array and string versions give null, the file and stream versions give an
 * empty string, and md5ForPath can give either.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String md5Bytes(byte[] bArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 29699);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            int i = 0;
            byte[] digest = instance.digest(bArr);
            StringBuffer stringBuffer = new StringBuffer();
            while (i < digest.length) {
                byte b = digest[i];
                // Masking before shifting removes sign extension from negative bytes. For 0xAB,
                // which is -85, (-85 & 240) >> 4 is 10, giving 'a', and -85 & 15 is 11, giving
                // 'b'.
                stringBuffer.append(HEX_DIGITS[(b & 240) >> 4]);
                stringBuffer.append(HEX_DIGITS[b & 15]);
                i++;
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toHexString(byte[] bArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 29698);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty input gives an empty string, not null.
        if (bArr == null || bArr.length <= 0) {
            return "";
        }
        char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] cArr2 = new char[(bArr.length * 2)];
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            int i2 = i * 2;
            // The >>> shift acts on the int-promoted byte, so sign bits remain, but & 15 clears
            // them; each byte therefore still yields exactly two characters.
            cArr2[i2] = cArr[(b >>> 4) & 15];
            cArr2[i2 + 1] = cArr[b & 15];
        }
        return new String(cArr2);
    }

    public static String md5String(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 29702);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (str == null) {
            return null;
        }
        // getBytes uses the platform default charset, so non-ASCII text can produce different
        // digests under different charsets.
        return md5Bytes(str.getBytes());
    }

    public static String md5File(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 29700);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A missing path or a directory gives an empty string; file itself must be non-null.
        if (!file.isFile()) {
            return "";
        }
        BufferedInputStream bufferedInputStream = null;
        try {
            byte[] bArr = new byte[1024];
            MessageDigest instance = MessageDigest.getInstance("MD5");
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            while (true) {
                int read = bufferedInputStream.read(bArr, 0, bArr.length);
                if (read == -1) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            // The finally block closes the stream a second time; under the Closeable contract,
            // closing an already closed stream has no effect.
            bufferedInputStream.close();
            return toHexString(instance.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static String md5Stream(InputStream inputStream) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputStream}, null, changeQuickRedirect, true, 29703);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (inputStream == null) {
            return "";
        }
        try {
            byte[] bArr = new byte[1024];
            MessageDigest instance = MessageDigest.getInstance("MD5");
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            while (true) {
                int read = bufferedInputStream.read(bArr, 0, bArr.length);
                if (read != -1) {
                    instance.update(bArr, 0, read);
                } else {
                    bufferedInputStream.close();
                    return toHexString(instance.digest());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // The caller's stream is closed here whatever the outcome, so it cannot be read again
            // after this call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static String md5ForPath(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 29701);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        File file = new File(str);
        // Files up to 512 KiB (524288 bytes) are hashed in full. A nonexistent path reports length
        // 0 and goes to md5File, which returns an empty string.
        if (file.length() <= 524288) {
            return md5File(file);
        }
        // Large files are identified by a digest of sampled bytes plus size info and name
        byte[] b = FileUtils.readBytes(FileUtils.open(str));
        if (b != null) {
            // The key is the hex digest followed by the decimal getTotalSpace value and then the
            // file name. A null read result makes the method return null.
            return md5Bytes(b) + file.getTotalSpace() + file.getName();
        }
        return null;
    }
}
