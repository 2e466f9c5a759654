package com.bytedance.ies.xbridge;

/**
 * The type of a bridge value. Int and Number are told apart: a numeric check accepts both.
 */
public enum BridgeValueType {
    Null,
    Boolean,
    Int,
    Number,
    String,
    Map,
    Array
}
