/*
 * Reads a string by key from the private preferences file "sp_luckydog_union"; an empty key, or a
 * key with no entry, returns null.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.api;

import android.content.Context;
import android.text.TextUtils;

public class UnionStorage {

    public static String readLocalValue(Context applicationContext, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return applicationContext.getSharedPreferences("sp_luckydog_union", Context.MODE_PRIVATE)
                .getString(key, null);
    }

}
