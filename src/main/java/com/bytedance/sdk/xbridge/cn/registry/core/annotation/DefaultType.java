package com.bytedance.sdk.xbridge.cn.registry.core.annotation;

/**
 * Which default an IDL param declares: none, or a value of one of these types.
 */
public enum DefaultType {
    NONE,
    DOUBLE,
    STRING,
    INT,
    BOOL,
    LONG
}
