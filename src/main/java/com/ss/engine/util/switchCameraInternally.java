package com.ss.engine.util;

/**
 * Reads the values of the app info map the engine is given.
 */
public class switchCameraInternally {
    /**
     * A number as it is, a numeric string parsed; 0 for anything else.
     */
    public static int parseValue(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
