/*
 * Adapts the location SDK's HttpClient interface onto a package-level HttpClient kept in the
 * client field. Each of the four request methods passes its arguments through unchanged and wraps
 * the SDK callback in one of the nested adapters. The inner client calls those adapters back with
 * either a header map and a stream, or a string body. The adapters relay onSuccess and onError
 * one-to-one to the wrapped SDK callback. Every method starts with a PatchProxy check and returns
 * early when that check reports the call as supported. LocationManager2.initSdk builds this
 * adapter from its options and hands it to ByteLocationConfig.setHttpClient.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.location.sdk.client.ResponseCallback;
import com.bytedance.location.sdk.client.StreamCallback;
import com.bytedance.location.sdk.client.StringCallback;

import java.io.InputStream;
import java.util.Map;

@kotlin.Metadata
public final class HttpClientAdapter implements com.bytedance.location.sdk.client.HttpClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inner client that performs every request, set once in the constructor. When it is null, all
     * four request methods return without calling it or the SDK callback, so the caller gets
     * neither success nor error.
     */
    public final HttpClient client;

    public HttpClientAdapter(HttpClient httpClient) {
        this.client = httpClient;
    }

    /**
     * Relays the inner client's NetworkCallback events for get: the header map and body stream go
     * to StreamCallback.onSuccess, and the code and message go to onError.
     */
    @kotlin.Metadata
    public static final class ResponseCallbackAdapter implements NetworkCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * May be null, in which case both events are dropped without any call.
         */
        public final StreamCallback callback;

        @Override
        public void onResponse(Map<String, String> map, InputStream inputStream) {
            // When PatchProxy reports the call as supported, the body is skipped and the wrapped
            // callback is not notified; the same holds for every adapter method below.
            if (PatchProxy.proxy(new Object[]{
                    map,
                    inputStream}, this, changeQuickRedirect, false, 32182).isSupported) {
                return;
            }
            StreamCallback streamCallback = this.callback;
            if (streamCallback != null) {
                // The stream is passed on without being read here, so reading it is left to the
                // StreamCallback.
                streamCallback.onSuccess(map, inputStream);
            }
            return;
        }

        @Override
        public void onError(int i, String str) {
            if (PatchProxy.proxy(new Object[]{
                    new Integer(i), str}, this, changeQuickRedirect, false, 32183).isSupported) {
                return;
            }
            StreamCallback streamCallback = this.callback;
            if (streamCallback != null) {
                streamCallback.onError(i, str);
            }
            return;
        }

        public ResponseCallbackAdapter(StreamCallback streamCallback) {
            this.callback = streamCallback;
        }

    }

    
    /**
     * Relays NetworkCallback events to a StreamCallback exactly as ResponseCallbackAdapter does;
     * uploadStream uses it for replies to postBytes.
     */
    @kotlin.Metadata
    public static final class ResponseCallbackAdapter2 implements NetworkCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final StreamCallback callback;

        @Override
        public void onResponse(Map<String, String> map, InputStream inputStream) {
            if (PatchProxy.proxy(new Object[]{
                    map,
                    inputStream}, this, changeQuickRedirect, false, 32186).isSupported) {
                return;
            }
            StreamCallback streamCallback = this.callback;
            if (streamCallback != null) {
                streamCallback.onSuccess(map, inputStream);
            }
            return;
        }

        @Override
        public void onError(int i, String str) {
            if (PatchProxy.proxy(new Object[]{
                    new Integer(i), str}, this, changeQuickRedirect, false, 32187).isSupported) {
                return;
            }
            StreamCallback streamCallback = this.callback;
            if (streamCallback != null) {
                streamCallback.onError(i, str);
            }
            return;
        }

        public ResponseCallbackAdapter2(StreamCallback streamCallback) {
            this.callback = streamCallback;
        }

    }

    
    /**
     * Adapts the inner client's ResultCallback2 for post: a string body goes to
     * StringCallback.onSuccess, and failures go to onError with the code and message unchanged.
     */
    @kotlin.Metadata
    public static final class ResultCallbackAdapter implements ResultCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final StringCallback callback;

        @Override
        public void onSuccess(String str) {
            if (PatchProxy.proxy(new Object[]{
                    str}, this, changeQuickRedirect, false, 32184).isSupported) {
                return;
            }
            StringCallback stringCallback = this.callback;
            if (stringCallback != null) {
                stringCallback.onSuccess(str);
            }
            return;
        }

        @Override
        public void onError(int i, String str) {
            if (PatchProxy.proxy(new Object[]{
                    new Integer(i), str}, this, changeQuickRedirect, false, 32185).isSupported) {
                return;
            }
            StringCallback stringCallback = this.callback;
            if (stringCallback != null) {
                stringCallback.onError(i, str);
            }
            return;
        }

        public ResultCallbackAdapter(StringCallback stringCallback) {
            this.callback = stringCallback;
        }
    }

    
    /**
     * Wraps a ResponseCallback rather than a StreamCallback; upload uses it so the headers and
     * stream from putBytes reach ResponseCallback.onSuccess.
     */
    @kotlin.Metadata
    public static final class StreamCallbackAdapter implements NetworkCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ResponseCallback callback;

        @Override
        public void onResponse(Map<String, String> map, InputStream inputStream) {
            if (PatchProxy.proxy(new Object[]{
                    map,
                    inputStream}, this, changeQuickRedirect, false, 32188).isSupported) {
                return;
            }
            ResponseCallback responseCallback = this.callback;
            if (responseCallback != null) {
                responseCallback.onSuccess(map, inputStream);
            }
            return;
        }

        @Override
        public void onError(int i, String str) {
            if (PatchProxy.proxy(new Object[]{
                    new Integer(i), str}, this, changeQuickRedirect, false, 32189).isSupported) {
                return;
            }
            ResponseCallback responseCallback = this.callback;
            if (responseCallback != null) {
                responseCallback.onError(i, str);
            }
            return;
        }

        public StreamCallbackAdapter(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

    }

    
    /**
     * Passes the string and header map unchanged to client.get. The reply comes back through
     * ResponseCallbackAdapter as headers plus an unread stream.
     */
    @Override
    public void get(String str, Map<String, String> map, StreamCallback streamCallback) {
        if (PatchProxy.proxy(new Object[]{
                str,
                map, streamCallback}, this, changeQuickRedirect, false, 32193).isSupported) {
            return;
        }
        HttpClient httpClient = this.client;
        if (httpClient != null) {
            httpClient.get(str, map, new HttpClientAdapter.ResponseCallbackAdapter(streamCallback));
        }
    }

    /**
     * Maps the SDK's post onto client.post, passing the two strings and the map unchanged; the
     * reply arrives as a string through ResultCallbackAdapter.
     */
    @Override
    public void post(String str, Map<String, String> map, String str2, StringCallback stringCallback) {
        if (PatchProxy.proxy(new Object[]{
                str,
                map,
                str2, stringCallback}, this, changeQuickRedirect, false, 32190).isSupported) {
            return;
        }
        HttpClient httpClient = this.client;
        if (httpClient != null) {
            httpClient.post(str, map, str2, new HttpClientAdapter.ResultCallbackAdapter(stringCallback));
        }
    }

    /**
     * Maps upload onto client.putBytes, not postBytes, with the same byte array. Headers and
     * stream return through StreamCallbackAdapter to the ResponseCallback.
     */
    @Override
    public void upload(String str, Map<String, String> map, byte[] bArr, ResponseCallback responseCallback) {
        if (PatchProxy.proxy(new Object[]{
                str,
                map,
                bArr,
                responseCallback}, this, changeQuickRedirect, false, 32191).isSupported) {
            return;
        }
        HttpClient httpClient = this.client;
        if (httpClient != null) {
            httpClient.putBytes(str, map, bArr, new HttpClientAdapter.StreamCallbackAdapter(responseCallback));
        }
    }

    /**
     * Maps uploadStream onto client.postBytes with the same byte array, and relays the reply to
     * the StreamCallback through ResponseCallbackAdapter2.
     */
    @Override
    public void uploadStream(String str, Map<String, String> map, byte[] bArr, StreamCallback streamCallback) {
        if (PatchProxy.proxy(new Object[]{
                str,
                map,
                bArr, streamCallback}, this, changeQuickRedirect, false, 32192).isSupported) {
            return;
        }
        HttpClient httpClient = this.client;
        if (httpClient != null) {
            httpClient.postBytes(str, map, bArr, new HttpClientAdapter.ResponseCallbackAdapter2(streamCallback));
        }
    }
}
