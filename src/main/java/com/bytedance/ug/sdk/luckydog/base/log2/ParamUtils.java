/*
 * Small string helpers for URL queries: encoding single values, joining name/value pairs into a
 * query string, and rewriting the value of a parameter that already exists.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamUtils {

    public static String urlEncode(String value, String encoding) {
        try {
            // A null encoding falls back to ISO-8859-1. An unsupported encoding name makes the
            // method return null instead of throwing.
            return URLEncoder.encode(value, encoding != null ? encoding : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    public static String buildQueryString(List<Pair<String, String>> params, String encoding) {
        String value;
        StringBuilder stringBuilder = new StringBuilder();
        for (Pair<String, String> pair : params) {
            String encodedName = urlEncode(pair.first, encoding);
            // A null value yields an empty string after '=', so [(a,1),(b,null)] gives a=1&b=. The
            // '&' is added only before the second and later pairs.
            String encodedValue = (pair.second != null) ? urlEncode(pair.second, encoding) : "";
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(encodedName);
            stringBuilder.append("=");
            stringBuilder.append(encodedValue);
        }
        value = stringBuilder.toString();
        return value;
    }

    /**
     * 替换URL上的query参数
     *
     * @param url   URL
     * @param key   param key
     * @param param param value
     * @return 返回替换后的url
     */
    public static String replaceQueryParam(String url, String key, String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        // Matches key= at the start of the string or after ? or &, up to the next &, and replaces
        // every such match. The key is quoted as a literal and the replacement is quoted, so $ or
        // \ in param stay literal. For p?a=1&b=2 with key b and param 3, the result is p?a=1&b=3.
        // An absent key leaves url unchanged, and param is not encoded.
        return url.replaceAll("(^|[?&])" + Pattern.quote(key) + "=[^&]*",
                "$1" + Matcher.quoteReplacement(key + "=" + param));
    }

    public static String identity(String input) {
        return input;
    }
}
