package com.bytedance.ug.sdk.luckydog.tokenunion.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;

/**
 * boe地址转换
 */
public class BoeUrlUtils {
    /**
     * 构建boe地址
     */
    public static String toBoeUrl(String urlStr) {
        if (!UnionConfigManager.getInstance().autoPaste) {
            return urlStr;
        }

        try {
            if (TextUtils.isEmpty(urlStr)) {
                // Null or empty input gives null only when the flag is on.
                return null;
            }

            Uri uri = Uri.parse(urlStr.trim());

            Uri.Builder builder = new Uri.Builder();
            builder.scheme("http");
            builder.encodedPath(uri.getEncodedPath());
            builder.encodedAuthority("boe.i.service.example");
            builder.encodedQuery(uri.getEncodedQuery());

            urlStr = builder.build().toString();
        } catch (Throwable e) {
        }
        // If parsing or building throws, the original string is returned unchanged.
        return urlStr;
    }
}
