/*
 * Success consumer for sendRequest: it holds the caller's ResultCallback2 and forwards each
 * protocol Response to onSuccess, unless a patch takes over the call.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.proto.Response;

public final class ResponseConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResultCallback2 callback;

    @Override // Consumer
    public void accept(Object obj) {
        // The cast relies on the stream emitting only Response objects, as the postSDK call does.
        onResponse((Response) obj);
    }

    public final void onResponse(Response response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21011).isSupported) {
            this.callback.onSuccess(response);
        }
    }

    public ResponseConsumer(ResultCallback2 resultCallback2) {
        this.callback = resultCallback2;
    }
}
