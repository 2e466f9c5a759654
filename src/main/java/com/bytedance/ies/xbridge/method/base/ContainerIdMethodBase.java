/*
 * Bridge handler for the public method "x.getContainerID". The generic handle parses the request
 * into a ContainerIdParamModel and passes it straight to the abstract handle with a callback. The
 * callback has two outcomes. onFailure forwards the subclass's code and message. onSuccess
 * converts the ContainerIdParams result to a map, sending it as a success, or sends code -5 when
 * the map is null.
 */
package com.bytedance.ies.xbridge.method.base;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.method.model.ContainerIdParams;
import com.bytedance.ies.xbridge.model.params.ContainerIdParamModel;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class ContainerIdMethodBase extends BaseBridgeHandler {
    public final String methodName;
    public final BridgeMethod.AccessLevel accessLevel;

    /**
     * The name and access level are set once here and only read back through getName and
     * getAccess.
     */
    public ContainerIdMethodBase() {
        methodName = "x.getContainerID";
        accessLevel = BridgeMethod.AccessLevel.PUBLIC;
    }

    @Metadata
    public interface ContainerIdCallback {

        /* Kotlin default-argument bridge for onSuccess: msg defaults to "" */
        @Metadata
        public static final class DefaultImpls {
            /**
             * As in the canIUse callback, mask 2 means msg was omitted and becomes empty;
             * ContainerIdMethod calls this with mask 2 and a null msg.
             */
            public static void onSuccess$default(ContainerIdCallback containerIdCallback, ContainerIdParams containerIDParams, String msg, int i, Object obj) {
                if (obj == null) {
                    if ((i & 2) != 0) {
                        msg = "";
                    }
                    containerIdCallback.onSuccess(containerIDParams, msg);
                    return;
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
            }
        }

        /**
         * Reports an error code and message instead of a result; ContainerIdMethod uses code 0
         * when it cannot obtain a container ID.
         */
        void onFailure(int i, String str);

        void onSuccess(ContainerIdParams containerIdParams, String str);
    }

    @Override
    public void handle(BridgeParams bridgeParams, BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        // The parsed model is handed on without any null check here, unlike the canIUse handler,
        // so implementations receive exactly what fromRequest produced.
        handle(ContainerIdParamModel.Companion.fromRequest(bridgeParams), new ContainerIdCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Mask 8 leaves only the data argument to its default, so the subclass's code and
                // message both reach the bridge callback.
                BaseBridgeHandler.sendResult$default(ContainerIdMethodBase.this, bridgeCallback, code, msg, null, 8, null);
            }

            @Override
            public void onSuccess(ContainerIdParams result, String msg) {
                Map<String, Object> map = ContainerIdParams.Companion.toMap(result);
                // toMap yields null when containerId is null, which is reported as code -5 rather
                // than an empty success.
                if (map == null) {
                    BaseBridgeHandler.sendResult$default(ContainerIdMethodBase.this, bridgeCallback, -5, null, null, 12, null);
                    return;
                }
                ContainerIdMethodBase.this.sendSuccess(bridgeCallback, map, msg);
            }
        }, bridgeContext);
    }

    public abstract void handle(ContainerIdParamModel containerIdParamModel, ContainerIdCallback containerIdCallback, BridgeContext bridgeContext);

    @Override
    public Class<ContainerIdParams> getParamModelType() {
        return ContainerIdParams.class;
    }

    @Override
    public Class<ContainerIdParamModel> getResultModelType() {
        return ContainerIdParamModel.class;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.methodName;
    }
}
