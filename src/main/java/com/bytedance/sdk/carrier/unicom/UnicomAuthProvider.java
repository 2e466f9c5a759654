/*
 * Adapts the carrier SDK's UniAccountHelper to CarrierAuthBase for one-click login-token and
 * phone-number requests. Each request first answers from the shared token cache when it can.
 * Otherwise it schedules a ready-made timeout result, emits a send event and calls performLogin,
 * which runs helper.login and, on success, fills the cache and delivers a Bundle. The responded
 * flag is reset at the start of each request and set by handleResult; while it is set, a late SDK
 * callback is ignored. Outcomes go both to the AuthCallback and to sendEvent under a matching
 * response event name.
 */
package com.bytedance.sdk.carrier.unicom;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.oneclick.AuthResponseFactory;
import com.bytedance.sdk.oneclick.AuthUtils;
import com.bytedance.sdk.oneclick.ResultHolder;
import com.bytedance.sdk.oneclick.OneClickConfig.UnicomConfig;
import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthExtendedResponse;
import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import org.json.JSONObject;

/**
 * 联通一键登录适配
 *
 */
public class UnicomAuthProvider extends CarrierAuthBase {

    /**
     * Supplies appId and appSecret for helper.init and carrier_app_id for result bundles. When it
     * is null, requests answer with error -3 "sdk_init_error".
     */
    public final UnicomConfig config;
    public final UniAccountHelper helper;
    /**
     * Stays false from the start of a request until handleResult runs; performLogin's listener
     * drops any SDK result that arrives while it is true.
     */
    public boolean responded;

    /**
     * Accepts an AuthRequestData, which phone-number requests use so the event can carry phone and
     * scene, or a bare AuthExtendedResponse. Any other value is ignored, but responded is still
     * set.
     */
    @Override
    public void handleResult(ResultHolder<?> data) {
        responded = true;
        if (data != null && data.callback != null) {
            AuthExtendedResponse rawResponse;
            String phone = null;
            String extra = null;

            if (data.value instanceof AuthRequestData) {
                AuthRequestData requestData = (AuthRequestData) data.value;
                rawResponse = requestData.response;
                phone = requestData.phone;
                extra = requestData.extra;
            } else {
                if (!(data.value instanceof AuthExtendedResponse)) {
                    return;
                }

                rawResponse = (AuthExtendedResponse) data.value;
            }

            if (rawResponse != null) {
                data.callback.onResponse(rawResponse);
                // A scopeCount of 1 selects the phone-number event name; any other value selects
                // the login-token name.
                String event = rawResponse.scopeCount == 1 ?
                        "one_click_number_request_response" :
                        "one_click_login_token_response";

                // The reported duration is the configured timeout for this phone, not a measured
                // elapsed time.
                long duration = getTimeout(phone);
                // Passes false, as the other failure reports in this class do, where success paths
                // pass true.
                JSONObject params = AuthResponseFactory.create(
                        getContext(),
                        false,
                        rawResponse.errorCode,
                        rawResponse.errorMsg,
                        duration,
                        null,
                        "china_unicom",
                        phone,
                        extra,
                        rawResponse.sdkVersion,
                        data.callback);
                sendEvent(event, params);
            }
        }
    }

    /**
     * helper is a shared singleton, initialised with this config's credentials each time a
     * provider is built.
     */
    public UnicomAuthProvider(CarrierAuthHost host, UnicomConfig config) {
        super(host);
        this.config = config;
        helper = UniAccountHelper.getInstance();
        helper.init(getContext(), this.config.appId, this.config.appSecret);
    }

