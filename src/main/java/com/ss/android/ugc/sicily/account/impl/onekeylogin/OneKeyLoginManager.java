/*
 * Drives one-key phone login through the auth SDK's one-click service. The first getOperator call
 * builds the PlatformInfo operator, which also starts observing settings and initializes the SDK;
 * later calls reuse it. getSecurityPhone wraps the operator's callback in a Single. On success it
 * stores the phone and carrier in the static securityInfo before emitting, and on failure it emits
 * an AccountResult. prefetchSecurityPhone runs that Single in the background while logged out, and
 * settings updates push the onekey_login_config block into the SDK's cache manager. Each method
 * first defers to the patch proxy.
 */
package com.ss.android.ugc.sicily.account.impl.onekeylogin;

import android.os.Bundle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.cache.NoOpConsumer;
import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthResponse;
import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.oneclick.EventCallback;
import com.bytedance.sdk.oneclick.OneClickConfig;
import com.bytedance.sdk.oneclick.OneClickServiceInitializer;
import com.bytedance.sdk.auth.spi.PlatformInfo;
import com.bytedance.sdk.account.cache.CacheManager;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.account.impl.result.AccountResult;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.IgnoreErrorConsumer;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneKeyLoginManager {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until a security phone fetch succeeds; each later success overwrites it, and
   * getSecurityInfo reads it.
   */
  public static PhoneSecurityInfo securityInfo;
  public static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

  /**
   * Built by OperatorProvider on the first getValue; NONE mode does no locking.
   */
  public static final Lazy operatorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, OperatorProvider.INSTANCE);

  public final Single<String> getSecurityPhone() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46139);
    if (proxy.isSupported) {
      return (Single<String>) proxy.result;
    }
    // Each subscription runs SecurityPhoneProvider again, which installs a fresh callback on the
    // shared operator.
    Single<String> create = Single.create(SecurityPhoneProvider.INSTANCE);
    return create;
  }

  public final PlatformInfo getOperator() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46145);
    if (proxy.isSupported) {
      return (PlatformInfo) proxy.result;
    }
    return (PlatformInfo) operatorLazy.getValue();
  }

  private final AccountResult toAccountResult(AuthResponse response) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 46142);
    if (proxy.isSupported) {
      return (AccountResult) proxy.result;
    }
    AccountResult build;
    // A null response yields error code -1.
    if (response == null) {
      build = new AccountResult(-1, null, 2, null);
    } else {
      int i = -1;
      try {
        String errorCode = response.errorCode;
        // A missing code counts as -1, and a non-numeric one leaves i at -1; for example, "1002"
        // gives 1002 and "abc" gives -1.
        i = Integer.parseInt(errorCode == null ? "-1" : errorCode);
      } catch (Exception e) {
      }
      String str = response.errorMsg;
      if (str == null) {
        str = "";
      }
      build = new AccountResult(i, str);
      // Keeps the SDK's extras on the result so error handlers can read them.
      build.setExtraBundle(response.extras);
    }
    return build;
  }

  /**
   * Static bridge so the nested callbacks can reach the private converter.
   */
  public static final AccountResult access$toAccountResult(OneKeyLoginManager manager, AuthResponse response) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{manager, response}, null, changeQuickRedirect, true, 46140);
    if (proxy.isSupported) {
      return (AccountResult) proxy.result;
    }
    return manager.toAccountResult(response);
  }

  private final void observeSettings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46141).isSupported) {
      return;
    }
    // Each settings success JsonObject goes to SettingsObserver, and errors go to
    // SettingsErrorHandler.
    SettingsServiceImpl.createISettingsServicebyMonsterPlugin(false).observeSettingsV3Success().subscribe(SettingsObserver.INSTANCE, SettingsErrorHandler.INSTANCE);
  }

  public static final void access$observeSettings(OneKeyLoginManager manager) {
    if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 46146).isSupported) {
      return;
    }
    manager.observeSettings();
  }

  public final CarrierType getCarrierType() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46144);
    if (proxy.isSupported) {
      return (CarrierType) proxy.result;
    }
    // Calling getOperator here initializes the SDK if that has not happened yet.
    String platformName = getOperator().getPlatformName();
    if (platformName != null) {
      // Each hash branch is confirmed with equals, so "mobile", "unicom" and "telecom" map to
      // CMCC, CU and CT; any other name, or a null name, gives UNKNOWN.
      int i = platformName.hashCode();
      if (i != -1429363305) {
        if (i != -1068855134) {
          if (i == -840542575 && platformName.equals("unicom")) {
            return CarrierType.CU;
          }
        } else if (platformName.equals("mobile")) {
          return CarrierType.CMCC;
        }
      } else if (platformName.equals("telecom")) {
        return CarrierType.CT;
      }
    }
    return CarrierType.UNKNOWN;
  }

  public final PhoneSecurityInfo getSecurityInfo() {
    return securityInfo;
  }

  public final void prefetchSecurityPhone() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46143).isSupported) {
      return;
    }
    // Skipped when already logged in.
    if (AccountStore.INSTANCE.isLogin()) {
      return;
    }
    // Only operator version codes 3 and 1 trigger a prefetch.
    int i = getOperator().getVersionCode();
    if ((i == 3 || i == 1) == true) {
      // The phone value is discarded and errors are ignored, so the useful effect is securityInfo
      // being set on success. subscribeOn moves the callback registration onto an io thread.
      getSecurityPhone().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(NoOpConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }
  }

  public static final class SecurityPhoneProvider implements SingleOnSubscribe<String> {

    public static final SecurityPhoneProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      SecurityPhoneProvider newInstance = new SecurityPhoneProvider();
      INSTANCE = newInstance;
    }

    @Override
    public final void subscribe(final SingleEmitter<String> emitter) {
      if (PatchProxy.proxy(new Object[]{
          emitter
      }, this, changeQuickRedirect, false, 46130).isSupported) {
        return;
      }
      OneKeyLoginManager.INSTANCE.getOperator().setCallback((new AuthCallback() {

        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAuthSuccess(Bundle bundle) {
          String string;
          if (PatchProxy.proxy(new Object[]{
              bundle
          }, this, changeQuickRedirect, false, 46128).isSupported) {
            return;
          }
          // No bundle, or a missing or blank security_phone, fails with the code -1 result.
          if (bundle == null) {
            string = null;
          } else {
            string = bundle.getString("security_phone");
          }
          if (string == null || StringsKt.isBlank(string)) {
            emitter.onError(OneKeyLoginManager.access$toAccountResult(OneKeyLoginManager.INSTANCE, null));
            return;
          }
          OneKeyLoginManager oneKeyLoginManager = OneKeyLoginManager.INSTANCE;
          CarrierType carrierType = OneKeyLoginManager.INSTANCE.getCarrierType();
          // Stored before onSuccess, so a subscriber that reads getSecurityInfo in its success
          // handler sees this fetch.
          oneKeyLoginManager.securityInfo = new PhoneSecurityInfo(string, carrierType);
          emitter.onSuccess(string);
        }

        @Override
        public void onResponse(AuthResponse authResponse) {
          if (PatchProxy.proxy(new Object[]{
              authResponse
          }, this, changeQuickRedirect, false, 46129).isSupported) {
            return;
          }
          // Every onResponse call is reported as a failure carrying the response's parsed code,
          // message and extras.
          emitter.onError(OneKeyLoginManager.access$toAccountResult(OneKeyLoginManager.INSTANCE, authResponse));
        }
      }));
    }
  }

  public static final class SettingsObserver<T> implements io.reactivex.functions.Consumer<JsonObject> {

    public static final SettingsObserver INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      SettingsObserver newInstance = new SettingsObserver<>();
      INSTANCE = newInstance;
    }

    public final void handleSettings(JsonObject output) {
      if (PatchProxy.proxy(new Object[]{
          output
      }, this, changeQuickRedirect, false, 46131).isSupported) {
        return;
      }
      try {
        // getAsJsonObject yields null when the key is absent, which makes toString throw; a
        // non-object value throws as well. Any exception escaping this consumer makes RxJava
        // dispose the settings subscription and route the error to SettingsErrorHandler.
        JSONObject sdkInfo = new JSONObject(output.getAsJsonObject("onekey_login_config").toString());
        JSONObject cacheObj = new JSONObject();
        cacheObj.put("sdk_key_accountSDK", sdkInfo);
        CacheManager.getInstance(DisplayUtils.getAppContext()).updateSettings(cacheObj);
      } catch (JSONException e) {
        // Rethrown unchecked so that accept need not declare JSONException.
        throw rethrow(e);
      }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      // E is inferred as RuntimeException at the call site and the cast is erased, so the original
      // checked exception propagates unwrapped; the return type lets callers write throw
      // rethrow(e).
      throw (E) thrown;
    }

    @Override
    public void accept(JsonObject jsonObject) {
      handleSettings(jsonObject);
    }
  }

  public static final class SettingsErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final SettingsErrorHandler INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      SettingsErrorHandler newInstance = new SettingsErrorHandler<>();
      INSTANCE = newInstance;
    }

    public final void handleError(Throwable throwable) {
      // Only the patch proxy hook runs, and the settings error is otherwise dropped.
      PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 46132);
    }

    @Override
    public void accept(Throwable throwable) {
      handleError(throwable);
    }
  }

  public static final class OperatorProvider extends Lambda<PlatformInfo> implements Function0<PlatformInfo> {

    public static final OperatorProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      OperatorProvider operatorProvider = new OperatorProvider();
      INSTANCE = operatorProvider;
    }

    public OperatorProvider() {
      super(0);
    }

    @Override
    public final PlatformInfo invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46134);
      if (proxy.isSupported) {
        return (PlatformInfo) proxy.result;
      }
      // The debug flag selects which config is loaded, and SDK events go to EventReporter.
      OneClickConfig config = new OneClickConfig(EventReporter.INSTANCE).loadConfig(DebugUtils.isDebug());
      // Settings observation starts here, once per built operator, before the SDK is initialized.
      OneKeyLoginManager.access$observeSettings(OneKeyLoginManager.INSTANCE);
      // AuthManager makes its own AuthSdk.init call with the auth provider initializer instead of
      // this one.
      AuthSdk.init(AppInfo2.instance.getContext(), new OneClickServiceInitializer[]{new OneClickServiceInitializer(config)});
      return AuthSdk.get(PlatformInfo.class);
    }

    public static final class EventReporter implements EventCallback {

      public static final EventReporter INSTANCE;
      public static ChangeQuickRedirect changeQuickRedirect;

      static {
        EventReporter eventReporter = new EventReporter();
        INSTANCE = eventReporter;
      }

      public EventReporter() {
      }

      @Override
      public final void report(String event, JSONObject params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, 46133).isSupported) {
          return;
        }
        // Forwards each SDK event name and its params unchanged to the app's event logger.
        EventLogger.helper.log(event, params);
      }
    }
  }
}
