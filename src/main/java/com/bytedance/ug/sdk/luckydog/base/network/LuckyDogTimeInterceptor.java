/*
 * Stamps requests on lucky-cat paths with the client's wall-clock time and feeds the response's
 * server timestamp into `TimeManager`. It also saves any `X-Bdn-Env` value from the response
 * through `LocalSettingsHelper`. `LuckyDogCookieInterceptor` reads that value back and sends it as
 * the `X-Bdn-Env` request header. All other paths are forwarded untouched.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.os.SystemClock;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.t;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LuckyDogTimeInterceptor implements Interceptor {

    @Override
    public t intercept(Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        Request request = chain.a();
        if (request == null) {
            return chain.a(null);
        }
        if (ApiPathUtils.isLuckyCatPath(request.getPath())) {
            // `elapsedRealtime` is captured before the call. Together with the server timestamp,
            // it lets `TimeManager` relate server time to a clock that changes to the device wall
            // clock do not affect.
            long requestTimeMs = SystemClock.elapsedRealtime();
            List<Header> timedHeader = buildTimestampHeaders(request);
            Request timedRequest = request.newBuilder().a(timedHeader).a();
            t response = chain.a(timedRequest);
            recordResponseTime(response, requestTimeMs);
            return response;
        } else {
            return chain.a(request);
        }
    }

    /**
     * Copies the existing headers, tolerating a null list, and appends the client timestamp in
     * epoch milliseconds.
     */
    private List<Header> buildTimestampHeaders(Request request) {
        List<Header> newHeaders = new ArrayList<>();
        if (request.getHeaders() != null) {
            newHeaders.addAll(request.getHeaders());
        }
        long currentTimeMs = System.currentTimeMillis();
        String currentTimeMsStr = String.valueOf(currentTimeMs);
        newHeaders.add(new Header("X-Bdn-Client-Timestamp", currentTimeMsStr));
        return newHeaders;
    }

    /**
     * Server time stays 0 when there is no timestamp header, and 0 is still passed to
     * `updateServerTime`. A malformed timestamp, or a null response, throws and is caught. That
     * skips the update and any env header not yet reached in the loop, and it is logged only when
     * debug logging is on.
     */
    private void recordResponseTime(t res, long requestTime) {
        try {
            List<Header> serverHeaders = res.b();
            if (serverHeaders == null) {
                return;
            }
            long serverTime = 0;
            for (Header header : serverHeaders) {
                if (header == null) {
                    continue;
                }
                // If several timestamp headers are present, the last one parsed wins.
                if ("X-Bdn-Timestamp".equalsIgnoreCase(header.a)) {
                    serverTime = Long.parseLong(header.b);
                } else if ("X-Bdn-Env".equalsIgnoreCase(header.a)) {
                    LocalSettingsHelper.setBdnEnv(header.b);
                }
            }
            TimeManager.getInstance().updateServerTime(serverTime, requestTime);
        } catch (Throwable th) {
            if (LuckyDogLogger.isDebugEnabled()) {
                LuckyDogLogger.error("LuckyDogTimeInterceptor", "time manager:" + th.getLocalizedMessage());
            }
        }
    }
}
