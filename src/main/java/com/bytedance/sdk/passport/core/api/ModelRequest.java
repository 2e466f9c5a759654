package com.bytedance.sdk.passport.core.api;

import com.bytedance.sdk.passport.model.base.ModelBase;

/**
 * The outcome of a passport API call together with its parsed answer; model is null when the call
 * got no answer.
 */
public class ModelRequest<K extends ModelBase> extends ApiRequest {
    public K model;

    public ModelRequest(boolean success, int apiType, K model) {
        super(success, apiType);
        this.model = model;
        if (model != null) {
            this.errorCode = model.errorCode;
            this.errorMessage = model.message;
        }
    }
}
