/*
 * Turns account errors that call for face certification into a retry signal, otherwise keeping the
 * original error. apply takes a Flowable of errors and returns a Publisher, the shape
 * Flowable.retryWhen expects. Under retryWhen, each emitted true causes a resubscribe, and each
 * error ends the chain. For codes 2079 and 2080, verifyIfNeeded reads the data fields from the raw
 * JSON and the top Activity, then CertObservable starts certification. On success, CertObservable
 * writes sms_code_key and identity_ticket into params, the map the constructor received, before
 * signalling. The retried request can then see those values if it reads that same map.
 */
package com.ss.android.ugc.sicily.account.impl.verify;

import android.app.Activity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.cert.CertCallback;
import com.ss.android.ugc.sicily.account.api.cert.CertServiceProxy;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.result.AccountResult;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import kotlin.Metadata;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

@Metadata
public final class CertRetryFunction implements Function {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Mutated by CertObservable on success, so the caller's map gains the certification fields.
   */
  public final HashMap<String, String> params;

  public CertRetryFunction(HashMap<String, String> hashMap) {
    this.params = hashMap;
  }

  // Starts face certification for the passport error codes 2079/2080; any other error is passed on
  private final Flowable<Boolean> verifyIfNeeded(AccountResult accountResult, HashMap<String, String> hashMap) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{accountResult, hashMap}, this, quickRedirect, false, 46195);
    if (proxy.isSupported) {
      return (Flowable) proxy.result;
    }
    if (accountResult.getErrorCode() != 2080 && accountResult.getErrorCode() != 2079) {
      return Flowable.error(accountResult);
    }
    // If the raw JSON, its "data" object or a top Activity is missing, the original AccountResult
    // is re-emitted as the error.
    JSONObject rawJSONObject = accountResult.getRawJSONObject();
    if (rawJSONObject != null) {
      JSONObject data = rawJSONObject.optJSONObject("data");
      if (data != null) {
        String smsCodeKey = data.optString("sms_code_key");
        if (smsCodeKey != null) {
          JSONObject ticketData = rawJSONObject.optJSONObject("data");
          if (ticketData != null) {
            String identityTicket = ticketData.optString("identity_ticket");
            if (identityTicket != null) {
              Activity activity = ActivityTracker.Companion.getInstance().getTopActivity();
              if (activity != null) {
                return Single.create(new CertObservable(activity, hashMap, smsCodeKey, identityTicket, accountResult)).toFlowable();
              }
              return Flowable.error(accountResult);
            }
          }
          return Flowable.error(accountResult);
        }
      }
      return Flowable.error(accountResult);
    }
    return Flowable.error(accountResult);
  }

  /**
   * Static bridge so the anonymous concatMap function can call the private verifyIfNeeded.
   */
  public static final Flowable accessVerifyIfNeeded(CertRetryFunction function, AccountResult accountResult, HashMap hashMap) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{function, accountResult, hashMap}, null, quickRedirect, true, 46197);
    if (proxy.isSupported) {
      return (Flowable) proxy.result;
    }
    return function.verifyIfNeeded(accountResult, hashMap);
  }

  @Override
  public final Object apply(Object obj) {
    return resumeOnError((Flowable) obj);
  }

  /**
   * concatMap handles errors one at a time in arrival order, so a second error waits until the
   * first certification finishes. Errors that are not AccountResult are re-emitted unchanged.
   */
  public final Flowable<?> resumeOnError(Flowable<? extends Throwable> errors) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errors}, this, quickRedirect, false, 46196);
    return proxy.isSupported ? (Flowable) proxy.result : errors.concatMap(new Function<Throwable, Publisher<? extends Object>>() {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public final Publisher<? extends Object> apply(Throwable error) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 46191);
        return proxy2.isSupported ? (Publisher) proxy2.result : error instanceof AccountResult ? accessVerifyIfNeeded(CertRetryFunction.this, (AccountResult) error, CertRetryFunction.this.params) : Flowable.error(error);
      }
    });
  }

  @Metadata
  public static final class CertObservable<T> implements SingleOnSubscribe<Boolean> {
    public static ChangeQuickRedirect quickRedirect;
    public final Activity activity;
    public final HashMap params;
    public final String smsCodeKey;
    public final String identityTicket;
    public final AccountResult accountResult;

    @Override
    public final void subscribe(final SingleEmitter<Boolean> emitter) {
      if (!PatchProxy.proxy(new Object[]{emitter}, this, quickRedirect, false, 46194).isSupported) {
        CertCallback callback = new CertCallback() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void onFailure(int code, String message) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), message}, this, quickRedirect, false, 46192).isSupported) {
              // Any code other than -1 fails with the SDK's own code and message.
              if (code != -1) {
                emitter.onError(new AccountResult(code, message));
                return;
              }
              // A cancelled certification reports a localized message instead of the SDK's one
              SingleEmitter failedEmitter = emitter;
              String string = DisplayUtils.getString(R.string.account_request_failed);
              failedEmitter.onError(new AccountResult(-1, string));
            }
          }

          @Override
          public void onSuccess(JSONObject result) {
            if (!PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 46193).isSupported) {
              // Both values are written before onSuccess. A resubscription triggered by the true
              // value therefore already sees them in params. The key goes through o.b, while the
              // ticket is stored as it came.
              CertObservable.this.params.put("sms_code_key", o.b(CertObservable.this.smsCodeKey));
              CertObservable.this.params.put("identity_ticket", CertObservable.this.identityTicket);
              emitter.onSuccess(Boolean.valueOf(true));
            }
          }
        };
        HashMap<String, String> certParams = new HashMap<>();
        certParams.put("ticket", this.identityTicket);
        // The scene depends on the error code. For example, code 2080 selects the "_register"
        // scene, and 2079 selects the shorter one.
        certParams.put("scene", this.accountResult.getErrorCode() == 2080 ? "douyin_security_face_auth_passport_register" : "douyin_security_face_auth_passport");
        CertServiceProxy.instance.startCert(this.activity, callback, certParams);
      }
    }

    public CertObservable(Activity activity, HashMap params, String smsCodeKey, String identityTicket, AccountResult accountResult) {
      this.activity = activity;
      this.params = params;
      this.smsCodeKey = smsCodeKey;
      this.identityTicket = identityTicket;
      this.accountResult = accountResult;
    }
  }
}
