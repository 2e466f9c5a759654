package com.bytedance.sdk.xbridge.cn.registry.core;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface IdlModelMarker {
}
