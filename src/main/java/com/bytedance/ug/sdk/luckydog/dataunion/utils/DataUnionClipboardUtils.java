/*
 * Pulls a value out of clipboard texts that begin and end with the upper-cased key, then decodes
 * the part between them with UnionValueCodec.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.api.UnionValueCodec;

import java.util.List;

public class DataUnionClipboardUtils {

    public static String extractUnionValue2(List<String> clipboardList, String key) {
        DataUnionLogger.info("DataUnionClipboardUtils", "extractUnionValue()");
        if (clipboardList == null || clipboardList.size() <= 0 || TextUtils.isEmpty(key)) {
            DataUnionLogger.info("DataUnionClipboardUtils", "extractUnionValue() array is empty return null;");
            return null;
        }
        // The start and end markers are the same upper-cased key: key "abc" matches "ABCxyzABC"
        // and yields "xyz" before decoding.
        String startKey = key.toUpperCase();
        String endKey = key.toUpperCase();
        // Entries are scanned from the end of the list, so a later matching entry wins over an
        // earlier one.
        for (int i = clipboardList.size() - 1; i >= 0; i--) {
            String content = clipboardList.get(i);
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            // The length check keeps the substring bounds valid. With key "abc", the text "ABC"
            // alone is shorter than 6 characters, so it is skipped instead of matching both
            // markers.
            if (content.length() >= startKey.length() + endKey.length()
                    && content.startsWith(startKey) && content.endsWith(endKey)) {
                String res = content.substring(startKey.length(), content.length() - endKey.length());
                DataUnionLogger.info("DataUnionClipboardUtils", "extractUnionValue() res = " + res);
                // A match with nothing between the markers does not end the search; earlier
                // entries are still tried.
                if (!TextUtils.isEmpty(res)) {
                    return UnionValueCodec.decodeValue(res.getBytes());
                }
            }
        }
        return null;
    }

}
