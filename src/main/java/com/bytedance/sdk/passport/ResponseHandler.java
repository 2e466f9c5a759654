/*
 * Sends a finished request to a single callback. A successful request goes to onFatalError. A
 * failed one that needs a prompt goes to onFailure only when no retry is needed, and gets no
 * callback at all otherwise. Every other failure goes to onFailure. The defaults report no prompt,
 * no retry and no message, so by default every failure reaches onFailure.
 */
package com.bytedance.sdk.passport;

import com.bytedance.sdk.passport.core.api.ApiRequest;
import com.bytedance.sdk.passport.core.api.RequestHandler;

public abstract class ResponseHandler<T extends ApiRequest> extends RequestHandler<T> {

    @Override
    public void handleResponse(final T request) {
        if (request.success) {
            onFatalError(request);
        } else if (needsPrompt(request)) {
            if (!needsRetry(request)) {
                onFailure(request, request.errorCode);
            }
        } else {
            final int errorCode = request.errorCode;
            onFailure(request, errorCode);
        }
    }

    public abstract void onFatalError(T result);

    public void onMessage(T result, String message) {

    }

    public boolean needsRetry(T result) {
        return false;
    }


    public boolean needsPrompt(T result) {
        return false;
    }

    public String getMessage(T result) {
        return null;
    }

    public abstract void onFailure(T result, int errorCode);

}
