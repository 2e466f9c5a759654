package com.bytedance.ies.xbridge;

/**
 * The kind of page a bridge call comes from.
 */
public enum BridgeContext {
    WEB,
    LYNX
}
