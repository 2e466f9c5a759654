package com.ralvotix.proxyserver.util;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Cache file names: the MD5 of a media key, in 32 hex digits (as ProxyServer names its files).
 */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static String toFileName(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
