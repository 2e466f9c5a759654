/*
 * Implements the ad request methods by forwarding each to one INetwork.NetworkClient obtained from
 * NetworkDelegate when the object is built. Every request built here sets NetworkOptions.encrypted
 * to true. A null url returns an empty string or empty byte array without any network call. The
 * four methods cover a text fetch with headers, a byte POST with headers, a text POST with
 * headers, and a text POST whose only header is Content-Type.
 */
package com.ss.android.ugc.sicily.applog.impl;

import com.bytedance.bdinstall.ad;
import com.bytedance.common.utility.NetworkException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;
import com.ss.android.ugc.sicily.network.api.NetworkOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class AppLogNetworkClient implements ad {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved during construction, so NetworkDelegate must be able to provide a client by then;
     * all four methods share it.
     */
    public final INetwork.NetworkClient networkClient = NetworkDelegate.INSTANCE.provideNetworkClient();

    @Override
    public String a(String url, Map<String, String> headers) throws NetworkException, IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, headers}, this, changeQuickRedirect, false, 46515);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null url yields an empty string rather than an exception, which a caller sees the same
        // way as an empty response body.
        if (url == null) {
            return "";
        }
        INetwork.NetworkClient client = this.networkClient;
        // A fresh NetworkOptions per call keeps the encrypted flag from being shared or altered
        // between requests.
        NetworkOptions networkOptions = new NetworkOptions();
        networkOptions.encrypted = true;
        return client.fetchText(url, headers, networkOptions);
    }

    @Override
    public byte[] b(String url, byte[] body, Map<String, String> headers) throws NetworkException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, body, headers}, this, changeQuickRedirect, false, 46513);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        if (url == null) {
            // A zero-length array, not null, so callers can read the length without a null check.
            return new byte[0];
        }
        INetwork.NetworkClient client = this.networkClient;
        NetworkOptions networkOptions = new NetworkOptions();
        networkOptions.encrypted = true;
        // Body and headers are passed through as given, including null values.
        return client.postBytes(url, body, headers, networkOptions);
    }

    @Override
    public String a(String url, byte[] body, Map<String, String> headers) throws NetworkException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, body, headers}, this, changeQuickRedirect, false, 46512);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (url == null) {
            return "";
        }
        INetwork.NetworkClient client = this.networkClient;
        NetworkOptions networkOptions = new NetworkOptions();
        networkOptions.encrypted = true;
        return client.postText(url, body, headers, networkOptions);
    }

    @Override
    public String a(String url, byte[] body, String contentType) throws NetworkException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, body, contentType}, this, changeQuickRedirect, false, 46514);
        if (result.isSupported) {
            return (String) result.result;
        }
        HashMap<String, String> headers;
        if (url == null) {
            return "";
        }
        // With a null contentType no header map is sent at all; otherwise a one-entry map is
        // built, for example "application/json" gives {Content-Type=application/json}.
        if (contentType == null) {
            headers = null;
        } else {
            headers = new HashMap<>();
            headers.put("Content-Type", contentType);
        }
        INetwork.NetworkClient client = this.networkClient;
        NetworkOptions networkOptions = new NetworkOptions();
        networkOptions.encrypted = true;
        return client.postText(url, body, headers, networkOptions);
    }
}
