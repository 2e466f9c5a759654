/*
 * Builds a luckydog_check_token_params event from the request type, the path and three values
 * taken from params, and sends it through the union store's trackEvent; only the type and path
 * reach the log.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.utils;

import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionStore;

import java.util.Map;

import org.json.JSONObject;

/**
 * 事件打点
 */

public class TokenUnionEventUtils {


	public static void reportCheckTokenParams(String type, String path, Map<String, String> params) {
		if (params == null) {
			return;
		}
		JSONObject params2 = new JSONObject();
		try {
			params2.put("luckydog_type", type);
			params2.put("luckydog_path", path);
			// A key missing from params yields null, and JSONObject.put with a null value removes
			// the key, so the event then lacks that field.
			params2.put("luckydog_base", params.get("luckydog_base"));
			params2.put("luckydog_data", params.get("luckydog_data"));
			params2.put("luckydog_token", params.get("luckydog_token"));

			// 日志中不输出token等参数值
			TokenUnionLogger.logWarn("TokenUnionEventUtils", "luckydog_check_token_params: type = " + type + ", path = " + path);

			TokenUnionStore.getInstance().trackEvent("luckydog_check_token_params", params2);
		} catch (Throwable e) {
			// Any failure while building or tracking is logged as a warning, and the event is
			// dropped.
			TokenUnionLogger.logWarn("TokenUnionEventUtils", e.getLocalizedMessage());
		}
	}
}
