// Stand-in for the maker's common utility SDK: the short-named digest helper (MD5 as lower-case
// hex, of a string's UTF-8 bytes or of a file's content).
package com.bytedance.common.utility;

import java.io.File;

public final class e {
    private e() {
    }

    /** The MD5 of the text, or null for null. */
    public static String b(String text) {
        return HashUtils.hash(text);
    }

    /** The MD5 of the file's content, or null when it cannot be read. */
    public static String a(File file) {
        return DigestUtils.md5Hex(file);
    }
}
