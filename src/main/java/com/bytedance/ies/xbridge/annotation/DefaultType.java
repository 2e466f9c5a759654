/*
 * Enumerates six value kinds: string, double, int, long, boolean and none.
 */
package com.bytedance.ies.xbridge.annotation;

public enum DefaultType {
    STRING,
    DOUBLE,
    INT,
    LONG,
    BOOL,
    NONE;

    DefaultType() {
    }
}
