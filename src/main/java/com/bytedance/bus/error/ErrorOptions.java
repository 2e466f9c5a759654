package com.bytedance.bus.error;

/**
 * How a component's error is reported: the module it belongs to.
 */
public class ErrorOptions {
    public String moduleName;
}
