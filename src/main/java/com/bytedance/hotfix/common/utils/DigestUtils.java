/*
 * Computes MD5 over a string's UTF-8 bytes or over a file's content read in chunks; both paths
 * share md5() and hex(), which turns the 16 digest bytes into 32 lower-case hex characters.
 */
package com.bytedance.hotfix.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests, as lower-case hex, of the hotfix runtime's files and keys.
 */
public final class DigestUtils {
    private DigestUtils() {
    }

    public static String md5Hex(String text) {
        MessageDigest digest = md5();
        return hex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5Hex(File file) throws IOException {
        MessageDigest digest = md5();
        // The stream is closed in finally, so a read that throws IOException does not leave the
        // file open, and the exception still reaches the caller.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return hex(digest.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // every Java runtime has MD5
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first; masking with 0xf drops the sign bits,
            // so byte -1 (0xff) becomes "ff" rather than a negative digit.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
