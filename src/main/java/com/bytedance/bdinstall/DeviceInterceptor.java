package com.bytedance.bdinstall;

import android.text.TextUtils;

import com.bytedance.retrofit2.a.a_2;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.b_2;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds the device-register request headers to requests whose URL the filter accepts.
 */
public class DeviceInterceptor implements a_2 {
    public final UrlFilter urlFilter;

    public DeviceInterceptor(final UrlFilter filter) {
        urlFilter = filter;
    }

    @Override
    public t intercept(a_2.a_3 c)
            throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        Request req = c.a();
        List<b_2> headers = req.getHeaders();
        // The copy leaves the original header list as it was. New headers are appended, so a name
        // already present appears twice.
        List<b_2> newHeaders = new ArrayList<b_2>(headers);

        // A MalformedURLException from the filter escapes through the declared IOException.
        if (urlFilter.matches(req.getUrl())) {
            // Append the headers supplied by the device register
            final Map<String, String> map = DeviceRegisterManager.getRequestHeaders();
            if (map != null && !map.isEmpty()) {
                for (final Map.Entry<String, String> entry : map.entrySet()) {
                    // Entries with a null or empty key, or a null value, are skipped; an empty
                    // value is kept.
                    if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
                        if (entry.getValue() != null) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            newHeaders.add(new b_2(key, value));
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
