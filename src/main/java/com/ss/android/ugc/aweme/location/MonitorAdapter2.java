/*
 * Wraps an EventReporter as the location SDK's IMonitor. LocationManager2.initSdk registers it
 * through BDLocationConfig.setLocationMonitor, and the reporter is fixed at construction.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.bdlocation.monitor.IMonitor;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

@kotlin.Metadata
public final class MonitorAdapter2 implements IMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The options' eventReporter, stored exactly as given with no null check.
     */
    public final EventReporter handler;

    

    /**
     * Once PatchProxy reports the call as supported, the method returns immediately.
     */
    @Override
    public void monitorStatusAndEvent(String str, int i, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        if (PatchProxy.proxy(new Object[]{
                str,
                new Integer(i), jSONObject, jSONObject2, jSONObject3}, this, changeQuickRedirect, false, 32181).isSupported) {
            return;
        }
        EventReporter eventReporter = this.handler;
        return;
    }

    public MonitorAdapter2(EventReporter eventReporter) {
        this.handler = eventReporter;
    }

    
}
