/*
 * Turns ItemListener events into verification outcomes: onItemAdded reports success and
 * onItemRemoved reports failure to the wrapped callback, and the JSON payload is ignored.
 */
package com.ss.android.ugc.sicily.account.impl.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.account.verify.VerifyService;
import com.ss.android.ugc.sicily.common.adapter.ItemListener;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class VerifyCallback extends ItemListener<JSONObject> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * May be null, in which case both handlers do nothing.
     */
    public final VerifyService.Callback callback;

    public VerifyCallback(VerifyService.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemRemoved(JSONObject jSONObject) {
        // When PatchProxy reports isSupported, the wrapped callback is not notified at all.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 45808).isSupported) {
            if (this.callback != null) {
                this.callback.onVerifyFail();
            }
        }
    }

    @Override
    public void onItemAdded(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 45809).isSupported) {
            if (this.callback != null) {
                this.callback.onVerifySuccess();
            }
        }
    }
}
