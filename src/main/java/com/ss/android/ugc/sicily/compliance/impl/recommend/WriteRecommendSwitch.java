/*
 * Handles the private JS bridge call setRecommendSwitch, which saves a new recommendation switch
 * status and informs listeners. The value is read from param.data.switch_status, written to the
 * Keva repo, and then, only if it differs from the cached value in RecommendSwitchStore, copied
 * into the cache and emitted on the store's subject as true for status 1 and false otherwise. The
 * caller gets code 1 on success, or code 0 with the exception message when parsing or storing
 * throws.
 */
package com.ss.android.ugc.sicily.compliance.impl.recommend;

import io.reactivex.subjects.PublishSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class WriteRecommendSwitch implements IJSBridge {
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
        // When a hotfix patch handles the call, nothing is stored and no response is sent.
        if (PatchProxy.proxy(new Object[]{param, callback}, this, changeQuickRedirect, false, 49966).isSupported) {
            return;
        }
        try {
            // Expects a payload shaped like {"data":{"switch_status":0}}; a missing object or key
            // throws JSONException, which goes to the catch block and yields code 0.
            int switchStatus = param.getJSONObject("data").getInt("switch_status");
            // The value is persisted before the comparison, so storage is rewritten even when the
            // status is unchanged.
            Keva.getRepo("SETTING_RECOMMEND_SWITCH_REPO").storeInt("switch_status", switchStatus);
            // Listeners are notified only on a real change; sending 1 when the cache already holds
            // 1 emits nothing.
            if (switchStatus != RecommendSwitchStore.getSwitchStatus()) {
                RecommendSwitchStore.setSwitchStatus(switchStatus);
                PublishSubject<Boolean> switchSubject = RecommendSwitchStore.getSwitchSubject();
                boolean enabled = true;

                // Only status 1 means enabled; 0, 2 or any other number emits false.
                if (RecommendSwitchStore.getSwitchStatus() != 1) {
                    enabled = false;
                }
                switchSubject.onNext(Boolean.valueOf(enabled));
            }

            JSONObject result = new JSONObject();
            // Success is reported whether or not the status changed.
            result.put("code", 1);
            callback.respondJson(result);
        } catch (Exception e) {
            // A null exception message is replaced by the empty string before responding.
            String str = "";
            String message = e.getMessage();
            if (message != null) {
                str = message;
            }
            callback.respond(0, str);
            e.printStackTrace();
        }
    }

    /**
     * The bridge name, private access and callback need are fixed here and exposed through the
     * getters.
     */
    public WriteRecommendSwitch() {
        access = com.bytedance.ies.bullet.service.base.bridge.JsBridge.AccessType.PRIVATE;
        name = "setRecommendSwitch";
        needCallback = true;
    }
}
