package com.bytedance.sdk.xbridge.cn.registry.core_api;

/**
 * The bridge registry's handle on one page view.
 */
public interface BridgeViewHandle {
    /** The handler that binds bridge modules to this view, or null when it has none. */
    BridgeHandler getHandler();
}
