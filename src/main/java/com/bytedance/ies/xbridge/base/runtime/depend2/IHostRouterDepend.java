package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend.RouteOpenHandler;
import com.bytedance.ies.xbridge.model.context.HostContextModel;

import java.util.List;
import java.util.Map;

/**
 * How the host opens schemas for pages and closes their views.
 */
public interface IHostRouterDepend {
    /**
     * The handler that opens a schema none of the listed handlers opened; null when there is none.
     */
    RouteOpenHandler provideRouteOpenExceptionHandler(HostContextModel model);

    List<RouteOpenHandler> provideRouteOpenHandlerList(HostContextModel model);

    boolean closeView(HostContextModel model, BridgeContext bridgeContext, String containerId, boolean animated);

    boolean openSchema(HostContextModel model, String schema, Map<String, ?> extra, BridgeContext bridgeContext, Context context);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static RouteOpenHandler provideRouteOpenExceptionHandler(IHostRouterDepend depend, HostContextModel model) {
            return null;
        }

        /**
         * Tries the listed handlers that support the page's kind in turn, then the exception
         * handler; false when none opened the schema.
         */
        public static boolean openSchema(IHostRouterDepend depend, HostContextModel model, String schema, Map<String, ?> extra, BridgeContext bridgeContext, Context context) {
            List<RouteOpenHandler> handlers = depend.provideRouteOpenHandlerList(model);
            if (handlers != null) {
                for (RouteOpenHandler handler : handlers) {
                    if (handler.getSupportedPlatforms().contains(bridgeContext) && handler.openSchema(schema, extra, context)) {
                        return true;
                    }
                }
            }
            RouteOpenHandler exceptionHandler = depend.provideRouteOpenExceptionHandler(model);
            return exceptionHandler != null && exceptionHandler.openSchema(schema, extra, context);
        }
    }
}
