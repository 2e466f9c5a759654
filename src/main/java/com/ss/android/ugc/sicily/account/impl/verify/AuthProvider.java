/*
 * Wraps callback-based account SDK calls in RxJava Single values: reading the login state,
 * starting a third-party authorization login, logging out with a reason tag and posting an account
 * request, plus a direct fetch of the user's own profile. Each Single is built with Single.create,
 * so its SDK call runs only when a subscriber subscribes, and runs again for each new
 * subscription. Each callback method ends its Single with either the SDK's result or an
 * AccountResult or AccountErrorResult carrying a code and a message. Missing codes become -1, and
 * missing messages fall back to string resources.
 */
package com.ss.android.ugc.sicily.account.impl.verify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.sdk.account.api.model.ApiError;
import com.bytedance.sdk.auth.LoginSession;
import com.bytedance.sdk.auth.core.AuthParams;
import com.ss.android.ugc.sicily.DouyinEntryActivity;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.account.impl.result.AccountErrorResult;
import com.ss.android.ugc.sicily.account.impl.result.AccountResult;
import com.ss.android.ugc.sicily.account.impl.sdkinit.AuthManager;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import java.util.Map;

import kotlin.collections.SetsKt;

import org.json.JSONObject;

public final class AuthProvider {
  /**
   * The class has no instance state, so this one instance serves every call.
   */
  public static final AuthProvider INSTANCE = new AuthProvider();
  public static final String appId = "YOUR_APP_ID";

