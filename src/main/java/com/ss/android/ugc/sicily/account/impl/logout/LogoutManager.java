/*
 * Handles account logout from three sources: an explicit logout() call, an event passed to
 * frontierListener, and websocket messages registered in init(). logout() runs AuthProvider's
 * logout on the io scheduler and switches to the main thread. Only when that succeeds does
 * LogoutAction call performLogout. performLogout clears the AccountStore user, restarts the app
 * unless the bundle opts out, and logs "logout_success". The bundle key "account_session_expired"
 * carries the user-facing message: performLogout logs it as the reason, and showLogoutDialog uses
 * it as the dialog title. The listeners exist only after init() has run.
 */
package com.ss.android.ugc.sicily.account.impl.logout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.a.a.a.c_2;
import com.bytedance.sdk.a.a.a_2;
import com.bytedance.sdk.a.a.b_2;
import com.bytedance.sdk.a.d.e;
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.result.AccountResult;
import com.ss.android.ugc.sicily.account.impl.verify.AuthProvider;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.ui.dialog.CommonDialogBuilder;
import com.ss.android.ugc.sicily.websocket.api.WebSocketProxy;
import com.ss.android.ugc.sicily.websocket.api.WsMessageKey;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class LogoutManager {
  /**
   * Passed to the outer class's PatchProxy.proxy calls. Whenever a call reports isSupported, the
   * method skips its own body or returns the proxy's result.
   */
  public static ChangeQuickRedirect quickRedirect;
  public static final LogoutManager INSTANCE = new LogoutManager();
  /**
   * Kept in a static field so registerListeners always registers the same instance.
   */
  public static final b_2 frontierListener = FrontierLogoutListener.INSTANCE;

  @Metadata
  public static final class ErrorIgnoreConsumer<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object obj) {
      ignoreError((Throwable) obj);
    }

    /**
     * Apart from the proxy check, the error is dropped and nothing else happens.
     */
    public final void ignoreError(Throwable error) {
      PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 46213);
    }
  }

  @Metadata
  public static final class FrontierLogoutListener implements b_2 {
    public static ChangeQuickRedirect quickRedirect;
    public static final FrontierLogoutListener INSTANCE = new FrontierLogoutListener();

    @Override
    public final void a(a_2 event) {
      // Event type 2 means the server ended the session
      if (!PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 46206).isSupported && event.a == 2) {
        LogoutManager logoutManager = LogoutManager.INSTANCE;
        LogoutReason logoutReason = LogoutReason.FRONTIER_LOGOUT;
        // The bundle never sets "account_ignore_restart", so performLogout also restarts the app.
        // event.e becomes the logged reason, with null turned into "".
        Bundle bundle = new Bundle();
        String message = event != null ? event.e : null;
        if (message == null) {
          message = "";
        }
        bundle.putString("account_session_expired", message);
        accessPerformLogout(logoutManager, logoutReason, bundle);
      }
    }
  }

  @Metadata
  public static final class IdentityMapper extends Lambda<String> implements Function1<String, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
      super(1);
    }

    @Override
    public final String invoke(String message) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 46211);
      return proxy.isSupported ? (String) proxy.result : message;
    }
  }

  @Metadata
  public static final class LogoutAction<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public final LogoutReason reason;
    public final Bundle bundle;

    @Override
    public void accept(Object obj) {
      logoutAfterCert((c_2) obj);
    }

    public final void logoutAfterCert(c_2 response) {
      if (!PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 46210).isSupported) {
        accessPerformLogout(LogoutManager.INSTANCE, this.reason, this.bundle);
      }
    }

    public LogoutAction(LogoutReason logoutReason, Bundle bundle) {
      this.reason = logoutReason;
      this.bundle = bundle;
    }
  }

  @Metadata
  public static final class LogoutErrorEmitter<T> implements SingleOnSubscribe<Unit> {
    public static ChangeQuickRedirect quickRedirect;
    public static final LogoutErrorEmitter INSTANCE = new LogoutErrorEmitter<>();

    @Override
    public final void subscribe(SingleEmitter<Unit> emitter) {
      if (!PatchProxy.proxy(new Object[]{emitter}, this, quickRedirect, false, 46209).isSupported) {
        emitter.onError(new AccountResult(-2, ""));
      }
    }
  }

  @Metadata
  public static final class LogoutWsType implements WsMessageKey<String> {
    public final int type = 20316;
    public final int version = 1;
    public final Class<String> messageClass = String.class;

    @Override
    public int getCmd() {
      return this.type;
    }

    @Override
    public Class<String> getMsgClass() {
      return this.messageClass;
    }

    @Override
    public int getSubCmd() {
      return this.version;
    }
  }

  @Metadata
  public static final class WsMessageConsumer<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final WsMessageConsumer INSTANCE = new WsMessageConsumer<>();

    @Override
    public void accept(Object obj) {
      sendWsMessage((String) obj);
    }

    public final void sendWsMessage(String message) {
      if (!PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 46212).isSupported) {
        e.a(AppInfo2.instance.getContext()).d(message);
      }
    }
  }

  /**
   * Does nothing while AccountStore has no current user. In that case there is no logout, no
   * restart and no event.
   */
  private final void performLogout(LogoutReason logoutReason, Bundle bundle) {
    if (!PatchProxy.proxy(new Object[]{logoutReason, bundle}, this, quickRedirect, false, 46215).isSupported) {
      AccountStore accountStore = AccountStore.INSTANCE;
      if (accountStore.currentUser() != null) {
        AccountStore.INSTANCE.logout();
        // Restarts for a null bundle, or when "account_ignore_restart" is absent or false. For
        // example, logout(reason, null) always restarts.
        if (bundle == null || !bundle.getBoolean("account_ignore_restart")) {
          AccountStore.INSTANCE.restartApp(bundle);
        }
        EventLogger.EventBuilder event = EventLogger.helper.newEvent();
        String reason;
        // The reason falls back to "normal" when there is no bundle or no message. rd_reason is
        // the enum constant's name, such as FRONTIER_LOGOUT.
        if (bundle == null || (reason = bundle.getString("account_session_expired")) == null) {
          reason = "normal";
        }
        event.put("reason", reason).put("rd_reason", logoutReason.name()).send("logout_success");
      }
    }
  }

  /**
   * Static bridge that lets the nested listener and action classes reach the private
   * performLogout. It has its own proxy check first.
   */
  public static final void accessPerformLogout(LogoutManager logoutManager, LogoutReason logoutReason, Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{logoutManager, logoutReason, bundle}, null, quickRedirect, true, 46214).isSupported) {
      return;
    }
    logoutManager.performLogout(logoutReason, bundle);
  }

  /**
   * Observing on the main thread means WsMessageConsumer always runs there, whatever thread the
   * websocket delivers on.
   */
  private final void registerListeners() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46217).isSupported) {
      e.a(AppInfo2.instance.getContext()).a(frontierListener);
      WebSocketProxy.INSTANCE.registerWsMsg(new LogoutWsType(), IdentityMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(WsMessageConsumer.INSTANCE, ErrorIgnoreConsumer.INSTANCE);
    }
  }

  // Restores the app class loader on the extra bundle so parcelables in it can be read
  public static Bundle safeGetBundle(Intent intent, String key) {
    // Returns null when the intent has no bundle under the key. The class loader is set only when
    // both the bundle and BadParcelableCrashOptimizer's context exist.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, key}, null, quickRedirect, true, 46219);
    if (proxy.isSupported) {
      return (Bundle) proxy.result;
    }
    Bundle bundleExtra = intent.getBundleExtra(key);
    Context context = BadParcelableCrashOptimizer.getContext();
    if (bundleExtra != null && context != null) {
      bundleExtra.setClassLoader(context.getClassLoader());
    }
    return bundleExtra;
  }

  /**
   * Only this method calls registerListeners. Until it runs, frontier and websocket logouts are
   * not handled.
   */
  public final void init() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46220).isSupported) {
      registerListeners();
    }
  }

  /**
   * With a user, the Single emits AuthProvider's response after performLogout has run on the main
   * thread. Without a user, it fails with AccountResult(-2, "") and AuthProvider is never asked.
   */
  public final Single<?> logout(LogoutReason logoutReason, Bundle bundle) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logoutReason, bundle}, this, quickRedirect, false, 46216);
    if (proxy.isSupported) {
      return (Single) proxy.result;
    }
    AccountStore accountStore = AccountStore.INSTANCE;
    return accountStore.currentUser() != null ? AuthProvider.INSTANCE.logout(logoutReason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new LogoutAction(logoutReason, bundle)) : Single.create(LogoutErrorEmitter.INSTANCE);
  }

  public final void showLogoutDialog(Context context, Intent intent) {
    // Nothing is shown for a null intent, a missing bundle, or a message that StringsKt.isBlank rejects. A
    // missing message is treated as "".
    if (!PatchProxy.proxy(new Object[]{context, intent}, this, quickRedirect, false, 46218).isSupported && intent != null) {
      Bundle dialogBundle = safeGetBundle(intent, "account_logout_dialog_bundle_key");
      if (dialogBundle != null) {
        String message = dialogBundle.getString("account_session_expired");
        if (message == null) {
          message = "";
        }
        // If the flag is missing, it defaults to false, which gives the two-button dialog.
        boolean simpleConfirm = dialogBundle.getBoolean("account_simple_confirm", false);
        if (!StringsKt.isBlank((CharSequence) message)) {
          CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(context);
          commonDialogBuilder.setCancelable(true);
          commonDialogBuilder.setTitle(message);
          // Confirm only dismisses the dialog. The logout itself has already happened elsewhere.
          commonDialogBuilder.setPositiveButton(R.string.account_logout_dialog_confirm, DismissDialogAction.INSTANCE);
          // A simple confirmation offers no way to log in again
          if (!simpleConfirm) {
            commonDialogBuilder.setNegativeButton(R.string.account_logout_dialog_relogin, new ReloginDialogAction(message, simpleConfirm, context));
          }
          commonDialogBuilder.show();
        }
      }
    }
  }

  @Metadata
  public static final class DismissDialogAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
      super(2);
    }

    @Override
    public final Unit invoke(DialogInterface dialogInterface, Integer which) {
      // Kotlin-facing overload that unboxes which before calling the primitive version. A null
      // which would throw here.
      invoke(dialogInterface, which.intValue());
      return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int which) {
      if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 46208).isSupported) {
        dialogInterface.dismiss();
      }
    }
  }

  @Metadata
  public static final class ReloginDialogAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String message;
    public final boolean simpleConfirm;
    public final Context context;

    @Override
    public final Unit invoke(DialogInterface dialogInterface, Integer which) {
      invoke(dialogInterface, which.intValue());
      return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int which) {
      if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 46207).isSupported) {
        // login receives the context only when it is a FragmentActivity, otherwise null. The
        // dialog is dismissed after the login call returns.
        AccountProxy2.shared.login((FragmentActivity) (!(this.context instanceof FragmentActivity) ? null : this.context), null, null);
        dialogInterface.dismiss();
      }
    }

    public ReloginDialogAction(String message, boolean simpleConfirm, Context context) {
      super(2);
      this.message = message;
      this.simpleConfirm = simpleConfirm;
      this.context = context;
    }
  }
}
