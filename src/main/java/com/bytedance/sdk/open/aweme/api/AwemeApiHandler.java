/*
 * Dispatches on the type code: 3 builds a share request from the bundle and passes it to
 * onRequest, and 4 builds an auth response and passes it to onResponse, each only when its
 * checkArgs accepts it. The return value is true only when the callback was invoked.
 */
package com.bytedance.sdk.open.aweme.api;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.core.handler.RequestCallback;
import com.bytedance.sdk.open.aweme.core.handler.RequestHandler;
import com.bytedance.sdk.open.aweme.core.model.BaseRequest;
import com.bytedance.sdk.open.aweme.core.model.BaseResponse2;

public class AwemeApiHandler implements RequestHandler {
    @Override
    public boolean handle(int type, Bundle bundle, RequestCallback callback) {
        // A null bundle or callback stops the method before any model is built.
        if (null == bundle || null == callback) {
            return false;
        }

        BaseRequest request;

        if (3 == type) {
            request = new AwemeModels.ShareRequest(bundle);
            if (request.checkArgs()) {
                callback.onRequest(request);
                return true;
            }
        } else if (4 == type) {
            BaseResponse2 response = new AwemeModels.AuthResponse(bundle);
            if (response.checkArgs()) {
                callback.onResponse(response);
                return true;
            }
        }

        return false;
    }

}
