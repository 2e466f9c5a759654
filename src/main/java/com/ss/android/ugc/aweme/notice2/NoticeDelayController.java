/*
 * Applies the long link delay settings to notice count handling. The config comes from
 * SettingsSupplier through a Lazy on the first resolveSettings call and then stays fixed. settings
 * holds the all-off default that SettingsSupplier falls back to. reportOrPostNotice either posts a
 * NoticeCountEvent right away or defers it by delayTime on a Handler. delayForRequest blocks the
 * calling thread for delayTime, and getDelayMillis exposes the same delay.
 */
package com.ss.android.ugc.aweme.notice2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoticeDelayController {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final NoticeDelayController INSTANCE = new NoticeDelayController();
  
  @ExperimentGroup(isDefault = true)
  public static final LongLinkConfig settings;
  
  public static final Lazy<LongLinkConfig> settingsLazy;
  
  public static final void delayForRequest(int count) throws InterruptedException {
    if (PatchProxy.proxy(new Object[] { new Integer(count) }, null, changeQuickRedirect, true, 6847).isSupported)
      return; 
    // Both conditions are needed. With coldLaunchOpen true but count 0, or with count positive but
    // coldLaunchOpen false, the caller continues without sleeping.
    if (INSTANCE.resolveSettings().coldLaunchOpen && count > 0)
      sleepOffMainThread(); 
  }
  
  public static final long getDelayMillis() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6846);
    if (result.isSupported)
      return ((Long)result.result).longValue();
    // Gives 0 whenever longLinkOpen is false, even if a delay is set; for example, delayTime 300
    // with longLinkOpen false returns 0.
    return INSTANCE.resolveSettings().longLinkOpen ? INSTANCE.resolveSettings().delayTime : 0L;
  }
  
  public static final void reportOrPostNotice(HashMap<Integer, Integer> counts, int noticeType, int noticeCount) {
    if (PatchProxy.proxy(new Object[] { counts, new Integer(noticeType), new Integer(noticeCount) }, null, changeQuickRedirect, true, 6849).isSupported)
      return; 
    Function0<Unit> reportTask;
    // NoticeCountReport keeps the caller's map itself, and the event is built only when the report
    // runs. Edits to counts made before a delayed run are therefore included.
    reportTask = new NoticeCountReport(counts, noticeType, noticeCount);
    // new Handler() binds to the calling thread's Looper, so on this path the caller must be on a
    // thread that has one.
    if (NoticeDelayController.INSTANCE.resolveSettings().longLinkOpen) {
      (new Handler()).postDelayed(new DelayedCallback(reportTask), NoticeDelayController.INSTANCE.resolveSettings().delayTime);
      return;
    } 
    // Without long link, the event goes out synchronously on the calling thread.
    reportTask.invoke();
  }
  
  private final LongLinkConfig resolveSettings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6845);
    if (result.isSupported)
      return (LongLinkConfig)result.result;
    // Only the first call loads the config; later calls return the same object even if the remote
    // setting changes.
    return settingsLazy.getValue();
  }
  
  public static final void sleepOffMainThread() throws InterruptedException {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6848).isSupported)
      return; 
    // Being on the main thread is only logged; the sleep still happens.
    try {
      Looper looper = Looper.myLooper();
      // On a thread without a Looper, myLooper returns null, which differs from the main Looper,
      // so nothing is logged.
      if (looper == (Looper.getMainLooper())) {
        String str = "Check failed.".toString();
        throw new IllegalStateException(str);
      } 
    } catch (Exception exception) {
      AppLogger.logException(exception);
    } 
    // A negative delayTime makes Thread.sleep throw IllegalArgumentException, and an interrupt
    // reaches the caller as InterruptedException.
    Thread.sleep(INSTANCE.resolveSettings().delayTime);
  }
  
  static {
    LongLinkConfig config = new LongLinkConfig();
    config.longLinkOpen = false;
    config.coldLaunchOpen = false;
    config.delayTime = 0L;
    settings = config;
    // The Lazy runs SettingsSupplier only on first access, and Kotlin's default lazy is
    // synchronized, so concurrent first calls load the config once.
    settingsLazy = LazyKt.lazy(SettingsSupplier.INSTANCE);
  }
  
  public final LongLinkConfig getSettings() {
    return settings;
  }
  
  /**
   * Deferred report task that captures the counts map, the notice type and the count. When
   * invoked, it posts a NoticeCountEvent on the event bus. It returns Unit so it fits
   * Function0<Unit>.
   */
  private static final class NoticeCountReport extends Lambda<Unit> implements Function0<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private final HashMap<Integer, Integer> counts;
    
    private final int noticeType;
    
    private final int noticeCount;
    
    NoticeCountReport(HashMap<Integer, Integer> counts, int noticeType, int noticeCount) {
      super(0);
      this.counts = counts;
      this.noticeType = noticeType;
      this.noticeCount = noticeCount;
    }
    
    @Override
    public Unit invoke() {
      report();
      return Unit.INSTANCE;
    }
    
    public final void report() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6842).isSupported)
        return; 
      EventBusUtils.postEvent(new NoticeCountEvent(counts, noticeType, noticeCount));
    }
  }
}
