/*
 * Answers "x.getContainerID" by finding the host framework dependency and asking it for the ID of
 * this handler's context. It first looks for a FrameworkDependHolder service on this handler and
 * then falls back to the shared holder instance. It reports the ID as a success, or code 0 when no
 * dependency or no ID is available. The parsed request model is not used.
 */
package com.bytedance.ies.xbridge.method.impl;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostFrameworkDepend;
import com.bytedance.ies.xbridge.method.base.ContainerIdMethodBase;
import com.bytedance.ies.xbridge.method.model.ContainerIdParams;
import com.bytedance.ies.xbridge.model.params.ContainerIdParamModel;

import kotlin.Metadata;

@Metadata
public final class ContainerIdMethod extends ContainerIdMethodBase {
    @Override
    public void handle(ContainerIdParamModel containerIdParamModel, ContainerIdCallback containerIdCallback, BridgeContext bridgeContext) {
        IHostFrameworkDepend iHostFrameworkDepend = null;
        FrameworkDependHolder dependHolder = getService(FrameworkDependHolder.class);
        if (dependHolder != null) {
            iHostFrameworkDepend = dependHolder.frameworkDepend;
        }
        // Falls back to the shared holder when the service is absent or its dependency field is
        // null.
        if (iHostFrameworkDepend == null) {
            FrameworkDependHolder instance = FrameworkDependHolder.Companion.getInstance();
            iHostFrameworkDepend = instance != null ? instance.frameworkDepend : null;
        }
        if (iHostFrameworkDepend != null) {
            IHostFrameworkDepend it = iHostFrameworkDepend;
            String containerId = it.getContainerID(this.context);
            // A null ID is treated like a missing dependency and falls through to the failure
            // report below.
            if (containerId != null) {
                ContainerIdParams result = new ContainerIdParams();
                result.containerId = containerId;
                // Mask 2 with a null msg gives the success an empty message.
                ContainerIdMethodBase.ContainerIdCallback.DefaultImpls.onSuccess$default(containerIdCallback, result, null, 2, null);
                return;
            }
        }
        containerIdCallback.onFailure(0, "getContainerID not implemented in ContainerDepend");
    }
}
