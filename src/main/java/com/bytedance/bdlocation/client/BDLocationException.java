/*
 * Carries one failed locate as a checked exception that names the failing SDK and its error code.
 * When built with a throwable, it also keeps that throwable's text. extra holds further key-value
 * details that callers add.
 */
package com.bytedance.bdlocation.client;

import java.util.HashMap;
import java.util.Map;

/**
 * A failed locate attempt: the SDK that failed, its code and what caused it.
 */
public class BDLocationException extends Exception {
    private final String detailMessage;
    private final String sdkName;
    private final String code;
    private String causes;
    /**
     * Starts empty and is returned as is by getExtra, so callers add details to this same map.
     */
    private final Map<String, String> extra = new HashMap<>();

    public BDLocationException(String detailMessage, String sdkName, String code) {
        super(detailMessage);
        this.detailMessage = detailMessage;
        this.sdkName = sdkName;
        this.code = code;
    }

    public BDLocationException(String detailMessage, String sdkName, String code, Throwable cause) {
        this(detailMessage, sdkName, code);
        initCause(cause);
        // Stores the cause's toString text, or the string "null" when cause is null; the
        // three-argument constructor leaves causes null.
        this.causes = String.valueOf(cause);
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getCode() {
        return code;
    }

    public String getCauses() {
        return causes;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
