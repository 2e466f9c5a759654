/*
 * Logging hooks the host offers to bridge methods: JS bridge error reports, common event
 * parameters, event sending and ad log reports. DefaultImpls gives a fallback for the three
 * value-returning hooks, and each fallback returns null.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend.ReportADLogParams;
import com.bytedance.ies.xbridge.log.LogService;
import com.bytedance.ies.xbridge.model.context.HostContextModel;

import java.util.Map;

import kotlin.Unit;

/**
 * The host's event logging for pages. A null answer means the host does not do it.
 */
public interface IHostLogDepend {
    LogService getLogService();

    /**
     * A Kotlin Unit return; the fallback returns null, so callers cannot rely on a non-null
     * result.
     */
    Unit reportJSBError(HostContextModel model, Map<String, ? extends Object> params);

    Unit reportJSBFetchError(HostContextModel model, Map<String, ? extends Object> params);

    void putCommonParams(Map<String, String> params, boolean isV3);

    void onEventV3Map(String event, Map<String, String> params);

    /**
     * The outcome arrives through callback rather than as a return value, so a caller must not
     * treat the return as completion.
     */
    void handleReportADLog(HostContextModel model, String event, ReportADLogParams params, IReportADLogResultCallback callback, BridgeContext bridgeContext);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Null here means there is no log service, so callers must check for null before using the
         * result.
         */
        public static LogService getLogService(IHostLogDepend depend) {
            return null;
        }

        public static Unit reportJSBError(IHostLogDepend depend, HostContextModel model, Map<String, ? extends Object> params) {
            return null;
        }

        public static Unit reportJSBFetchError(IHostLogDepend depend, HostContextModel model, Map<String, ? extends Object> params) {
            return null;
        }
    }
}
