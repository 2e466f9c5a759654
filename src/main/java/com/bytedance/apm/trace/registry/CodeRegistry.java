/*
 * Static lookup from method name to integer code, held in a shared HashMap that is seeded when the
 * class loads.
 */
package com.bytedance.apm.trace.registry;

import java.util.HashMap;

/**
 * 功能说明: 维护方法名到code的映射
 */
public final class CodeRegistry {

    public static HashMap<String, Integer> codes = new HashMap<>();

    static {
        initDefaults();
    }

    /**
     * 默认条目: 空方法名对应12334
     */
    public static void initDefaults() {
        putCode("", 12334);
    }


    public static Integer getCode(String method) {
        // Returns null for a name never put; a repeated putCode replaces the earlier code.
        return codes.get(method);
    }

    public static void putCode(String method, int code) {
        codes.put(method, code);
    }
}
