/*
 * Turns an incoming bundle into an OpenRecord request for type 7 or an OpenRecord response for
 * type 8, and hands it to the matching callback method only when that model's checkArgs accepts
 * it. A null bundle or null callback yields false before any model is built.
 */
package com.bytedance.sdk.open.handler;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.core.handler.RequestCallback;
import com.bytedance.sdk.open.aweme.core.handler.RequestHandler;
import com.bytedance.sdk.open.aweme.core.model.BaseRequest;
import com.bytedance.sdk.open.aweme.core.model.BaseResponse2;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class OpenRecordHandler implements RequestHandler {
    @Override
    public boolean handle(int type, Bundle bundle, RequestCallback callback) {

        if (null == bundle || null == callback) {
            return false;
        }

        BaseRequest request;
        if (7 == type) {
            request = new OpenRecord.Request(bundle);
            if (request.checkArgs()) {
                callback.onRequest(request);
                return true;
            }
        } else if (8 == type) {
            BaseResponse2 response = new OpenRecord.Response(bundle);
            if (response.checkArgs()) {
                callback.onResponse(response);
                return true;
            }
        }
        // Reached for every other type code and for models that fail checkArgs, leaving the
        // callback untouched.
        return false;
    }
}
