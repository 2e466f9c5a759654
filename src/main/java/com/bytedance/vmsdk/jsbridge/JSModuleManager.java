package com.bytedance.vmsdk.jsbridge;

/**
 * The Java modules a JS worker may call; the native worker receives it when it is created.
 */
public class JSModuleManager {
}
