/*
 * Turns an incoming bundle into a DouyinRequest for type 5 or a DouyinResponse for type 6, and
 * hands it to the callback's onRequest or onResponse only after its checkArgs passes. A null
 * bundle or null callback is rejected before any model is built.
 */
package com.bytedance.sdk.open.handler;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.core.handler.RequestCallback;
import com.bytedance.sdk.open.aweme.core.handler.RequestHandler;
import com.bytedance.sdk.open.aweme.core.model.BaseRequest;
import com.bytedance.sdk.open.aweme.core.model.BaseResponse2;
import com.bytedance.sdk.open.douyin.DouyinModels;

public class DouyinApiHandler implements RequestHandler {

    @Override
    public boolean handle(int type, Bundle bundle, RequestCallback callback) {
        if (null == bundle || null == callback) {
            return false;
        }

        BaseRequest request;
        if (5 == type) {
            request = new DouyinModels.DouyinRequest(bundle);
            if (request.checkArgs()) {
                callback.onRequest(request);
                return true;
            }
        } else if (6 == type) {
            BaseResponse2 response = new DouyinModels.DouyinResponse(bundle);
            if (response.checkArgs()) {
                callback.onResponse(response);
                return true;
            }
        }

        // Any other type code, or a model that fails checkArgs, yields false and the callback is
        // never called.
        return false;
    }
}
