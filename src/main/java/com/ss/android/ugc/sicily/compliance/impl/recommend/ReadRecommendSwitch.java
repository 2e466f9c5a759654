/*
 * Answers the private JS bridge call getRecommendSwitch by reporting the in-memory recommendation
 * switch status held in RecommendSwitchStore. The constructor fixes the name, access type and
 * callback need that the bridge framework reads through the getters. handle ignores its param and
 * replies through the callback, with code 1 on success and code 0 with the exception message on
 * failure.
 */
package com.ss.android.ugc.sicily.compliance.impl.recommend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class ReadRecommendSwitch implements IJSBridge {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final com.bytedance.ies.bullet.service.base.bridge.JsBridge.AccessType access;
    public final String name;
    public final boolean needCallback;

    @Override
    public com.bytedance.ies.bullet.service.base.bridge.JsBridge.AccessType getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean getNeedCallback() {
        return this.needCallback;
    }

    @Override
    public void release() {
    }


    @Override
    public void handle(JSONObject param, com.bytedance.ies.bullet.service.base.bridge.JsBridge.Callback2 callback) {
        String msg = "";
        // When a hotfix patch handles the call, no response is sent from here.
        if (PatchProxy.proxy(new Object[]{param, callback}, this, changeQuickRedirect, false, 49965).isSupported) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            // Code 1 marks success; the error path below sends 0.
            result.put("code", 1);
            // This is the cached value, for example 1 on a fresh install, since the store's
            // default is 1.
            result.put("switch_status", RecommendSwitchStore.getSwitchStatus());
            callback.respondJson(result);
        } catch (Exception e) {
            // A null message becomes the empty string set above, so respond always gets a non-null
            // text.
            String message = e.getMessage();
            if (message != null) {
                msg = message;
            }
            callback.respond(0, msg);
            e.printStackTrace();
        }
    }

    /**
     * All three values are final and set only here, so every instance reports the same bridge name
     * and access.
     */
    public ReadRecommendSwitch() {
        access = com.bytedance.ies.bullet.service.base.bridge.JsBridge.AccessType.PRIVATE;
        name = "getRecommendSwitch";
        needCallback = true;
    }
}
