/*
 * Base for the x.scanCode bridge method at PROTECT access. handle parses CameraOnlyParams from the
 * incoming parameters and passes them to the subclass's execute. With them goes a ScanCallback2
 * that forwards error codes and messages to the bridge callback; code -3 is sent if parsing yields
 * null.
 */
package com.bytedance.ies.xbridge.scan.base;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.camera.model.CameraOnlyParams;
import com.bytedance.ies.xbridge.camera.model.CameraResult;

import kotlin.Metadata;

// 扫码功能内部接口
@Metadata
public abstract class ScanCodeBridge extends BaseBridgeHandler {
    public final String name;
    public final BridgeMethod.AccessLevel accessLevel;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return accessLevel;
    }

    /**
     * Name and access are fixed at construction and read back through getName and getAccess.
     */
    public ScanCodeBridge() {
        name = "x.scanCode";
        accessLevel = BridgeMethod.AccessLevel.PROTECT;
    }

    /**
     * Subclasses report failures through scanCallback2, and ScanCallback2 offers only onError.
     */
    public abstract void execute(CameraOnlyParams cameraOnlyParams, ScanCallback2 scanCallback2, BridgeContext bridgeContext);

    @Metadata
    public interface ScanCallback2 {
        void onError(int code, String message);
    }

    @Override
    public void handle(BridgeParams bridgeParams, BridgeMethod.BridgeCallback callback, BridgeContext bridgeContext) {
        // Parsing reads only cameraOnly and defaults it to false when the key is absent.
        CameraOnlyParams cameraOnlyParams = CameraOnlyParams.parser.parse(bridgeParams);
        if (cameraOnlyParams == null) {
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(cameraOnlyParams, new ScanCallback2() {
                @Override
                public void onError(int i, String str) {
                    // ScanCodeBridge.this selects the bridge as the handler; plain this would be
                    // the anonymous callback.
                    BaseBridgeHandler.sendResult$default(ScanCodeBridge.this, callback, i, str, null, 8, null);
                }
            }, bridgeContext);
        }
    }

    @Override
    public Class<CameraOnlyParams> getResultModelType() {
        return CameraOnlyParams.class;
    }

    @Override
    public Class<CameraResult> getParamModelType() {
        return CameraResult.class;
    }
}
