// Stand-in for the maker's passport SDK: the outcome of a passport API call. success tells the
// outcome, errorCode and errorMessage describe a failure, apiType names the call.
package com.bytedance.sdk.passport.core.api;

public class ApiRequest {
    public boolean success;
    public int apiType;
    public int errorCode;
    public String errorMessage;

    public ApiRequest(boolean success, int apiType) {
        this.success = success;
        this.apiType = apiType;
    }
}
