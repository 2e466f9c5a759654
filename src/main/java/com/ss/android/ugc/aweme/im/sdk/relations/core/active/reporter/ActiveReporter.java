/*
 * Schedules and sends the user's active-status reports. Reports start when updateConfig turns
 * reporting on, on login through refreshLoginStatus, and from a delayed foreground check when a
 * login ban is active. On cold start the first report goes out at once or after a capped delay;
 * otherwise an immediate heartbeat starts it. Every report goes through doRealReportInternal,
 * which builds the request with ReportTask on a background executor and hands it to sendRequest on
 * the UI thread. On success or failure, sendRequest queues the next heartbeat after
 * config.parameters.reportDuration seconds. Two lazily created main-looper handlers hold the
 * pending messages, and config is the shared state that gates reporting and rescheduling.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bolts.Continuation;
import bolts.Task;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLimitHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSFLoginBanHelper;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.Scene;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.UserActiveGlobalConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.trigger.TriggerTask;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ActiveReporter
  implements AppStateCallback
{
  /**
   * Patch hook passed to every PatchProxy.proxy call below; when a call comes back marked
   * supported, the method returns that result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ActiveReporter.Companion Companion = new ActiveReporter.Companion(null);
  /**
   * Current settings, replaced in updateConfig and by a default in reset; it is null until one of
   * those runs.
   */
  public UserActiveGlobalConfig config;
  /**
   * Both handlers are built on first use by the factory lambdas, so no Handler exists until
   * something schedules, checks or cancels a message.
   */
  public final Lazy frontHandler$delegate;
  public final Lazy heartbeatHandler$delegate;
  
  public ActiveReporter()
  {
    Object localObject = (Function0)new HeartbeatHandlerFactory();
    heartbeatHandler$delegate = LazyKt.lazy((Function0)localObject);
    localObject = (Function0)new FrontHandlerFactory();
    frontHandler$delegate = LazyKt.lazy((Function0)localObject);
    // The reporter registers for app state callbacks only when the IM service is available at
    // construction time.
    localObject = ImSdkCore.getInstance().getIMService();
    if (localObject != null) {
      ((IMService2)localObject).registerAppStateCallback((AppStateCallback)this);
    }
  }
  
  // Message 1 drives the heartbeat report, message 2 the delayed foreground report.
  private final void cancelPendingReports()
  {
    Object[] arrayOfObject = new Object[0];
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26964);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // This only removes queued messages; a request already in flight still reaches
    // triggerNextReportInternal, which reschedules only while config stays enabled.
    if (getHeartbeatHandler().hasMessages(1)) {
      getHeartbeatHandler().removeMessages(1);
    }
    if (getFrontHandler().hasMessages(2)) {
      getFrontHandler().removeMessages(2);
    }
  }
  
  private final void doRealReportInternal(Scene paramScene, TriggerTask paramTrigger)
  {
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = paramScene;
    arrayOfObject[1] = paramTrigger;
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26957);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // Background state is read once here: in the background nothing is sent and nothing
    // reschedules the heartbeat, so the chain stops until another entry point reports.
    boolean bool = AppContextManager.isAppBackground();
    String str = "doRealReportInternal scene=" + paramScene.getValue() + ", background=" + bool + ", config=" + config;
    if (config.isReportEnabled()) {
      if (!bool) {
        // The request object is built on the background executor and the continuation runs on the
        // UI thread, so sendRequest is always started from the main thread.
        Task.call(new ReportTask(paramScene, paramTrigger), Task.BACKGROUND_EXECUTOR).continueWith((Continuation)new Continuation()
        {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public Object then(Task paramAnonymousTask)
          {
            onFetched(paramAnonymousTask);
            return Unit.INSTANCE;
          }
          
          public final void onFetched(Task<Observable<BaseResponse>> paramAnonymousTask)
          {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = paramAnonymousTask;
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26941);
            if (localPatchProxyResult.isSupported) {
              return;
            }
            // getResult is the Observable that ReportTask.call returned on the background
            // executor.
            ActiveReporter.access$sendRequest(ActiveReporter.this, paramAnonymousTask.getResult());
          }
        }, Task.UI_THREAD_EXECUTOR);
      }
    }
  }
  
  private final FrontHandler getFrontHandler()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26960);
    if (localPatchProxyResult.isSupported) {
      return (FrontHandler)localPatchProxyResult.result;
    }
    // The first call creates the handler on the main looper through FrontHandlerFactory.
    return (FrontHandler)frontHandler$delegate.getValue();
  }
  
  private final void sendRequest(Observable<BaseResponse> paramRequest)
  {
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = paramRequest;
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26966);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // fromObservable expects exactly one emitted response, and an empty or multi-item stream
    // arrives as onError. The work runs on the io scheduler, and callbacks return to the main
    // thread, where both handlers live.
    Single.fromObservable(paramRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((SingleObserver)new SingleObserver()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = paramAnonymousThrowable;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26944);
        if (localPatchProxyResult.isSupported) {
          return;
        }
        AppLogger.logException(paramAnonymousThrowable);
        // A failed request still schedules the next heartbeat, delayed rather than immediate, so
        // one error does not end the cycle.
        ActiveReporter.access$triggerNextReportInternal(ActiveReporter.this, false);
      }
      
      @Override
      public void onSuccess(Object paramAnonymousObject)
      {
        onResponse((BaseResponse)paramAnonymousObject);
      }
      
      public void onResponse(BaseResponse paramAnonymousBaseResponse)
      {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = paramAnonymousBaseResponse;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26946);
        if (localPatchProxyResult.isSupported) {
          return;
        }
        // The response body is not examined; any successful emission schedules the next heartbeat.
        ActiveReporter.access$triggerNextReportInternal(ActiveReporter.this, false);
      }
      
      @Override
      public void onSubscribe(Disposable paramAnonymousDisposable)
      {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = paramAnonymousDisposable;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26945);
        if (localPatchProxyResult.isSupported) {
          // The disposable is not stored, so neither cancelPendingReports nor reset can stop a
          // request once it is subscribed.
          return;
        }
      }
    });
  }
  
  private final void triggerNextReportInternal(boolean paramBoolean)
  {
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = new Byte(paramBoolean ? (byte)1 : (byte)0);
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26965);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    Object localObject = "triggerNextReportInternal rightNow=" + paramBoolean + ", config=" + config;
    // A heartbeat that is already queued wins. If a login report and a heartbeat finish close
    // together, at most one message 1 ends up queued.
    if (getHeartbeatHandler().hasMessages(1)) {
      return;
    }
    if (!config.isReportEnabled()) {
      return;
    }
    // rightNow is true only when updateConfig switches reporting on without a cold start; every
    // request completion passes false.
    if (paramBoolean)
    {
      getHeartbeatHandler().sendEmptyMessage(1);
      return;
    }
    localObject = getHeartbeatHandler();
    // reportDuration is in seconds: a value of 60 gives a 60000 ms delay, and the 1000L literal
    // keeps the product in long arithmetic.
    long l = config.parameters.reportDuration * 1000L;
    ((Handler)localObject).sendEmptyMessageDelayed(1, l);
  }
  
  private final HeartbeatHandler getHeartbeatHandler()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26963);
    if (localPatchProxyResult.isSupported) {
      return (HeartbeatHandler)localPatchProxyResult.result;
    }
    return (HeartbeatHandler)heartbeatHandler$delegate.getValue();
  }
  
  private final void checkAndReportUserActive(Scene paramScene)
  {
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = paramScene;
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26968);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    String str = "checkAndReportUserActive scene=" + paramScene.getValue();
    // The null check covers calls that arrive before updateConfig or reset has set any config.
    if ((config != null) && (config.isReportEnabled())) {
      // Login and foreground reports both carry a LoginTrigger, whatever their scene.
      doRealReportInternal(paramScene, new LoginTrigger());
    }
  }
  
  public final void updateConfig(UserActiveGlobalConfig paramUserActiveGlobalConfig, boolean paramBoolean, final TriggerTask paramTrigger)
  {
    Object[] arrayOfObject = new Object[3];
    arrayOfObject[0] = paramUserActiveGlobalConfig;
    arrayOfObject[1] = new Byte(paramBoolean ? (byte)1 : (byte)0);
    arrayOfObject[2] = paramTrigger;
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26967);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    String str = "updateConfig config=" + paramUserActiveGlobalConfig + ", isColdUp=" + paramBoolean;
    // Reporting is being switched on: report right away on cold start, else start the heartbeat.
    if ((paramUserActiveGlobalConfig.isReportEnabled()) && ((config == null) || (!config.isReportEnabled())))
    {
      config = paramUserActiveGlobalConfig.copy();
      if (paramBoolean)
      {
        // A setting of 0 or below reports at once. A positive value is a delay in milliseconds
        // capped by the limit holder: with 5000 and a limit of 3000, the cold-start report waits
        // 3000 ms.
        long l = ImSdkCore.getInstance().getLongSetting("im_user_active_update_v1");
        if (l <= 0L)
        {
          doRealReportInternal(Scene.COLD_UP, paramTrigger);
          return;
        }
        Task.delay(Math.min(l, ImLimitHolder.instance.getLimit())).continueWith((Continuation)new Continuation()
        {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public Object then(Task paramAnonymousTask)
          {
            onFinished(paramAnonymousTask);
            return Unit.INSTANCE;
          }
          
          public final void onFinished(Task<Void> paramAnonymousTask)
          {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = paramAnonymousTask;
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 26952);
            if (localPatchProxyResult.isSupported) {
              return;
            }
            // This runs on the UI thread after the delay. doRealReportInternal re-checks config
            // and foreground state at that point, so disabling reporting during the wait
            // suppresses the report.
            ActiveReporter.access$doRealReportInternal(ActiveReporter.this, Scene.COLD_UP, paramTrigger);
          }
        }, Task.UI_THREAD_EXECUTOR);
        return;
      }
      // Without a cold start, message 1 is posted at once and HeartbeatHandler sends the first
      // heartbeat report, whose completion then keeps the cycle going.
      triggerNextReportInternal(true);
      return;
    }
    // Reached when reporting was already on or stays off. The config is swapped without starting
    // anything, so a running heartbeat picks up the new reportDuration at its next rescheduling.
    config = paramUserActiveGlobalConfig.copy();
    if (!paramUserActiveGlobalConfig.isReportEnabled()) {
      // Turning reporting off drops both queued messages, and triggerNextReportInternal then
      // refuses to queue more.
      cancelPendingReports();
    }
  }
  
  public final void refreshLoginStatus()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26961);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    boolean bool = ImUserUtils.isLogin();
    String str = "refreshLoginStatus: " + bool;
    if (bool)
    {
      // With a login ban active, the login report becomes a FRONT check after the limit's delay.
      // Removing message 2 first keeps repeated calls from stacking messages, so the newest call
      // sets the delay.
      if (ImSFLoginBanHelper.instance.isLoginBanActive())
      {
        ImLog.logError("im_sf", "drop UserActiveStatusReporter#refreshLoginStatus");
        getFrontHandler().removeMessages(2);
        getFrontHandler().sendEmptyMessageDelayed(2, ImLimitHolder.instance.getLimit());
        return;
      }
      checkAndReportUserActive(Scene.LOGIN);
      return;
    }
    // Logging out cancels the queued heartbeat and foreground check but leaves config as it is.
    cancelPendingReports();
  }
  
  public final void reset()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26954);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // This leaves config non-null, so later reports depend only on the default's enabled flag.
    config = new UserActiveGlobalConfig();
    cancelPendingReports();
  }
  
  /**
   * The static bridges let the anonymous callbacks and inner handlers reach the private methods;
   * after the patch check, each forwards its arguments unchanged.
   */
  public static final void access$sendRequest(ActiveReporter paramActiveReporter, Observable paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActiveReporter, paramRequest }, null, changeQuickRedirect, true, 26953);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    paramActiveReporter.sendRequest(paramRequest);
  }
  
  public static final void access$checkAndReportUserActive(ActiveReporter paramActiveReporter, Scene paramScene)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActiveReporter, paramScene }, null, changeQuickRedirect, true, 26970);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    paramActiveReporter.checkAndReportUserActive(paramScene);
  }
  
  public static final void access$triggerNextReportInternal(ActiveReporter paramActiveReporter, boolean paramBoolean)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActiveReporter, new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 26956);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    paramActiveReporter.triggerNextReportInternal(paramBoolean);
  }
  
  public static final void access$doRealReportInternal(ActiveReporter paramActiveReporter, Scene paramScene, TriggerTask paramTrigger)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActiveReporter, paramScene, paramTrigger }, null, changeQuickRedirect, true, 26969);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    paramActiveReporter.doRealReportInternal(paramScene, paramTrigger);
  }
  
  @Metadata
  private final class HeartbeatHandler
    extends Handler
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public HeartbeatHandler(Looper paramLooper)
    {
      super(paramLooper);
    }
    
    @Override
    public void handleMessage(Message paramMessage)
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramMessage }, this, changeQuickRedirect, false, 26942);
      if (localPatchProxyResult.isSupported) {
        return;
      }
      // The message's what value is not read, so any message on this handler produces a HEARTBEAT
      // report; this class only ever posts message 1 here.
      ActiveReporter.access$doRealReportInternal(ActiveReporter.this, Scene.HEARTBEAT, new HeartbeatTrigger());
    }
  }
  
  @Metadata
  private final class HeartbeatHandlerFactory
    extends Lambda<HeartbeatHandler>
    implements Function0<HeartbeatHandler>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public HeartbeatHandlerFactory()
    {
      super(0);
    }
    
    @Override
    public final HeartbeatHandler invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26943);
      if (localPatchProxyResult.isSupported) {
        return (HeartbeatHandler)localPatchProxyResult.result;
      }
      // The main looper makes heartbeat reports and their rescheduling run on the UI thread.
      Looper mainLooper = Looper.getMainLooper();
      return new HeartbeatHandler(mainLooper);
    }
  }
  
  @Metadata
  private final class FrontHandler
    extends Handler
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public FrontHandler(Looper paramLooper)
    {
      super(paramLooper);
    }
    
    @Override
    public void handleMessage(Message paramMessage)
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramMessage }, this, changeQuickRedirect, false, 26947);
      if (localPatchProxyResult.isSupported) {
        return;
      }
      // Foreground state is checked when the delayed message fires, not when it was posted; an app
      // still in the background gets no FRONT report, and nothing re-posts the check.
      boolean isForeground = !AppContextManager.isAppBackground();
      ImLog.logInfo("im_sf", "UserActiveStatusReporter sfHandler handle, isForeground:" + isForeground);
      if (isForeground) {
        ActiveReporter.access$checkAndReportUserActive(ActiveReporter.this, Scene.FRONT);
      }
    }
  }
  
  @Metadata
  private final class FrontHandlerFactory
    extends Lambda<FrontHandler>
    implements Function0<FrontHandler>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public FrontHandlerFactory()
    {
      super(0);
    }
    
    @Override
    public final FrontHandler invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26948);
      if (localPatchProxyResult.isSupported) {
        return (FrontHandler)localPatchProxyResult.result;
      }
      // Like the heartbeat handler, it is bound to the main looper, so the foreground check shares
      // the UI thread.
      Looper mainLooper = Looper.getMainLooper();
      return new FrontHandler(mainLooper);
    }
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
