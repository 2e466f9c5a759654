package com.bytedance.crash.runtime;

import java.util.Map;

/**
 * Common params are not ready for an upload while the app id or the device id is missing.
 */
public final class ParamsChecker {
    private ParamsChecker() {
    }

    public static boolean isInvalid(Map<String, Object> params) {
        return isEmpty(params.get("aid")) || isEmpty(params.get("device_id"));
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0 || "0".equals(value.toString());
    }
}
