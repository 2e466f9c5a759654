// Stands for the bitrate selector SDK's selection error, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.model;

/**
 * Why a selection found no bitrate.
 */
public class BitrateError {
    private final int code;
    private final String message;

    public BitrateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
