/*
 * Reports a caught throwable three ways: a monitor event carrying the report place, the file and
 * method of the innermost stack frame and the full stack trace; an mp_exception_catch_event app
 * event; and the ensure service. The short overload passes null for the extra JSON objects and the
 * bridge. Any exception thrown while reporting is logged at debug level and swallowed, so callers
 * never see it.
 */
package com.bytedance.bdp.appbase.base.monitor;

import android.util.Log;

import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.appbase.base.event.IEventHostProcessBridge;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpEnsureService;
import com.google.gson.Gson;
import com.tt.miniapphost.HostLogger;

import java.util.Map;

import org.json.JSONObject;

public class BdpExceptionMonitor {
    public static void reportCustomException(AppInfo appInfo, String place, Throwable t) {
        BdpExceptionMonitor.reportCustomException(appInfo, place, t, null, null, null);
    }

    public static void reportExceptionEvent(AppInfo appInfo, String crashType, String exc_filename, String exc_methodname, JSONObject extravalue, IEventHostProcessBridge hostBridge) {
        // addKVJsonObject merges the caller's extra key-value pairs into the event.
        BdpAppEvent.Builder builder = BdpAppEvent.builder("mp_exception_catch_event", appInfo).kv("crash_type", crashType).kv("exc_filename", exc_filename).kv("exc_methodname", exc_methodname).addKVJsonObject(extravalue);
        // Sends through the host-process bridge when one is given, otherwise through the builder's
        // own flush.
        if (hostBridge != null) {
            builder.flush(hostBridge);
        } else {
            builder.flush();
        }
    }

    public static void reportCustomException(AppInfo appInfo, String place, Throwable t, JSONObject jsonObject, JSONObject extravalue, IEventHostProcessBridge hostBridge) {
        // These empty defaults are what the app event gets when the trace has no frames.
        String exc_filename = "";
        String exc_methodname = "";
        JSONObject categoryJo = new JSONObject();
        // The caller's object is filled in place with exc_msg; a null one is replaced by a fresh
        // object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            categoryJo.put("exc_place", place);
            // A null t throws here, so nothing at all is reported; the
            // catch below only logs it.
            StackTraceElement exceptionStack = t.getStackTrace().length > 0 ? t.getStackTrace()[0] : null;
            if (exceptionStack != null) {
                exc_filename = exceptionStack.getFileName();
                exc_methodname = exceptionStack.getMethodName();
                categoryJo.put("exc_filename", exc_filename);
                categoryJo.put("exc_methodname", exc_methodname);
            }
            jsonObject.put("exc_msg", Log.getStackTraceString(t));
            BdpAppMonitor.event(appInfo, "mp_exception_catch", categoryJo, null, jsonObject);

            // The crash type is fixed to "ensure" for every report from this path.
            BdpExceptionMonitor.reportExceptionEvent(appInfo, "ensure", exc_filename, exc_methodname, extravalue, hostBridge);

            // Gson round-trips the JSON into a Map for the ensure service, holding exc_msg plus
            // any keys the caller supplied.
            Map metrics = new Gson().fromJson(jsonObject.toString(), Map.class);
            // The place is prefixed, so place "loadPage" is reported as
            // "BdpExceptionMonitor_loadPage".
            BdpManager.getInst().getService(BdpEnsureService.class).ensureNotReachHere(t, "BdpExceptionMonitor_" + place, metrics);
        }
        catch (Exception exception) {
            HostLogger.d("BdpExceptionMonitor", "reportException", exception);
        }
    }

}
