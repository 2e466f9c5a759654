package com.bytedance.ies.xbridge.model.params;

import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValueType;

import java.util.List;

/**
 * The decoded parameters of a bridge call.
 */
public abstract class BaseParamModel {
    public static final Companion Companion = new Companion();

    /**
     * The names of the parameters this model reads, as the page sends them.
     */
    public abstract List<String> getNames();

    /**
     * Numeric reads of raw parameters, taking an Int or a Number value and falling back to the
     * default for a missing key or a value of another type.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int optInt(BridgeParams params, String key, int defaultValue) {
            if (params == null || !params.hasKey(key)) {
                return defaultValue;
            }
            BridgeValueType type = params.getType(key);
            if (type == BridgeValueType.Int) {
                return params.getInt(key);
            }
            return type == BridgeValueType.Number ? (int) params.getDouble(key) : defaultValue;
        }

        public final Long optLong(BridgeParams params, String key, Long defaultValue) {
            if (params == null || !params.hasKey(key)) {
                return defaultValue;
            }
            BridgeValueType type = params.getType(key);
            if (type == BridgeValueType.Int) {
                return (long) params.getInt(key);
            }
            return type == BridgeValueType.Number ? Long.valueOf((long) params.getDouble(key)) : defaultValue;
        }

        /**
         * optLong with omitted arguments: mask bit 4 drops the given default for null.
         */
        public static Long optLong$default(Companion companion, BridgeParams params, String key, Long defaultValue, int mask, Object marker) {
            return companion.optLong(params, key, (mask & 4) != 0 ? null : defaultValue);
        }
    }
}