    /**
     * 请求登录 Token (scopeCount 2)
     *
     * @param callback 回调
     */
    @Override
    public void requestLoginToken(int timeout, AuthCallback callback) {
        // Cleared first so that a timeout handled for an earlier request cannot suppress this
        // request's SDK result.
        responded = false;
        if (!checkConfig()) {
            reportFailure("unicom", null, null, timeout, "one_click_login_token_response", 2, callback);
        } else {
            long startTime = System.currentTimeMillis();
            // While busy, the request returns with no callback and no event; unlike
            // requestPhoneNumber, this path never clears busy.
            if (busy) {
                return;
            }
            // Here config is checked after checkConfig, whereas requestPhoneNumber checks it
            // before.
            if (config == null) {
                // sdk 还没有初始化完成
                if (callback != null) {
                    callback.onResponse(AuthResponseFactory.create("-3", "sdk_init_error", "unicom", timeout, 2, null));
                }
                JSONObject jsonObject = AuthResponseFactory.create(getContext(), false, "-3", "sdk_init_error", 0L, null, "china_unicom", null, null, timeout, callback);
                sendEvent("one_click_login_token_response", jsonObject);
                return;
            }
            // An unexpired cached token is delivered without calling the SDK. A true first
            // argument to deliverResult marks a login-token delivery, matching performLogin's
            // choice.
            if (!getTokenCache().isExpired()) {
                Bundle bundle = new Bundle();
                bundle.putString("access_token", getTokenCache().accessToken);
                bundle.putString("net_type", "unicom");
                bundle.putString("carrier_app_id", config.appId);
                deliverResult(true, new ResultHolder(callback, bundle));
                JSONObject jsonObject = AuthResponseFactory.create(getContext(), true, null, null, System.currentTimeMillis() - startTime, null, "china_unicom", null, null, timeout, callback);
                sendEvent("one_click_login_token_response", jsonObject);
                return;
            }

            long authTimeout = getTimeout((String)null);
            // Prebuilt -8 "cu_request_time_out" response, held in the ResultHolder that
            // scheduleTimeout receives with the computed timeout.
            AuthExtendedResponse timeoutResponse = AuthResponseFactory.create("-8", "cu_request_time_out", "unicom", timeout, 3, null);
            scheduleTimeout(authTimeout, new ResultHolder(callback, timeoutResponse));
            JSONObject sendParams = AuthResponseFactory.create(getContext(), "china_unicom", null, null, timeout, callback);
            sendEvent("one_click_login_token_send", sendParams);
            // The caller's timeout argument fills performLogin's sdkVersion slot, which is
            // forwarded into every event and report.
            performLogin("one_click_login_token_response", (int) authTimeout, null, null, timeout, callback);
        }
    }

    /**
     * 请求手机号码 (scopeCount 1)
     *
     * @param callback 回调
     */
    @Override
    public void requestPhoneNumber(String phone, String scene, int timeout, AuthCallback callback) {
        // Resets both flags, so a phone-number request is never blocked by busy.
        responded = false;
        busy = false;
        // Checked before checkConfig, so a null config always yields -3 here.
        if (config == null) {
            // sdk 还没有初始化完成
            if (callback != null) {
                callback.onResponse(AuthResponseFactory.create("-3", "sdk_init_error", "unicom", timeout, 1, null));
            }
            JSONObject jsonObject = AuthResponseFactory.create(getContext(), false, "-3", "sdk_init_error", 0L, null, "china_unicom", phone, scene, timeout, callback);
            sendEvent("one_click_number_request_response", jsonObject);
            return;
        }
        if (!checkConfig()) {
            reportFailure("unicom", phone, scene, timeout, "one_click_number_request_response", 1, callback);
        } else {
            // A cached phone answers at once with security_phone and a duration of 0, skipping the
            // SDK.
            if (!TextUtils.isEmpty(getTokenCache().phone)) {
                // 存在手机号缓存
                Bundle bundle = new Bundle();
                bundle.putString("security_phone", getTokenCache().phone);
                bundle.putString("net_type", "unicom");
                bundle.putString("carrier_app_id", config.appId);
                deliverResult(false, new ResultHolder(callback, bundle));
                JSONObject jsonObject = AuthResponseFactory.create(getContext(), true, null, null, 0L, null, "china_unicom", phone, scene, timeout, callback);
                sendEvent("one_click_number_request_response", jsonObject);
            } else {
                // The SDK is called when canRequest(true) is false or isSupported(timeout) is
                // true; only when canRequest is true and the check fails does fallbackRequest run.
                boolean supported = AuthUtils.isSupported(timeout);
                if (!canRequest(true) || supported) {
                    long authTimeout = getTimeout(phone);
                    AuthRequestData requestData = new UnicomAuthProvider.AuthRequestData();
                    requestData.phone = phone;
                    requestData.extra = scene;
                    // Wrapped in AuthRequestData so that handleResult can put phone and scene into
                    // the timeout event.
                    requestData.response = AuthResponseFactory.create("-8", "cu_request_time_out", "unicom", timeout, 1, null);
                    scheduleTimeout(authTimeout, new ResultHolder(callback, requestData));
                    JSONObject sendParams = AuthResponseFactory.create(getContext(), "china_unicom", phone, scene, timeout, callback);
                    sendEvent("one_click_number_request_send", sendParams);
                    performLogin("one_click_number_request_response", (int) authTimeout, phone, scene, timeout, callback);
                } else {
                    fallbackRequest("unicom", phone, scene, timeout, callback);
                }
            }
        }
    }

