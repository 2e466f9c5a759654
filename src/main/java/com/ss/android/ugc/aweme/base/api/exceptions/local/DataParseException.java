package com.ss.android.ugc.aweme.base.api.exceptions.local;

/**
 * A server answer that arrived but could not be parsed into its model; the cause is the parser's
 * error.
 */
public class DataParseException extends RuntimeException {
    public DataParseException(Throwable cause) {
        super(cause);
    }
}
