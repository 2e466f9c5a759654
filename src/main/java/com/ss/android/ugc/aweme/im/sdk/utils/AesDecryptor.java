package com.ss.android.ugc.aweme.im.sdk.utils;

import java.io.InputStream;
import java.security.GeneralSecurityException;

/**
 * Decrypts the IM's encrypted media files before FileUtils copies them out. The key belongs to the
 * IM SDK, and nothing in the tree holds it or writes such files; no key is made here, so every call
 * fails, which FileUtils's callers turn into false.
 */
final class AesDecryptor {
    private AesDecryptor() {
    }

    static byte[] decrypt(InputStream inputStream) throws GeneralSecurityException {
        throw new GeneralSecurityException("the IM media key is not available");
    }
}
