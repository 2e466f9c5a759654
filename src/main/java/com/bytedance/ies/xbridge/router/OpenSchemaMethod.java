/*
 * Opens a schema through the host router and, when replace is set, closes the current view
 * afterwards. execute first needs an Android Context from getService and then a router, and a
 * missing one ends with an error before anything opens. useSysBrowser reaches the router only
 * inside an extras map. The close runs after openSchema, so the new page is requested before the
 * old one closes.
 */
package com.bytedance.ies.xbridge.router;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostRouterDepend;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.page.base.OpenBridge;
import com.bytedance.ies.xbridge.params.OpenSchemaParams;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OpenSchemaMethod extends OpenBridge {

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
    public void execute(final OpenSchemaParams params, final OpenCallback callback, final BridgeContext context) {
        // Non-empty when params came from the OpenSchemaParams factory, which returns null for an
        // empty schema.
        String schema = params.getSchema();
        boolean replace = params.replace;
        boolean useSysBrowser = params.useSysBrowser;
        // Checked before the router lookup, so a host without a Context fails with code 0 even
        // when a router exists.
        Context hostContext = getService(Context.class);
        if (hostContext == null) {
            callback.onError(0, "Context not provided in host");
            return;
        }
        // Single-entry map, e.g. {"useSysBrowser": true}; this is the only way the flag reaches
        // openSchema.
        Map<String, Object> extraParams = MapsKt.mapOf(TuplesKt.to("useSysBrowser", useSysBrowser));
        final IHostRouterDepend service = getHostRouterDepend();
        if (service != null) {
            service.openSchema(this.context, schema, extraParams, context, hostContext);
        } else {
            callback.onError(0, "hostRouterDepend not provided in host");
            return;
        }
        if (replace) {
            // A second lookup; if it finds no router, the open has already happened, no close
            // runs, and success is still sent.
            final IHostRouterDepend service2 = getHostRouterDepend();
            if (service2 != null) {
                // No container id and no animation: the current view is closed
                service2.closeView(this.context, context, null, false);
            }
        }
        // Success is reported only when a router was found.
        OpenCallback.OpenCallbackDefaults.onSuccess(callback, new StorageResult(), null, 2, null);
    }

}
