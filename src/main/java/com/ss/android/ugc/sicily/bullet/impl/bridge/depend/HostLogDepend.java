/*
 * Routes bridge logging requests to the host's app-log layer. Common params are merged into a
 * caller's map, and plain events are flattened from a string map into a JSONObject and passed to
 * EventLogger. The log service and JSB error reports fall back to the IHostLogDepend.DefaultImpls
 * helpers. Every override first offers the call to PatchProxy and returns early, or returns the
 * patch's result, when it reports the call as supported. The class holds no state besides the
 * static patchRedirect.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend.ReportADLogParams;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostLogDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.IReportADLogResultCallback;
import com.bytedance.ies.xbridge.log.LogService;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.TypeIntrinsics;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class HostLogDepend implements IHostLogDepend {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public LogService getLogService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46564);
        if (proxy.isSupported) {
            return (LogService) proxy.result;
        }
        // Without a patch, the interface's default implementation supplies the log service.
        return IHostLogDepend.DefaultImpls.getLogService(this);
    }

    @Override
    public Unit reportJSBError(HostContextModel hostContextModel, Map<String, ? extends Object> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostContextModel, map}, this, patchRedirect, false, 46567);
        // Without a patch, error reporting falls through to the IHostLogDepend.DefaultImpls helpers.
        return proxy.isSupported ? (Unit) proxy.result : IHostLogDepend.DefaultImpls.reportJSBError(this, hostContextModel, map);
    }

    @Override
    public Unit reportJSBFetchError(HostContextModel hostContextModel, Map<String, ? extends Object> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostContextModel, map}, this, patchRedirect, false, 46568);
        return proxy.isSupported ? (Unit) proxy.result : IHostLogDepend.DefaultImpls.reportJSBFetchError(this, hostContextModel, map);
    }

    @Override
    public void putCommonParams(Map<String, String> map, boolean z) {
        if (PatchProxy.proxy(new Object[]{map, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 46565).isSupported) {
            return;
        }
        // Common params are merged only when TypeIntrinsics.isMutableMap(map) holds. Otherwise map is left unchanged.
        if (TypeIntrinsics.isMutableMap(map)) {
            // putAll lets the common params replace any entries already in map under the same key,
            // so a caller's value for a shared key is overwritten by the common value.
            map.putAll(ApplogDelegate.INSTANCE.getCommonParams());
        }
    }

    @Override
    public void onEventV3Map(String str, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{str, map}, this, patchRedirect, false, 46566).isSupported) {
            return;
        }
        // The payload is built fresh on each call; a null map yields an empty JSONObject, so the
        // event is still logged, just with no params.
        JSONObject jSONObject = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> next : map.entrySet()) {
                // Entries whose value is null or empty are dropped, so {a=1, b=} becomes
                // {"a":"1"}.
                if (!TextUtils.isEmpty(next.getValue())) {
                    try {
                        jSONObject.put(next.getKey(), next.getValue());
                    } catch (JSONException exception) {
                        // sneakyThrow rethrows the JSONException unwrapped, so a failed put
                        // reaches the caller of onEventV3Map as the original exception; the throw
                        // keyword here only ends the branch, since sneakyThrow never returns.
                        throw sneakyThrow(exception);
                    }
                }
            }
        }
        // The event name str is passed through unchanged along with the filtered payload.
        EventLogger.helper.log(str, jSONObject);
    }

    @Override
    public void handleReportADLog(HostContextModel hostContextModel, String str, ReportADLogParams fVar, IReportADLogResultCallback iReportADLogResultCallback, BridgeContext bridgeContext) {
        if (PatchProxy.proxy(new Object[]{hostContextModel, str, fVar, iReportADLogResultCallback, bridgeContext}, this, patchRedirect, false, 46563).isSupported) {
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
