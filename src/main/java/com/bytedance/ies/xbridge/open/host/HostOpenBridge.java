/*
 * Implements the x.scanCode bridge by looking up the host's IHostOpenDepend. The lookup prefers
 * the holder registered on this bridge's context and falls back to the process-wide
 * FrameworkDependHolder.instance. When neither yields a dependency, the scan callback receives
 * error code 0.
 */
package com.bytedance.ies.xbridge.open.host;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostOpenDepend;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.bytedance.ies.xbridge.scan.base.ScanCodeBridge;
import com.bytedance.ies.xbridge.camera.model.CameraOnlyParams;

import kotlin.Metadata;

// 宿主扫码功能，内部桥
@Metadata
public final class HostOpenBridge extends ScanCodeBridge {
    /**
     * Returns null only when the context, its holder and the global holder all fail to supply
     * hostOpenDepend; a context holder with a null depend falls through to the global one.
     */
    private final IHostOpenDepend findHostDepend() {
        HostContextModel contextModel = context;
        if (contextModel != null) {
            FrameworkDependHolder serviceManager = contextModel.getService(FrameworkDependHolder.class);
            if (serviceManager != null) {
                if (serviceManager.hostOpenDepend != null) {
                    return serviceManager.hostOpenDepend;
                }
            }
        }
        FrameworkDependHolder serviceManager2 = FrameworkDependHolder.instance;
        return serviceManager2 != null ? serviceManager2.hostOpenDepend : null;
    }

    // 桥执行函数
    @Override
    public void execute(CameraOnlyParams cameraOnlyParams, ScanCallback2 scanCallback2, BridgeContext contextProviderFactory) {
        IHostOpenDepend findHostDepend = findHostDepend();
        if (findHostDepend != null) {
            // 只创建回调对象，未交给宿主
            new IHostOpenDepend.Callback() {
            };
        } else {
            scanCallback2.onError(0, "openDepend not implemented in host");
        }
    }
}
