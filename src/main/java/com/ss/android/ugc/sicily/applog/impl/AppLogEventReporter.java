/*
 * Forwards named events with their JSON params through one shared instance: sendEvent passes both
 * unchanged to com.bytedance.applog.a_2.a and then calls DebugUtils.onEventSent, unless PatchProxy
 * handles the call first.
 */
package com.ss.android.ugc.sicily.applog.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventV3Client;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class AppLogEventReporter implements EventV3Client {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AppLogEventReporter instance = new AppLogEventReporter();

    @Override
    public void sendEvent(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, AppLogEventReporter.changeQuickRedirect, false, 46518).isSupported) {
            return;
        }
        com.bytedance.applog.a_2.a(event, params);
        // Runs only after a_2.a returns normally; an exception there skips this call.
        DebugUtils.onEventSent();
    }
}
