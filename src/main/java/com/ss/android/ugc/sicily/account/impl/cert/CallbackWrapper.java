/*
 * Wraps a caller's CertCallback so that every verification outcome is first published to
 * FaceVerifyManager's shared status subject and then forwarded. A failure pushes NOT_VERIFY and a
 * success pushes VERIFIED. startCert reads that same subject to decide whether to skip a new
 * verification.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.account.api.cert.CertCallback;
import com.ss.android.ugc.sicily.account.impl.faceverify.FaceVerifyManager;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class CallbackWrapper implements CertCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * May be null. In that case each method only updates the status subject and forwards nothing.
   */
  public final CertCallback callback;

  public CallbackWrapper(CertCallback certCallback) {
    this.callback = certCallback;
  }

  @Override
  public void onFailure(int errorCode, String message) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), message}, this, changeQuickRedirect, false, 45799).isSupported) {
      return;
    }

    // Published before forwarding, so code running inside the caller's onFailure already sees
    // NOT_VERIFY on the subject.
    FaceVerifyManager.INSTANCE.getSubject().onNext(VerifyStatus.NOT_VERIFY);
    CertCallback certCallback = this.callback;
    if (certCallback != null) {
      certCallback.onFailure(errorCode, message);
    }
  }

  @Override
  public void onSuccess(JSONObject result) {
    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 45800).isSupported) {
      return;
    }

    FaceVerifyManager.INSTANCE.getSubject().onNext(VerifyStatus.VERIFIED);
    CertCallback certCallback = this.callback;
    if (certCallback != null) {
      certCallback.onSuccess(result);
    }
  }
}
