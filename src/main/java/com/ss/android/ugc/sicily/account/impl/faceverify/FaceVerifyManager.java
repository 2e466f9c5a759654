/*
 * Publishes the user's face-verification status on a shared BehaviorSubject, fed by a network
 * query. checkFaceVerify queries at once when the account store reports a login; otherwise it
 * waits on the user status stream, where LoginStateHandler queries on LOGIN and emits NOT_VERIFY
 * for any other state. The query runs on an io scheduler and is observed on the Android main
 * thread, and AuthResultHandler maps the response's face_compare code to a VerifyStatus. Failed
 * queries and malformed responses emit nothing, so observers keep the last status. Each method
 * first asks the patch proxy and skips its body when the proxy reports the call as supported.
 */
package com.ss.android.ugc.sicily.account.impl.faceverify;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.account.impl.prefetch.UserStatusApi;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

public final class FaceVerifyManager {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

  /**
   * Being a BehaviorSubject, it replays the latest status to each new subscriber and holds nothing
   * until the first emission.
   */
  public static final io.reactivex.subjects.BehaviorSubject<VerifyStatus> faceVerifySubject;

  static {
    io.reactivex.subjects.BehaviorSubject<VerifyStatus> subject = io.reactivex.subjects.BehaviorSubject.create();
    faceVerifySubject = subject;
  }

  public final io.reactivex.subjects.BehaviorSubject<VerifyStatus> getSubject() {
    return faceVerifySubject;
  }

  /**
   * Returns the same subject as getSubject, typed as Observable so callers can only listen, not
   * push.
   */
  public final Observable<VerifyStatus> getObservable() {
    return faceVerifySubject;
  }

  public final void checkFaceVerify() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45827).isSupported) {
      return;
    }
    if (AccountStore.INSTANCE.isLogin()) {
      requestFaceVerify();
    } else {
      // Each call made while logged out adds its own subscription to the user status stream;
      // errors on that stream go to CheckErrorHandler.
      AccountStore.INSTANCE.getUserStatusSubject().subscribe(LoginStateHandler.INSTANCE, CheckErrorHandler.INSTANCE);
    }
  }

  private final void requestFaceVerify() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45825).isSupported) {
      return;
    }
    // The scene string names the face-identification check; because the result is observed on the
    // main thread, the subject also emits on the main thread.
    NetworkDelegate.INSTANCE.createService(UserStatusApi.class, null).queryUserAuth(AppInfo2.instance.getType(), "sicily_face_identification").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(AuthResultHandler.INSTANCE, QueryErrorHandler.INSTANCE);
  }

  // Static entry point into the face verify request, used by LoginStateHandler
  public static final void queryUserAuth(FaceVerifyManager manager) {
    if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 45826).isSupported) {
      return;
    }
    manager.requestFaceVerify();
  }

  public static final class LoginStateHandler<T> implements io.reactivex.functions.Consumer<LoginState> {

    public static final LoginStateHandler INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      LoginStateHandler newInstance = new LoginStateHandler<>();
      INSTANCE = newInstance;
    }

    /**
     * Any state other than LOGIN, including null, publishes NOT_VERIFY instead of querying.
     */
    public final void handleState(LoginState loginState) {
      if (PatchProxy.proxy(new Object[]{loginState}, this, changeQuickRedirect, false, 45823).isSupported) {
      } else if (loginState == LoginState.LOGIN)
        FaceVerifyManager.queryUserAuth(FaceVerifyManager.INSTANCE);
      else
        FaceVerifyManager.INSTANCE.getSubject().onNext(VerifyStatus.NOT_VERIFY);
    }

    @Override
    public void accept(LoginState loginState) {
      handleState(loginState);
    }
  }


  public static final class CheckErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final CheckErrorHandler INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      CheckErrorHandler newInstance = new CheckErrorHandler<>();
      INSTANCE = newInstance;
    }

    public final void handleError(Throwable e) {
      // Apart from the patch proxy hook, the error is dropped and nothing is emitted.
      PatchProxy.proxy(new Object[]{
          e
      }, this, changeQuickRedirect, false, 45824);
    }

    @Override
    public void accept(Throwable throwable) {
      handleError(throwable);
    }
  }


  public static final class QueryErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final QueryErrorHandler INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      QueryErrorHandler newInstance = new QueryErrorHandler<>();
      INSTANCE = newInstance;
    }

    public QueryErrorHandler() {
    }

    public final void handleError(Throwable e) {
      // A failed query is dropped here, so the subject keeps its previous status.
      PatchProxy.proxy(new Object[]{
          e
      }, this, changeQuickRedirect, false, 45822);
    }

    @Override
    public void accept(Throwable throwable) {
      handleError(throwable);
    }
  }


  public static final class AuthResultHandler<T> implements io.reactivex.functions.Consumer<JsonObject> {

    public static final AuthResultHandler INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      INSTANCE = new AuthResultHandler<>();
    }

    public AuthResultHandler() {
    }

    /**
     * Acts only on a success envelope: status_code must be 0, and then data.face_compare is
     * compared with each VerifyStatus value in declaration order. For example, status_code 0 with
     * a face_compare equal to some status's getValue() emits that status, while a face_compare
     * matching none emits nothing.
     */
    public final void handleResponse(JsonObject rep) {
      if (PatchProxy.proxy(new Object[]{
          rep
      }, this, changeQuickRedirect, false, 45821).isSupported) {
        return;
      }
      try {
        // A missing or non-numeric field throws here or below; the catch prints it and nothing is
        // emitted.
        if (rep.get("status_code").getAsInt() != 0) {
          return;
        }
        int faceCompare = rep.get("data").getAsJsonObject().get("face_compare").getAsInt();
        VerifyStatus[] values = VerifyStatus.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
          VerifyStatus status = values[i];
          if (status.getValue() == faceCompare) {
            if (status != null) {
              FaceVerifyManager.INSTANCE.getSubject().onNext(status);
              return;
            }
            return;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void accept(JsonObject jsonObject) {

      handleResponse(jsonObject);
    }
  }
}
