/*
 * Adapts the raw-typed ResponseHandler to requests that carry a ModelBase model. Each override
 * casts the ApiRequest to T and forwards it to its "2" counterpart. The prompt, retry and message
 * decisions are read from the model and are final, so subclasses supply only onFailure2 and
 * onFatalError2.
 */
package com.bytedance.sdk.passport;

import com.bytedance.sdk.passport.core.api.ApiRequest;
import com.bytedance.sdk.passport.core.api.ModelRequest;
import com.bytedance.sdk.passport.model.base.ModelBase;

public abstract class TypedResponseHandler<T extends ModelRequest<K>, K extends ModelBase>
        extends ResponseHandler {

    @Override
    public void onFailure(ApiRequest result, final int errorCode) {
        // The cast through ModelRequest is unchecked against T; a request that is not a
        // ModelRequest throws ClassCastException here.
        onFailure2((T) (ModelRequest) result, errorCode);
    }

    public abstract void onFailure2(T result, final int errorCode);

    @Override
    public boolean needsPrompt(ApiRequest result) {
        return needsPrompt2((T) (ModelRequest) result);
    }

    @Override
    public boolean needsRetry(ApiRequest result) {
        return needsRetry2((T) (ModelRequest) result);
    }

    @Override
    public String getMessage(ApiRequest result) {
        return getMessage2((T) (ModelRequest) result);
    }

    @Override
    public void onFatalError(ApiRequest result) {
        onFatalError2((T) (ModelRequest) result);
    }

    public final boolean needsPrompt2(T result) {
        // A null request or a null model counts as no prompt, so such a failure is passed straight
        // to onFailure2.
        return result != null && result.model != null && result.model.isPromptNeeded();
    }

    public final boolean needsRetry2(T result) {
        return result != null && result.model != null && result.model.isRetryNeeded();
    }

    public final String getMessage2(T result) {
        return result != null && result.model != null ? result.model.message : null;
    }


    public abstract void onFatalError2(T result);
}