    private void performLogin(final String event, int timeout, final String phone, final String scene, final int sdkVersion, final AuthCallback callback) {
        // Start time from which every duration reported by the listener and the catch below is
        // measured.
        final long start = System.currentTimeMillis();

        try {
            helper.login(timeout, new ResultListener() {

                @Override
                public void onResult(String josnStr) {
                    // Once handleResult has run for this request, the late SDK result is dropped
                    // without delivery, reporting or cache update.
                    if (!responded) {
                        finishRequest();
                        // Defaults that stay in place if parsing throws, so such a failure is
                        // reported as -1 "unknown".
                        String code = "-1";
                        String msg = "unknown";
                        JSONObject result = null;
                        long duration = System.currentTimeMillis() - start;

                        boolean isSuccess = false;
                        String logId = "";
                        if (!TextUtils.isEmpty(josnStr)) {
                            try {
                                result = new JSONObject(josnStr);
                                // Success needs resultCode "0" and a resultData object holding
                                // mobile; otherwise the carrier's code, message and traceId are
                                // reported.
                                if ("0".equals(result.optString("resultCode"))) {
                                    JSONObject data = result.optJSONObject("resultData");
                                    if (data != null && data.has("mobile")) {
                                        String phoneNumber = data.optString("mobile");
                                        String token = data.optString("accessCode");
                                        long deadline = 0;

                                        // expires is in seconds and the deadline is set 10 s
                                        // early. Example: expires 60 gives now plus 50000 ms;
                                        // expires of 10 or less leaves the deadline at 0.
                                        int expires = data.optInt("expires");
                                        if (expires > 10) {
                                            deadline = System.currentTimeMillis() + (expires - 10) * 1000;
                                        }

                                        // Caching phone and token lets later requests answer
                                        // through the cache branches without calling the SDK.
                                        getTokenCache().phone = phoneNumber;
                                        getTokenCache().setToken(token, deadline);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("security_phone", phoneNumber);
                                        bundle.putString("access_token", token);
                                        bundle.putString("net_type", "unicom");
                                        bundle.putString("carrier_app_id", config.appId);
                                        bundle.putString("raw_result", josnStr);
                                        // Phone-number requests deliver with false and login-token
                                        // requests with true, as the cache-hit paths do.
                                        deliverResult(!"one_click_number_request_response".equals(event), new ResultHolder(callback, bundle));
                                        JSONObject jsonObject = AuthResponseFactory.create(getContext(), true, null, null, duration, null, "china_unicom", phone, scene, sdkVersion, callback);
                                        sendEvent(event, jsonObject);
                                        isSuccess = true;
                                    } else {
                                        // resultCode "0" without a mobile is still a failure,
                                        // reported with code "0".
                                        code = result.optString("resultCode");
                                        msg = result.optString("resultMsg");
                                        logId = result.optString("traceId");
                                        isSuccess = false;
                                    }
                                } else {
                                    code = result.optString("resultCode");
                                    msg = result.optString("resultMsg");
                                    logId = result.optString("traceId");
                                    isSuccess = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty SDK reply keeps code -1 and is reported as
                            // "invalid_response".
                            msg = "invalid_response";
                            isSuccess = false;
                        }

                        // Scope 1 marks phone-number reports and scope 2 login-token reports,
                        // matching scopeCount in handleResult.
                        if (!isSuccess) {
                            if ("one_click_number_request_response".equals(event)) {
                                reportResult(code, msg, logId, "unicom", phone, scene, sdkVersion, 1, duration, result, callback);
                            } else {
                                reportResult(code, msg, logId, "unicom", phone, scene, sdkVersion, 2, duration, result, callback);
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            // A synchronous failure of helper.login is reported with the exception's message and
            // no log id, without checking responded.
            if ("one_click_number_request_response".equals(event)) {
                reportResult("-1", e.getMessage(), null, "unicom", phone, scene, sdkVersion, 1, System.currentTimeMillis() - start, null, callback);
            } else {
                reportResult("-1", e.getMessage(), null, "unicom", phone, scene, sdkVersion, 2, System.currentTimeMillis() - start, null, callback);
            }
        }

    }

    /**
     * Names this provider's configuration key; UnsupportedCarrierAuth returns null here.
     */
    @Override
    public String getConfigKey() {
        return "cu_config";
    }

    /**
     * Carries a timeout response along with the request's phone and scene. Its private constructor
     * means it is created only inside this provider.
     */
    public static class AuthRequestData {

        public AuthExtendedResponse response;
        public String phone;
        public String extra;

        private AuthRequestData() {

        }
    }
}
