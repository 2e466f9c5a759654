/*
 * Initializes SDK monitoring for one host app id. It collects the device id, host id, channel, a
 * fixed app version and the package name into a JSON object. It then registers one settings URL
 * and one collect URL under the id as text, and starts the monitor with that JSON and a header
 * provider.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.monitor;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.framwork.core.sdkmonitor.h;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkMonitorHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * v is used twice: as the int host_aid field and, as decimal text, as the key for all three
     * SDKMonitorUtils calls; for example, v = 42 gives the key "42".
     */
    public static void initSdkMonitor(Context context, int v) {

        if (PatchProxy.proxy(new Object[]{context, new Integer(v)}, null, quickRedirect, true, 50218).isSupported) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // A put that fails is printed and skips the remaining keys, but setup continues with
        // whichever fields were already added.
        try {
            jsonObject.put("device_id", AppLog.getServerDeviceId());
            jsonObject.put("host_aid", v);
            jsonObject.put("channel", AppInfo2.instance.getChannel());
            jsonObject.put("app_version", "1.3.0");
            jsonObject.put("package_name", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both URL lists are registered under the key before the init call that takes the context
        // and the JSON.
        SDKMonitorUtils.a(String.valueOf(v),
                Collections.singletonList("https://telemetry.example/monitor/appmonitor/v2/settings"));
        SDKMonitorUtils.b(String.valueOf(v), Collections.singletonList("https://telemetry.example/monitor/collect/"));
        SDKMonitorUtils.a(context, String.valueOf(v), jsonObject, new h.a_2() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Map<String, String> b() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50217);
                if (proxyResult.isSupported) {
                    return (Map) proxyResult.result;
                }
                // Each call to b() builds the headers in a new map through NetUtil.a.
                Map header = new HashMap();
                NetUtil.a(header, true);
                return header;
            }

            @Override
            public String a() {
                return "";
            }
        });
    }
}
