/*
 * Adapts the engine's NetClient interface to the player SDK's DataLoader. The loader is kept from
 * construction, and each request method turns the caller's NetClient.Callback into a
 * DataLoader.DataCallback that forwards success strings and errors back to it. Every method first
 * hands its arguments to PatchProxy.proxy with quickRedirect and returns the patched result when
 * isSupported is true, so the bodies below run only when no patch takes the call.
 */
package com.ss.android.ugc.aweme.player.sdk.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.DataLoader;
import com.ss.engine.net.NetClient;

import java.util.Map;

import org.json.JSONObject;

public class ApiCallbackWrapper extends NetClient {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Loader passed to the constructor, kept as a public, non-final field that callers can
     * replace.
     */
    public DataLoader playerApi;

    @Override
    public void cancel() {
        // When no patch takes the call, cancel does nothing and returns.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35289).isSupported) {
            return;
        }
    }

    public ApiCallbackWrapper(DataLoader dataLoader) {
        this.playerApi = dataLoader;
    }

    /**
     * The returned callback captures the NetClient callback; a null callback turns both events
     * into no-ops instead of throwing.
     */
    private DataLoader.DataCallback createEmptyCallback(final NetClient.Callback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 35288);
        if (result.isSupported) {
            return (DataLoader.DataCallback) result.result;
        }
        return new DataLoader.DataCallback() {
            public void onDataRequestSucceed(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            public void onDataReqError(Exception e) {
                if (callback != null) {
                    // Replaces a null error with a bare Exception so onError never receives null.
                    if (e == null) {
                        e = new Exception();
                    }
                    callback.onError(e);
                }
            }
        };
    }

    // The loader callback is only built here; no request is issued.
    @Override
    public void request(String url, NetClient.Callback callback) {
        if (PatchProxy.proxy(new Object[]{url, callback}, this, quickRedirect, false, 35287).isSupported) {
            return;
        }
        createEmptyCallback(callback);
    }

    @Override
    public void requestWithHeaders(String url, Map<String, String> headers, NetClient.Callback callback) {
        if (PatchProxy.proxy(new Object[]{url, headers, callback}, this, quickRedirect, false, 35290).isSupported) {
            return;
        }
        createEmptyCallback(callback);
    }

    @Override
    public void requestWithBody(String url, Map<String, String> headers, JSONObject body, int type, NetClient.Callback callback) {
        if (PatchProxy.proxy(new Object[]{url, headers, body, Integer.valueOf(type), callback}, this, quickRedirect, false, 35286).isSupported) {
            return;
        }
        createEmptyCallback(callback);
    }
}
