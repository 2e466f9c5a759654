/*
 * Declares the network operations offered to app code as an IBdpService: creating a WebSocket
 * client, sending a prebuilt BdpNetRequest, and GET or POST shortcuts taking a URL, a query map
 * and, for POST, either a form map or a JSON body. Each request operation comes in two forms, one
 * returning the BdpNetResponse and one returning void and passing a BdpNetCallback.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetCallback;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;

import java.util.Map;

import org.json.JSONObject;

public interface BdpAppNetService extends IBdpService {
    BdpWsClient createWsClient(BdpWsClient.Params params);

    /**
     * Returns the response to the caller; the overload below takes a callback and returns nothing.
     */
    BdpNetResponse request(Context context, BdpNetRequest bdpNetRequest);
    void request(Context context, BdpNetRequest bdpNetRequest, BdpNetCallback callback);

    BdpNetResponse get(Context context, String url, Map<String, String> query);
    void get(Context context,String url, Map<String, String> query, BdpNetCallback callback);
    BdpNetResponse post(Context context, String url, Map<String, String> query, Map<String, String> form);
    BdpNetResponse post(Context context, String url, Map<String, String> query, JSONObject body);
    void post(Context context, String url, Map<String, String> query, Map<String, String> form, BdpNetCallback callback);
    void post(Context context, String url, Map<String, String> query, JSONObject body, BdpNetCallback callback);
}
