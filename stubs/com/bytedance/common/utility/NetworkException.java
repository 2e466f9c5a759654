// Stand-in for the maker's common utility library (common.utility).
// A failed request through NetworkClient, with its HTTP status code (0 when there was none).
package com.bytedance.common.utility;

public class NetworkException extends Exception {
    private final int statusCode;

    public NetworkException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
