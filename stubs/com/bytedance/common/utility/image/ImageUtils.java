// Stand-in for the maker's common utility library (image helpers): recognises a GIF by its header.
package com.bytedance.common.utility.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** True when the file starts with the GIF signature "GIF87a" or "GIF89a". */
    public static boolean isGif(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) != header.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        String signature = new String(header, java.nio.charset.StandardCharsets.US_ASCII);
        return "GIF87a".equals(signature) || "GIF89a".equals(signature);
    }
}
