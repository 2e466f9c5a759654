/*
 * Adapts the HTTP client contract onto NetRequestHelper. It turns each caller's extra map into a
 * fresh timeout config object and forwards the call. It also maps exception types to fixed result
 * codes and extracts HTTP status codes from failures.
 */
package com.ss.android.bytedcert.adapter.network;

import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpRequestException;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.HttpStatusException;
import com.ss.android.bytedcert.contract.HttpClient;

import java.util.Map;

public class NetWorkAdapter implements HttpClient {
    /**
     * HttpResponseException is checked first, so an exception matching both types gives 105.
     * Exceptions of neither type, and null, give 0.
     */
    @Override
    public int checkResponseException(Throwable exception) {
        if (exception instanceof HttpResponseException) {
            return 105;
        }
        if (exception instanceof HttpRequestException) {
            return -106;
        }
        return 0;


    }

    /**
     * Only the two exception types that carry a status code are read; anything else, including
     * null, returns 0.
     */
    @Override
    public int getExceptionStatusCode(Throwable exception) {
        if (exception instanceof HttpResponseException) {
            return ((HttpResponseException) exception).getStatusCode();
        }
        if (exception instanceof HttpStatusException) {
            return ((HttpStatusException) exception).getStatusCode();
        }
        return 0;
    }

    /**
     * Only keys that are present are copied, so a map holding only "timeout_read" changes that one
     * field and leaves the others at the new object's defaults. Each value must be a Long; an
     * Integer would throw ClassCastException.
     */
    private com.bytedance.ttnet.d.d_2 toTimeoutConfig(Map<String, Object> extra) {
        com.bytedance.ttnet.d.d_2 timeout = new com.bytedance.ttnet.d.d_2();
        if (extra != null) {
            if (extra.containsKey("timeout_connect")) {
                timeout.timeout_connect = (Long) extra.get("timeout_connect");
            }
            if (extra.containsKey("timeout_read")) {
                timeout.timeout_read = (Long) extra.get("timeout_read");
            }
            if (extra.containsKey("timeout_write")) {
                timeout.timeout_write = (Long) extra.get("timeout_write");
            }
        }
        return timeout;
    }

    /**
     * Passes -1 as the multipart limit. This method takes no extra map, so uploads get no timeout
     * config.
     */
    @Override
    public String executePostFile(String url, Map<String, String> header, Map<String, Pair<String, byte[]>> files) {
        return NetRequestHelper.uploadMultiPart(-1, url, header, files);
    }

    @Override
    public String executeGet(String url, Map<String, String> header, Map<String, String> param, Map<String, Object> extra) {
        return NetRequestHelper.getRequest(url, header, param, toTimeoutConfig(extra));
    }

    @Override
    public String executePost(String url, Map<String, String> header, String body, Map<String, Object> extra) {
        return NetRequestHelper.postString(url, header, body, toTimeoutConfig(extra));
    }

    /**
     * Calling executePost with a literal null as the third argument does not compile, because it
     * is ambiguous between this overload and the String-body one.
     */
    @Override
    public String executePost(String url, Map<String, String> header, Map<String, String> form, Map<String, Object> extra) {
        return NetRequestHelper.postForm(url, header, form, toTimeoutConfig(extra));
    }

}
