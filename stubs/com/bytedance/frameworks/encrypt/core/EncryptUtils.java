package com.bytedance.frameworks.encrypt.core;

/**
 * Stands for the maker's native request-encryption library: its Java entry point. The method is
 * bound by that library when it is loaded; only the entry point the callers use is declared.
 */
public class EncryptUtils {
    public static native byte[] encrypt(byte[] data, int size);
}
