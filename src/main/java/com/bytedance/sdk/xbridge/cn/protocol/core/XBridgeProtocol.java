package com.bytedance.sdk.xbridge.cn.protocol.core;

/**
 * The protocol a page's bridge calls arrive through.
 */
public interface XBridgeProtocol {
}
