// Stand-in for the maker's account SDK: a failed login. code is the error, subCode a finer
// reason, message the text to show (may be null).
package com.bytedance.sdk.account.api.model;

import com.bytedance.sdk.passport.core.api.ApiRequest;

public class ApiError extends ApiRequest {
    public int code;
    public int subCode;
    public String message;

    public ApiError(boolean success, int apiType) {
        super(success, apiType);
    }
}
