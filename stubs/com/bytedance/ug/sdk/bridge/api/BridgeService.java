// Stand-in for the maker's UG bridge SDK, which is absent: the service, found through
// ServiceManager, that registers XBridge method classes with the host's bridge containers.
package com.bytedance.ug.sdk.bridge.api;

import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ug.sdk.g.service.Service2;

import java.util.List;

public interface BridgeService extends Service2 {
    void registerBridges(List<Class<? extends BridgeMethod>> methodClasses);
}
