/*
 * Request interceptor that adds an x-tt-trace-log header carrying a sampling marker. It does this
 * only when the request has no such header and trace logging is on in SampleConfigManager. In
 * every other case the request goes on unchanged. Adding the header builds a new Request with a
 * copied header list.
 */
package com.bytedance.apm.ttnet;

import com.bytedance.apm.config.sample.SampleConfigManager;
import com.bytedance.common.utility.ListUtils;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TTNetSampleInterceptor implements Interceptor {

    @Override
    public t intercept(a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        Request request = chain.a();

        // 请求未带 x-tt-trace-log 时，按采样配置补上该 header
        if (ListUtils.isEmpty(request.headers("x-tt-trace-log")) && SampleConfigManager.getInstance().traceLogEnabled) {
            // Full sampling is tested first, so when both full sample and mode 1 hold the value is
            // "01". Both branches need sampleEnabled; with it off, no header is added.
            if (SampleConfigManager.getInstance().isFullSample() && SampleConfigManager.getInstance().sampleEnabled) {
                return chain.a(addTraceHeader(request, "01"));
            } else if (SampleConfigManager.getInstance().sampleMode == 1 && SampleConfigManager.getInstance().sampleEnabled){
                return chain.a(addTraceHeader(request, "02"));
            }
        }

        return chain.a(request);
    }

    private Request addTraceHeader(Request request, String value) {
        List<Header> headers = request.getHeaders();
        // Copying into a new ArrayList leaves the original request's header list untouched.
        List<Header> newHeaders = new ArrayList<>(headers);
        Request.a_2 newBuilder = request.newBuilder();
        newHeaders.add(new Header("x-tt-trace-log", value));

        return newBuilder.a(newHeaders).a();
    }
}