  /**
   * Unlike the other methods, this returns a value directly instead of a Single, so the request is
   * made as soon as it is called.
   */
  public final SicilyBffBasicClient.UserProfileSelfResponse fetchAccountInfo() {
    final SicilyBffBasicClient basicBffClient = (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(
        NetworkDelegate.INSTANCE, SicilyBffBasicClient.class, null, 2, null);
    // Mask 31 leaves all five optional arguments at their defaults.
    return (SicilyBffBasicClient.UserProfileSelfResponse) SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserProfileSelf$default(
        basicBffClient, (String) null, (Integer) null, (Integer) null, (Integer) null, (Boolean) null, 31, (Object) null)
        .execute().b;
  }

  public final Single<com.bytedance.sdk.a.a.d.c_2> getAuthState() {
    // Every subscription reuses the stateless LoginSubscriber, which asks the SDK for the current
    // state again on each subscribe.
    return Single.create(LoginSubscriber.INSTANCE);
  }

  public final Single<ApiError> loginWithDouyin(final Activity activity) {
    // The extras ask for a bound phone number. They reach the auth flow, together with the scopes,
    // state and entry class below, through the built params.
    final Bundle extra = new Bundle();
    extra.putBoolean("require_tel_num_bind", true);
    final AuthParams baseParams = new AuthParams();
    final AuthParams params = baseParams.new AuthParamsBuilder()
        .setScope(SetsKt.hashSetOf(new String[]{"user_info", "skip_auth_confirm", "video.data", "friend_relation"}))
        .setState("ww")
        .setCallerLocalEntry(DouyinEntryActivity.class.getCanonicalName())
        .setExtras(extra)
        .build();
    // The params are built once per call to this method, but the auth flow itself starts only when
    // the returned Single is subscribed.
    return Single.create(new SingleOnSubscribe<ApiError>() {
      @Override public final void subscribe(final SingleEmitter<ApiError> emitter) {
        // The session is an anonymous subclass, so its instance initializer can set skipConfirm
        // before the session is handed to startAuth.
        AuthManager.INSTANCE.getAuthStarter().startAuth(activity, params, new LoginSession(
            activity, AuthProvider.getAppId(AuthProvider.INSTANCE), "aweme") {
          {
            skipConfirm = true;
          }

          @Override public void onError(ApiError data) {
            if (data == null) {
              emitter.onError(new AccountResult(-1, null, 2, null));
            } else {
              emitter.onSuccess(data);
            }
          }

          @Override public void onFailure(ApiError data) {
            // The message is data.message only when it is non-empty, otherwise login_error, so it
            // is never empty. The code is data.code, or -1 when there is no data.
            String errorMessage;
            if (TextUtils.isEmpty(data == null ? null : data.message)) {
              errorMessage = DisplayUtils.getString(R.string.login_error);
            } else if (data != null) {
              errorMessage = data.message;
              if (errorMessage == null) {
                errorMessage = DisplayUtils.getString(R.string.login_error);
              }
            } else {
              errorMessage = DisplayUtils.getString(R.string.login_error);
            }
            // Example: data with code 10 and message "busy" fails with AccountResult(10, "busy"),
            // while null data fails with code -1 and the login_error text.
            final int code = data == null ? -1 : data.code;
            emitter.onError(new AccountResult(code, errorMessage));
          }
        });
      }
    });
  }

  public final Single<com.bytedance.sdk.a.a.a.c_2> logout(LogoutReason reason) {
    // Maps each reason to the tag sent to the SDK, for example SESSION_LOGOUT becomes
    // sdk_expired_logout. Any other constant falls back to user_logout, the same tag as NORMAL.
    // Switching on a null reason throws NullPointerException, so reason must be non-null.
    final String reasonForLog;
    switch (reason) {
      case NORMAL: {
        reasonForLog = "user_logout";
        break;
      }
      case SESSION_LOGOUT: {
        reasonForLog = "sdk_expired_logout";
        break;
      }
      case CANCEL_ACCOUNT_LOGOUT: {
        reasonForLog = "cancel_account_logout";
        break;
      }
      case FRONTIER_LOGOUT: {
        reasonForLog = "frontier";
        break;
      }
      default: reasonForLog = "user_logout";
    }
    // The SDK client is looked up when logout is called, not when the Single is subscribed.
    return Single.create(
        new LogoutSubscriber(com.bytedance.sdk.a.d.d_2.a(), reasonForLog));
  }

  /**
   * The path argument is stored as the subscriber's method field, and the request goes out only on
   * subscription.
   */
  public final Single<com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.f.a.d_2>> postRequest(final String url, final String path,
      final Map<String, String> map) {
    return Single.create(
        new RequestSubscriber(url, path, map));
  }

  /**
   * The instance argument is ignored, and the appId constant is returned.
   */
  public static final String getAppId(final AuthProvider instance) {
    return appId;
  }

  /**
   * Has no fields, so the shared INSTANCE can serve every subscription.
   */
  private static final class LoginSubscriber<T> implements SingleOnSubscribe<com.bytedance.sdk.a.a.d.c_2> {

    static final LoginSubscriber INSTANCE = new LoginSubscriber();

    /**
     * Bridges the SDK's state callback to one emitter. The first a overload passes the state
     * through, and the second turns an error object into an AccountErrorResult.
     */
    private static final class LoginCallback extends com.bytedance.sdk.a.i.k {
      private final SingleEmitter emitter;

      public LoginCallback(
          final SingleEmitter emitter, final Context appContext) {
        super(appContext);
        this.emitter = emitter;
      }

      @Override public void a(com.bytedance.sdk.a.a.d.c_2 data) {
        emitter.onSuccess(data);
      }

      @Override public void a(com.bytedance.sdk.a.i.b.b_2 data) {
        final String code = data.c;
        final String errorMsg = data.d;
        final SingleEmitter emitter = this.emitter;
        // A null code becomes -1; otherwise the string is parsed, so "7" becomes 7.
        final int parseInt = code != null ? Integer.parseInt(code) : -1;
        final String errorMessage;
        // A null message falls back to the request_error string.
        if (errorMsg == null) {
          errorMessage = DisplayUtils.getString(R.string.request_error);
        } else {
          errorMessage = errorMsg;
        }
        emitter.onError(new AccountErrorResult(parseInt, errorMessage));
      }
    }

    @Override public final void subscribe(SingleEmitter<com.bytedance.sdk.a.a.d.c_2> emitter) {
      // The application context is handed both to the SDK lookup and to the callback's superclass.
      final Context context = DisplayUtils.getAppContext();
      final com.bytedance.sdk.a.i.a.f platformInfo = com.bytedance.sdk.a.i.a.f.a(context);
      platformInfo.b(
          new LoginCallback(emitter, context));
    }
  }

  private static final class RequestSubscriber<T> implements SingleOnSubscribe<com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.f.a.d_2>> {
    /**
     * Turns request results into emitter events. d handles a finished response, a handles a failed
     * one with its code, and e forwards to d through a cast.
     */
    private static final class RequestCallback extends com.bytedance.sdk.a.f.b.a.a_2 {
      private final SingleEmitter emitter;

      public RequestCallback(
          final SingleEmitter emitter) {
        this.emitter = emitter;
      }

      @Override public void e(com.bytedance.sdk.a.a.a.b_2 request) {
        d((com.bytedance.sdk.a.a.a.d_2) request);
      }

      @Override public void d(com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.f.a.d_2> data) {
        final SingleEmitter accountResult = this.emitter;
        // A null response fails with code -1 instead of being passed to onSuccess, since an RxJava
        // Single cannot emit null.
        if (data == null) {
          accountResult.onError(new AccountResult(-1, null, 2, null));
        } else {
          accountResult.onSuccess(data);
        }
      }

      @Override public void a(com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.f.a.d_2> data, int code) {
        final SingleEmitter accountResult = this.emitter;
        final String errorMessage;
        final String errorMsg;
        // The message is the response's g field when both the response and the field exist, and
        // otherwise the request_error string.
        if (data != null && (errorMsg = data.g) != null) {
          errorMessage = errorMsg;
        } else {
          errorMessage = DisplayUtils.getString(R.string.request_error);
        }
        final AccountResult result = new AccountResult(code, errorMessage);

        // The raw JSON and the whole response are attached before onError, so subscribers handling
        // the error can read them; either may be null.
        final com.bytedance.sdk.a.f.a.d_2 response;
        final JSONObject json;
        if (data != null && (response = data.k) != null) {
          json = response.f;
        } else {
          json = null;
        }
        result.setRawJSONObject(json);
        result.setErrorResponse(data);
        accountResult.onError(result);
      }
    }

    private final String url;

    private final String method;

    private final Map params;

    public RequestSubscriber(
        final String url, final String method, final Map params) {
      this.url = url;
      this.method = method;
      this.params = params;
    }

    /**
     * A new callback is made for each subscription, so each request reports only to its own
     * emitter.
     */
    @Override public final void subscribe(SingleEmitter<com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.f.a.d_2>> emitter) {
      com.bytedance.sdk.a.d.c_2.a()
          .a(this.url, this.method, null, "", this.params,
              new RequestCallback(emitter));
    }
  }

  private static final class LogoutSubscriber<T> implements SingleOnSubscribe<com.bytedance.sdk.a.a.a.c_2> {
    /**
     * Runs the logout with the reason tag chosen in logout, passing null as the second argument.
     */
    @Override public final void subscribe(SingleEmitter<com.bytedance.sdk.a.a.a.c_2> emitter) {
      client.a(reasonName, null, new LogoutCallback(emitter));
    }

    private static final class LogoutCallback extends com.bytedance.sdk.a.a.a.a_2<com.bytedance.sdk.a.a.a.c_2> {
      private final SingleEmitter emitter;

      @Override public void a(com.bytedance.sdk.a.a.a.c_2 request) {
        // Only a non-null result whose e field is 0 counts as success. For example, e = 5 with g
        // null fails with AccountResult(5, ""), and a null result fails with code -1 and an empty
        // message.
        if (request != null && request.e == 0) {
          emitter.onSuccess(request);
        } else {
          emitter.onError(
              new AccountResult(
                  request == null ? -1 : request.e,
                  request == null || request.g == null ? "" : request.g));
        }
      }

      public LogoutCallback(
          final SingleEmitter emitter) {
        this.emitter = emitter;
      }
    }

    private final com.bytedance.sdk.a.a.f client;

    private final String reasonName;

    public LogoutSubscriber(
        final com.bytedance.sdk.a.a.f client, final String reasonName) {
      this.client = client;
      this.reasonName = reasonName;
    }
  }

  public AuthProvider() {
  }
}
