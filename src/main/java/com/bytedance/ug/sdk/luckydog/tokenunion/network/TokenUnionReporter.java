package com.bytedance.ug.sdk.luckydog.tokenunion.network;

import com.bytedance.ug.sdk.luckydog.tokenunion.helper.TokenUnionCommonStore;

import java.util.Map;

/**
 * Puts the token union's common params (act_token, act_common) into a request's params. Empty
 * values are left out.
 */
public class TokenUnionReporter {
    public static void report(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> e : TokenUnionCommonStore.getInstance().buildCommonParams().entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                params.put(e.getKey(), e.getValue());
            }
        }
    }
}
