/*
 * Singleton that forwards each event name and JSON parameter object it receives through a()
 * straight to EventLogger.helper.
 */
package com.ss.android.ugc.sicily.verify.impl;

import com.bytedance.bdturing.d_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class VerifyEventLogger implements d_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final VerifyEventLogger instance = new VerifyEventLogger();

    @Override
    public final void a(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, 68160).isSupported) {
            return;
        }
        // No filtering or renaming happens here; event and params reach the shared logger exactly
        // as passed.
        EventLogger.helper.log(event, params);
    }

}
