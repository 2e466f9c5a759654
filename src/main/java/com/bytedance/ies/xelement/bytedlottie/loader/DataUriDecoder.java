package com.bytedance.ies.xelement.bytedlottie.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.l.p;

public final class DataUriDecoder {
    public static final DataUriDecoder instance = new DataUriDecoder();

    /**
     * Returns null for null input, values failing the prefix checks, or any decoding failure.
     */
    public final Bitmap decodeDataUri(String value) {
        Bitmap bitmap = null;
        if (value == null) {
            return null;
        }
        if (p.b(value, "data:", false, 2, (Object) null) && p.b(value, "data:image/", false, 2, (Object) null) && p.c((CharSequence) value, (CharSequence) ";base64,", false, 2, (Object) null)) {
            try {
                String base64Data = (String) p.b(value, new String[]{","}, false, 0, 6, null).get(1);
                // Flag 0 is Base64.DEFAULT; malformed input throws and is caught below.
                byte[] bytes = Base64.decode(base64Data, 0);
                // BitmapFactory returns null for bytes it cannot decode.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                // malformed data URI: no bitmap
            }
        }
        return bitmap;
    }
}
