/*
 * Implements the app network service by handing every call to the BdpNetworkService looked up from
 * the BdpManager singleton on each call. The GET and POST shortcuts only build a BdpNetRequest
 * with method, URL and query map, add a body where needed, and pass it to one of the two request
 * methods. Returning overloads give back the response, and callback overloads return void and pass
 * the callback on. Form POSTs encode their map into an application/x-www-form-urlencoded string,
 * while JSON POSTs send the object's text.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetCallback;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class BdpAppNetServiceImpl implements BdpAppNetService {

    @Override
    public BdpWsClient createWsClient(BdpWsClient.Params params) {
        // No socket handling happens here; the params go unchanged to BdpNetworkService.
        return BdpManager.getInst().getService(BdpNetworkService.class).createWsClient(params);
    }

    /**
     * Decoding before encoding keeps a value that is already percent-encoded from being encoded
     * twice: "a%20b" decodes to "a b" and encodes to "a+b", the same result as the raw "a b".
     */
    private String encodeFormValue(String value) {
        String result;
        try {
            String decoded;
            try {
                decoded = URLDecoder.decode(value, kotlin.text.Charsets.UTF_8.name());
            } catch (IllegalArgumentException e) {
                // Not encoded yet, for example "100%": it is encoded as it is.
                decoded = value;
            }
            result = URLEncoder.encode(decoded, kotlin.text.Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            BdpManager.getInst().getService(BdpLogService.class).e("BdpAppNetServiceImpl", "encode post k,v error");
            return value;
        }
        return result;
    }

    /**
     * Joins the form entries as key=value pairs separated by "&", in the map's own iteration
     * order; for {a:"1", b:"x y"} this gives "a=1&b=x+y". A null form yields an empty string, so
     * the POST is sent with an empty body rather than failing.
     */
    private String buildFormBody(Map<String, String> form) {
        if (form == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            // Adds "&" only before the second and later pairs, so the body has no leading or
            // trailing separator.
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(encodeFormValue(entry.getKey()));
            stringBuilder.append('=');
            stringBuilder.append(encodeFormValue(entry.getValue()));
        }
        return stringBuilder.toString();
    }

    @Override
    public BdpNetResponse request(Context context, BdpNetRequest bdpNetRequest) {
        // Every other request method here goes through this one or its callback overload.
        return BdpManager.getInst().getService(BdpNetworkService.class).request(context, bdpNetRequest);
    }

    @Override
    public void request(Context context, BdpNetRequest bdpNetRequest, BdpNetCallback callback) {
        BdpManager.getInst().getService(BdpNetworkService.class).request(context, bdpNetRequest, callback);
    }

    @Override
    public BdpNetResponse get(Context context, String url, Map<String, String> query) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("GET");
        request.setUrl(url);
        request.setQueryParams(query);
        return request(context, request);
    }

    @Override
    public void get(Context context, String url, Map<String, String> query, BdpNetCallback callback) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("GET");
        request.setUrl(url);
        request.setQueryParams(query);
        request(context, request, callback);
    }

    @Override
    public BdpNetResponse post(Context context, String url, Map<String, String> query,
                               Map<String, String> form) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setQueryParams(query);
        // The header matches the encoding produced by buildFormBody; the JSON overloads do not add
        // a Content-Type header in this class.
        request.headers.put("Content-Type", "application/x-www-form-urlencoded");
        // The encoded form is ASCII, so its bytes are the same in any ASCII-compatible default
        // charset.
        request.setBody(buildFormBody(form).getBytes());
        return request(context, request);
    }

    @Override
    public BdpNetResponse post(Context context, String url, Map<String, String> query,
                               JSONObject body) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setQueryParams(query);
        // A null body is sent as the text of an empty JSON object, "{}", so the request always
        // carries a body.
        if (body == null) {
            request.setBody(new JSONObject().toString().getBytes());
        } else {
            request.setBody(body.toString().getBytes());
        }
        return request(context, request);
    }

    @Override
    public void post(Context context, String url, Map<String, String> query, Map<String, String> form, BdpNetCallback callback) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setQueryParams(query);
        request.headers.put("Content-Type", "application/x-www-form-urlencoded");
        request.setBody(buildFormBody(form).getBytes());
        // Same steps as the returning form POST above, but the result goes to the callback instead
        // of being returned.
        request(context, request, callback);
    }

    @Override
    public void post(Context context, String url, Map<String, String> query, JSONObject body, BdpNetCallback callback) {
        BdpNetRequest request = new BdpNetRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setQueryParams(query);
        if (body == null) {
            request.setBody(new JSONObject().toString().getBytes());
        } else {
            request.setBody(body.toString().getBytes());
        }
        // Same null handling as the returning JSON POST, with the callback passed through to
        // request.
        request(context, request, callback);
    }
}
