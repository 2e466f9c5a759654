package com.bytedance.bdp.bdpbase.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The one-time AES key and iv of a sensitive request, and the decryption of its answer.
 */
public final class SafetyUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private SafetyUtil() {
    }

    /** 16 random letters and digits: an AES-128 key or iv. */
    public static String genRandomString() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** AES/CBC decryption of Base64 text; null when it can't be decrypted. */
    public static String AESDecrypt(String key, String iv, String content) {
        if (key == null || iv == null || content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset utf8 = Charset.forName("UTF-8");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(utf8), "AES"), new IvParameterSpec(iv.getBytes(utf8)));
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), utf8);
        } catch (Exception e) {
            return null;
        }
    }
}
