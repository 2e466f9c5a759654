/*
 * Exposes the bridge method "x.checkPermission" at PRIVATE access as an abstract handler that
 * turns raw BridgeParams into a PermissionModel before delegating. If parsing yields null, it
 * answers right away with code -3 and the subclass is never called. Otherwise the subclass
 * receives a Callback2 adapter. The adapter forwards failures with their code and message. On
 * success it converts the StatusModel to a map and sends code -5 instead when that conversion
 * yields null.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.system.param.PermissionModel;
import com.bytedance.ies.xbridge.system.param.StatusModel;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class CheckPermissionMethod extends BaseBridgeHandler {
    public final String methodName = "x.checkPermission";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PRIVATE;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StatusModel statusModel, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default message when onSuccess is called without one.
            public static void onSuccess$default(Callback2 callback2, StatusModel statusModel, String str, int mask, Object marker) {
                // A non-null marker means a super call with default arguments, which is refused
                // here.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                // When bit value 2 is set the message argument is treated as omitted and replaced
                // by "", so only the status model is taken from the caller.
                callback2.onSuccess(statusModel, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Receives a non-null PermissionModel, because the generic handle returns early when parsing
     * fails.
     */
    public abstract void handle(PermissionModel permissionModel, Callback2 callback2, BridgeContext bridgeContext);

    @Override
    public Class<StatusModel> getResultModelType() {
        return StatusModel.class;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.methodName;
    }

    @Override
    public Class<PermissionModel> getParamModelType() {
        return PermissionModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        PermissionModel parse = PermissionModel.Companion.parse(bridgeParams);
        // A null parse result stops the request here, before any subclass code runs.
        if (parse == null) {
            // Mask 12 (4 + 8) defaults both the message and the data of sendResult, so only code
            // -3 is supplied.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(parse, new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults only the data, keeping the subclass's code and message.
                BaseBridgeHandler.sendResult$default(CheckPermissionMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StatusModel statusModel, String str) {
                Map<String, Object> map = StatusModel.Companion.toMap(statusModel);
                // A null map means the status could not be converted; the request then ends with
                // code -5, again with the message and data left at their defaults.
                if (map == null) {
                    BaseBridgeHandler.sendResult$default(CheckPermissionMethod.this, bridgeCallback, -5, null, null, 12, null);
                    return;
                }
                CheckPermissionMethod.this.sendSuccess(bridgeCallback, map, str);
            }
        }, bridgeContext);
    }
}
