/*
 * Stores a BridgeProtocol at construction and, on each register call, passes it to the given
 * object together with the module name and the LynxBridgeDelegateModule class; repeated calls pass
 * the same three values.
 */
package com.bytedance.sdk.xbridge.cn.protocol.impl.lynx;

import com.bytedance.sdk.xbridge.cn.protocol.BridgeProtocol;
import com.lynx.tasm.n;

/**
 * Lynx XBridge 的接入器：以 "bridge" 为模块名注册 LynxBridgeDelegateModule，并把协议对象作为模块参数传入。
 */
public final class LynxBridgeRegistrar {

  public final String moduleName = "bridge";
  public final BridgeProtocol protocol;

  public LynxBridgeRegistrar(BridgeProtocol core) {
    // A null core is not rejected here; it is passed on as the module argument unchanged.
    this.protocol = core;
  }

  /**
   * 注册模块后返回传入的对象，便于链式调用。
   */
  public n register(n bridge) {
    bridge.a(moduleName, LynxBridgeDelegateModule.class, protocol);
    return bridge;
  }
}
