/*
 * Network interceptor for token-union requests. When the token union is enabled and the request
 * filter accepts a request, it adds common parameters to the URL, sends the new request down the
 * chain, and reads a successful byte-array body as a string. If that body is JSON with an
 * act_common object, the object is handed to the common store. Null requests, requests made before
 * enabling and requests the filter rejects pass through unchanged.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.keep;

import android.text.TextUtils;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.t;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenInterceptor;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.network.RequestFilter;
import com.bytedance.ug.sdk.luckydog.tokenunion.network.UrlParamsBuilder;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.TokenUnionCommonStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenUnionLogger;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;

import org.json.JSONObject;

/**
 * token拉取回来的时候保持，act_common需要保存到act_common
 */
public class TokenUnionImpl implements TokenInterceptor {

	/**
	 * 保存配置信息，invalid_key
	 *
	 * @param responseStr 整个返回的内容
	 */
	private synchronized void handleResponse(String responseStr) {
		JSONObject actCommonDataJSON = null;
		if (TextUtils.isEmpty(responseStr)) {
			return;
		}
		try {
			// A body that is not JSON or has no act_common object ends here, so parsing trouble
			// never changes the response that intercept returns.
			JSONObject jsonObject = new JSONObject(responseStr);
			actCommonDataJSON = jsonObject.optJSONObject("act_common");
			if (actCommonDataJSON == null) {
				return;
			}
		} catch (Exception e) {
			TokenUnionLogger.logWarn("TokenUnionImpl", e.getLocalizedMessage());
			return;
		}
		// The method is synchronized on this interceptor, so concurrent responses update the
		// common data one at a time.
		TokenUnionCommonStore.getInstance().updateCommonData(actCommonDataJSON);
	}

	@Override
	public t intercept(Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {

		Request oldRequest = chain.a();
		if (oldRequest == null) {
			return chain.a(oldRequest);
		}

		if (!TokenUnionStore.getInstance().enabled) {
			return chain.a(oldRequest); // 没有初始化，走原版的
		}

		if (!RequestFilter.shouldIntercept(oldRequest)) {
			return chain.a(oldRequest); // 不需要外部处理，走原版的
		}

		// 开始拼接新的请求
		String requestUrl = UrlParamsBuilder.appendCommonParams(oldRequest.getUrl());
		TokenUnionLogger.logInfo("TokenUnionImpl", "intercept() called； 拦截成功；添加公参后url = " + requestUrl);
		// Copies the old request with only the URL replaced by the one carrying the common
		// parameters.
		Request newRequest = oldRequest.newBuilder().a(requestUrl).a();

		t response = chain.a(newRequest);
		String bodyStr = "";
		// Only a non-null response with a body that reports success is read; otherwise bodyStr
		// stays empty and handleResponse returns at once.
		if ((response != null) && (response.a != null) && response.c()) { // 返回成功
			try {
				TypedInput obj = response.a.e;
				// Only byte-array bodies are decoded, using the platform default charset; any
				// other body type is logged and left unread.
				if (obj instanceof TypedByteArray) {
					TypedByteArray to = (TypedByteArray) obj;
					if (to != null) {
						byte[] data = to.getBytes();
						bodyStr = new String(data);
					}
				} else {
					TokenUnionLogger.logError("TokenUnionImpl", "intercept() 不是TypedByteArray类型，没发解析 name = " + obj.getClass().getName() + " url = " + newRequest.getPath());
				}
			} catch (Throwable e) {
				TokenUnionLogger.logError("TokenUnionImpl", "intercept() body转化成string异常了: body类型为：" + response.b.getClass().getName() + " url = " + newRequest.getPath() + ", e: " + e.getLocalizedMessage());
			}
		}

		// Runs even when no body was read, and the response is returned as received whatever
		// handleResponse finds.
		handleResponse(bodyStr);
		return response;
	}

}
