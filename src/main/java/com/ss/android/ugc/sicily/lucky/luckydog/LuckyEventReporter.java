/*
 * Routes LuckyDog SDK logging into the host app's reporting. Named events go to the applog event
 * client, error callbacks to ApmReporter and matching log lines to SecServiceProxy. Each path
 * drops input whose name or text is null or empty.
 */
package com.ss.android.ugc.sicily.lucky.luckydog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.service.Logger2;
import com.bytedance.ug.sdk.luckydog.api.model.ErrorCallback;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.sec.api.SecServiceProxy;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class LuckyEventReporter implements Logger2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void logEvent(String str, JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{str, jSONObject}, this, changeQuickRedirect, false, 53474).isSupported) {
            return;
        }
        // Null or empty event names are dropped; the JSON params are passed on as given, even when
        // null.
        if (str != null && str.length() != 0) {
            ApplogDelegate.INSTANCE.provideEventV3Client().sendEvent(str, jSONObject);
        }
    }

    @Override
    public void setErrorCallback(ErrorCallback event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 53475).isSupported) {
            return;
        }
        // The null check on event comes before any field read, so a null callback is skipped
        // instead of throwing.
        String name = event != null ? event.a : null;
        if (name != null && name.length() != 0) {
            // The fields are passed in the order d, b, c, e.
            ApmReporter.instance.reportEvent(name, event.d, event.b, event.c, event.e);
        }
    }

    @Override
    public void log(int i, String str) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, 53476).isSupported) {
            return;
        }
        // Only calls whose int equals AppInfo2.instance.getType() are reported; with a type of 3,
        // log(3, "x") reaches SecServiceProxy and log(4, "x") does not.
        if (i == AppInfo2.instance.getType() && str != null && str.length() != 0) {
            SecServiceProxy.instance.report(str);
        }
    }

    @Override
    public void logError(int i, String str, String str2, Throwable th) {
    }
}
