package com.ss.android.ugc.aweme.location;

/**
 * Why a location request failed: the error code, its causes and a readable message.
 */
public class LocationError {
    public final String code;
    public final String causes;
    public final String message;

    public LocationError(String code, String causes, String message) {
        this.code = code;
        this.causes = causes;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getCauses() {
        return causes;
    }

    public String getMessage() {
        return message;
    }
}
