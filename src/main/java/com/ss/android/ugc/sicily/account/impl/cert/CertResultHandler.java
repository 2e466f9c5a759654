/*
 * Holds the shared logic for reporting cert outcomes. It installs a CertResultCallback as the
 * SDK's result listener and turns failed results into an error code plus a message. The fallback
 * message is a localized string that ErrorMessageProvider resolves once, on first use.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.ugc.sicily.account.api.cert.CertCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class CertResultHandler {
  public static final CertResultHandler INSTANCE = new CertResultHandler();
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Resolved on the first getValue call and then cached, so the string resource is looked up only
   * once.
   */
  public static final Lazy defaultMessage = LazyKt.lazy(ErrorMessageProvider.INSTANCE);

  private final void dispatchError(JSONObject result, CertCallback certCallback) {
    if (PatchProxy.proxy(new Object[]{result, certCallback}, this, changeQuickRedirect, false, 45795).isSupported) {
      return;
    }

    // Reads ext_data.error and fills missing keys with -1 and the default message. For example,
    // {"ext_data":{"error":{"error_code":1001}}} gives onFailure(1001, default). Without ext_data
    // or error, the result is onFailure(-1, default).
    JSONObject error = null;

    JSONObject extData = result.optJSONObject("ext_data");

    if (extData != null) {
      error = extData.optJSONObject("error");
    }

    JSONObject errorObject = error;
    if (errorObject != null) {
      certCallback.onFailure(errorObject.optInt("error_code", -1), errorObject.optString("message", getDefaultMessage()));
    } else {
      certCallback.onFailure(-1, getDefaultMessage());
    }
  }

  /**
   * Static entry point to the private default-message getter, used by CertResultCallback.
   * dispatchErrorTo below forwards the same way to dispatchError.
   */
  public static final String errorMessageOf(CertResultHandler certResultHandler) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{certResultHandler}, null, changeQuickRedirect, true, 45794);
    if (patchProxyResult.isSupported) return (String) patchProxyResult.result;

    return certResultHandler.getDefaultMessage();
  }

  public static final void dispatchErrorTo(CertResultHandler certResultHandler, JSONObject result, CertCallback certCallback) {
    if (PatchProxy.proxy(new Object[]{certResultHandler, result, certCallback}, null, changeQuickRedirect, true, 45797).isSupported) return;

    certResultHandler.dispatchError(result, certCallback);
  }

  private final String getDefaultMessage() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45796);
    return patchProxyResult.isSupported?((String) patchProxyResult.result):((String) defaultMessage.getValue());
  }

  public final void setCallback(CertCallback certCallback) {
    if (!PatchProxy.proxy(new Object[]{certCallback}, this, changeQuickRedirect, false, 45793).isSupported) {
      // ConfigManager holds one resultListener, so each call replaces the callback from any
      // earlier verification.
      ConfigManager.getInstance().resultListener = new CertResultCallback(certCallback);
    }
  }
}
