/*
 * Wraps javax.crypto AES for string data. encryptToBase64 runs encryptEcbBytes and then
 * Base64-encodes the result; decryptFromBase64 Base64-decodes and then runs decryptEcb, so with
 * the same key each pair undoes the other. decryptCbc works on raw bytes with an IV supplied by
 * the caller. The key string's bytes are used directly as the AES key, so their length must be 16,
 * 24 or 32; any other length makes cipher.init throw into the catch. Failures are printed instead
 * of thrown, and callers get an empty string or null back.
 */
package com.bytedance.location.sdk.module.util;

import android.util.Base64;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用AES加密算法加密字符串, 并使用Base64处理为可以移植、保存等操作的一段文本.
 */
public class AesUtil {
    /**
     * 通过AES-ECB/PKCS5Padding模式加密字符串, 再将字节数组处理为Base64字符串.
     *
     * @param sSrc   源字符串
     * @param sKey16 密钥
     * @return Base64字符串
     */
    public static String encryptToBase64(String sSrc, String sKey16) {
        byte[] encryptedBytes = encryptEcbBytes(sSrc, sKey16);

        // PKCS5 padding turns even empty input into one 16-byte block, so reaching this branch
        // means encryption failed.
        if (encryptedBytes == null || encryptedBytes.length == 0)
            return "";

        // Base64.DEFAULT wraps lines and adds a trailing newline, and decoding with DEFAULT in
        // decryptFromBase64 accepts them.
        byte[] base64bytes = Base64.encode(encryptedBytes, Base64.DEFAULT);
        String base64Str = new String(base64bytes);

        return base64Str;
    }

    /**
     * 将字符串转换为Base64格式, 再通过AES-ECB/PKCS5Padding模式解密.
     *
     * @param base64Str 加密之后的字符串
     * @param sKey16    密钥
     * @return 原始字符串
     */
    public static String decryptFromBase64(String base64Str, String sKey16) {
        byte[] decoded = null;

        try {
            // Malformed Base64 throws IllegalArgumentException, and a null base64Str throws
            // NullPointerException from getBytes. Both are caught, leaving decoded null so the
            // method returns "".
            decoded = Base64.decode(base64Str.getBytes(), Base64.DEFAULT);
        } catch ( Exception e) {
            e.printStackTrace();
        }

        if (decoded != null)
            return decryptEcb(decoded, sKey16);
        else
            return "";


    }

    /**
     * 通过AES-ECB/PKCS5Padding模式解密字节数组为字符串.
     *
     * @param encryptBytes 被加密的字符串对应的字节数组
     * @param sKey16       密钥字符串
     * @return 原字符串
     */
    public static String decryptEcb(byte[] encryptBytes, String sKey16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // getBytes and new String below use the platform default charset, so the key and text
            // must be encoded the same way on both sides.
            byte[] raw = sKey16.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // A wrong key or damaged data typically fails the padding check with
            // BadPaddingException, and the catch then returns "".
            byte[] orignal = cipher.doFinal(encryptBytes);
            String originalString = new String(orignal);
            return originalString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 通过AES-ECB/PKCS5Padding模式加密字符串, 并转换为字节数组.
     *
     * @param sSrc   源字符串
     * @param sKey16 密钥
     * @return 加密之后得到的字节数组
     */
    public static byte[] encryptEcbBytes(String sSrc, String sKey16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] raw = sKey16.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // The plaintext is turned into bytes with the default charset, which decryptEcb
            // reverses with new String.
            byte[] encrypted = cipher.doFinal(sSrc.getBytes());
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptCbc(byte[] encryptData, String sKey16, String iv) {

        Cipher cipher;
        try {

            // The IV bytes must be 16 long; any other length makes algoParams.init or cipher.init
            // throw, which lands in the catch and returns null.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec k = new SecretKeySpec(sKey16.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            AlgorithmParameters algoParams = AlgorithmParameters
                .getInstance("AES");

            algoParams.init(ivSpec);
            cipher.init(Cipher.DECRYPT_MODE, k, algoParams);

            return cipher.doFinal(encryptData);

        } catch (NoSuchAlgorithmException |
            NoSuchPaddingException |
            InvalidAlgorithmParameterException |
            InvalidKeyException |
            BadPaddingException |
            IllegalBlockSizeException |
            InvalidParameterSpecException e) {
            // Only the listed checked exceptions are caught. A null key or iv throws
            // NullPointerException out of this method.
            e.printStackTrace();
        }
        return null;
    }

}
