/*
 * Closes one or more host views through the host router. execute uses the id list when it has
 * entries and otherwise the single id, and it calls closeView once per id with the same animated
 * flag. A router is looked up for every close, and a missing router turns that close into a no-op.
 */
package com.bytedance.ies.xbridge.router;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostRouterDepend;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.page.base.CloseBridge;
import com.bytedance.ies.xbridge.params.CloseViewParams;

import java.util.List;

public final class CloseViewMethod extends CloseBridge {

    // Prefers the router registered for this bridge, then falls back to the global holder
    private final IHostRouterDepend getHostRouterDepend() {
        FrameworkDependHolder dependHolder = getService(FrameworkDependHolder.class);
        if (dependHolder != null) {
            IHostRouterDepend service = dependHolder.hostRouterDepend;
            if (service != null) {
                return service;
            }
        }

        FrameworkDependHolder holder = FrameworkDependHolder.Companion.getInstance();
        return holder != null? holder.hostRouterDepend : null;
    }

    @Override
    public void execute(final CloseViewParams params, final CloseCallback callback, final BridgeContext bridgeContext) {
        final String containerID = params.containerID;
        final List<String> containerIDs = params.containerIDs;
        final boolean animated = params.animated;
        // A null or empty list falls back to the single containerID, which may itself be null.
        if (containerIDs == null || containerIDs.isEmpty()) {
            final IHostRouterDepend service = getHostRouterDepend();
            if (service != null) {
                service.closeView(this.context, bridgeContext, containerID, animated);
            }
        } else {
            for (final String id : containerIDs) {
                // The router is fetched again for each id, so ids ["a","b"] give two lookups and,
                // with a router present, two closeView calls.
                final IHostRouterDepend service = getHostRouterDepend();
                if (service != null) {
                    service.closeView(this.context, bridgeContext, id, animated);
                }
            }
        }
        // Reached on every path, including when no router was found, so success is sent even if
        // nothing was closed.
        CloseCallback.CloseCallbackDefaults.onSuccess(callback, new StorageResult(), null, 2, null);
    }

}
