package com.ss.android.ugc.aweme.base.api.exceptions.server;

/**
 * A server answer with a non-zero status code. The error message is the server's text for that
 * code, null when the server sent none.
 */
public class ApiCallback extends Exception {
    private final int errorCode;
    private String errorMsg;
    private String response;
    private Object rawResponse;

    public ApiCallback(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ApiCallback setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * The server's answer as text, when the thrower kept it; null otherwise.
     */
    public String getResponse() {
        return response;
    }

    public ApiCallback setResponse(String response) {
        this.response = response;
        return this;
    }

    /**
     * The server's answer as parsed, when the thrower kept it; null otherwise.
     */
    public Object getRawResponse() {
        return rawResponse;
    }

    public ApiCallback setRawResponse(Object rawResponse) {
        this.rawResponse = rawResponse;
        return this;
    }
}
