/*
 * Turns a base64 image data URI into a Bitmap, returning null for null input, for any other
 * string, and for a payload that fails to decode or is not a supported image.
 */
package com.bytedance.ies.xelement.bytedlottie.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.text.StringsKt;

public final class DataUriDecoder {
    public static final DataUriDecoder instance = new DataUriDecoder();

    public final Bitmap decodeDataUri(String value) {
        Bitmap bitmap = null;
        if (value == null) {
            return null;
        }
        if (StringsKt.startsWith(value, "data:", false) && StringsKt.startsWith(value, "data:image/", false) && StringsKt.contains((CharSequence) value, (CharSequence) ";base64,", false)) {
            try {
                // The ';base64,' check guarantees at least two comma-separated parts, so index 1
                // exists and holds only the text up to the next comma; flag 0 is Base64.DEFAULT.
                String base64Data = StringsKt.split(value, new String[]{","}, false, 0).get(1);
                byte[] bytes = Base64.decode(base64Data, 0);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                // malformed data URI: no bitmap
            }
        }
        return bitmap;
    }
}
