/*
 * Adapts the cert SDK's raw JSON result to a CertCallback. A passed liveness check goes to
 * onSuccess, and any other result is turned into an error code and message by CertResultHandler.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.bytedcert.callback.BytedCertResultListener;
import com.ss.android.ugc.sicily.account.api.cert.CertCallback;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class CertResultCallback implements BytedCertResultListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CertCallback callback;

    public CertResultCallback(final CertCallback certCallback) {
        this.callback = certCallback;
    }

    @Override
    public final void onResult(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 45792).isSupported) return;
        try {
            JSONObject node = result;
            // Success needs result.ext_data.state.living_detect_state to equal 1, e.g.
            // {"ext_data":{"state":{"living_detect_state":1}}}. A 0, a missing level or a null
            // result falls through to the error path.
            if (node != null && (node = node.optJSONObject("ext_data")) != null && (node = node.optJSONObject("state")) != null && node.optInt("living_detect_state") == 1) {
                this.callback.onSuccess(result);
                return;
            }
            CertResultHandler.dispatchErrorTo(CertResultHandler.INSTANCE, result, this.callback);
        }
        catch (Throwable e) {
            // Reached when result is null, because dispatchError then dereferences it, so the
            // caller gets -1 with the default message. An exception thrown from the callback's own
            // onSuccess also ends up here.
            CertCallback certCallback = this.callback;
            String errorMessageOf = CertResultHandler.errorMessageOf(CertResultHandler.INSTANCE);
            certCallback.onFailure(-1, errorMessageOf);
        }
    }
}
