package com.ss.android.ugc.aweme.base.api.error.server;

/**
 * A server answer that came back as an error, with the raw response body the server sent.
 */
public class ApiResponseException extends RuntimeException {
    public final String response;

    public ApiResponseException(String message, String response) {
        super(message);
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
