/*
 * Names the kinds of value a saved config entry can hold.
 */
package com.bytedance.ies.abmock;

public class SaveConfigType {
    public enum ConfigType {
        BOOLEAN,
        INT,
        LONG,
        DOUBLE,
        FLOAT,
        STRING,
        STRING_ARRAY,
        OBJECT,
    }
}
