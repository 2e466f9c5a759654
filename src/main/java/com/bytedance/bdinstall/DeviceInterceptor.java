/*
 * Adds device-register headers to outgoing requests whose URL the filter accepts, and passes every
 * other request on unchanged. A matching request gets a copy of its header list, with each usable
 * entry from DeviceRegisterManager.getRequestHeaders() appended.
 */
package com.bytedance.bdinstall;

import android.text.TextUtils;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceInterceptor implements Interceptor {
    /**
     * Must be non-null, since intercept calls it for every request. A MalformedURLException from
     * matches propagates out of intercept as an IOException subtype.
     */
    public final UrlFilter urlFilter;

    public DeviceInterceptor(final UrlFilter filter) {
        urlFilter = filter;
    }

    @Override
    public t intercept(Interceptor.a_3 c)
            throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        Request req = c.a();
        List<Header> headers = req.getHeaders();
        // Copying into a new ArrayList keeps the appends below out of the request's own header
        // list.
        List<Header> newHeaders = new ArrayList<Header>(headers);

        if (urlFilter.matches(req.getUrl())) {
            // Append the headers supplied by the device register
            final Map<String, String> map = DeviceRegisterManager.getRequestHeaders();
            if (map != null && !map.isEmpty()) {
                for (final Map.Entry<String, String> entry : map.entrySet()) {
                    // Entries with a null or empty key or a null value are skipped, but an empty
                    // value is still sent. Appending never replaces, so a same-named header
                    // already on the request stays.
                    if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
                        if (entry.getValue() != null) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            newHeaders.add(new Header(key, value));
                        }
                    }
                }
            }

            return c.a(req.newBuilder().a(newHeaders).a());
        }

        return c.a(req);
    }

    public interface UrlFilter {
        boolean matches(String url) throws MalformedURLException;
    }
}
