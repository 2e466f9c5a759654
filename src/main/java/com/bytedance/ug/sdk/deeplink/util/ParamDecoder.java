package com.bytedance.ug.sdk.deeplink.util;

import android.net.Uri;

/**
 * Takes the link out of a clipboard text marked with a key: the key prefix is dropped and the rest
 * URL-decoded. A text without the key is returned as it is.
 */
public final class ParamDecoder {
    private ParamDecoder() {
    }

    public static String decode(String text, String key) {
        if (text == null || key == null || !text.startsWith(key)) {
            return text;
        }
        return Uri.decode(text.substring(key.length()));
    }
}
