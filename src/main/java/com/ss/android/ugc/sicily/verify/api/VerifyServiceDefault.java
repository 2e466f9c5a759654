/*
 * IVerify implementation that does nothing: init has an empty body, and showVerifyDialog returns
 * without ever invoking the callback.
 */
package com.ss.android.ugc.sicily.verify.api;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.adapter.ItemListener;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class VerifyServiceDefault implements IVerify {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty, so nothing is prepared and calling it any number of times has no effect.
     */
    @Override
    public void init() {
    }

    // No-op fallback: never shows a dialog.
    @Override
    public void showVerifyDialog(Bundle params, ItemListener<JSONObject> callback) {
        if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect, false, 68158).isSupported) {
            return;
        }
    }
}
