package com.bytedance.hotfix.runtime.security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Checks that a patch file is a signed jar whose every entry is signed with the given public key
 * (the Base64 form of its X.509 encoding). A missing key, an unsigned entry or a broken file
 * fails the check.
 */
public class SignatureVerifier {

    public boolean verify(String publicKey, File patchFile) {
        if (TextUtils.isEmpty(publicKey) || patchFile == null || !patchFile.isFile()) {
            return false;
        }
        String expected = publicKey.trim();
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(patchFile, true);
            boolean signedEntry = false;
            byte[] buffer = new byte[8192];
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // An entry's certificates are known only once it has been read to the end.
                InputStream in = jarFile.getInputStream(entry);
                try {
                    while (in.read(buffer) != -1) {
                        // read through
                    }
                } finally {
                    in.close();
                }
                if (!signedWith(entry.getCertificates(), expected)) {
                    return false;
                }
                signedEntry = true;
            }
            return signedEntry;
        } catch (Exception e) {
            return false;
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (Exception ignored) {
                    // the result is known already
                }
            }
        }
    }

    private boolean signedWith(Certificate[] certificates, String expected) {
        if (certificates == null) {
            return false;
        }
        for (Certificate certificate : certificates) {
            String key = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
            if (expected.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
