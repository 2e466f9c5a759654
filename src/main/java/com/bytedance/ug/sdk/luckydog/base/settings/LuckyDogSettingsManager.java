/*
 * Keeps one shared settings client and schedules its updates. init runs once: it installs a
 * factory that builds requests with LuckyDogSettingsRequest, seeds the version, subscribes
 * onSettingsResponse and registers the activity callback. Every update started here goes through
 * updateActivitySettings: main-looper polling (scene 4), the foreground catch-up (5) and the
 * host-change retry (6). LuckyDogSettingsRequest calls repeatUpdate in its finally block to queue
 * the next poll. Each response stores its JSON, raises the version and re-resolves the base URL
 * that getDogSettingsBaseUrl hands back to the request.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.activity.callback.ActivityCallbackAdapter;
import com.bytedance.ug.sdk.activity.callback.ExtendedActivityCallback;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.SdkInfoUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Drives settings fetches: first-time init, periodic polling on the main looper, a check on every
 * activity start, and switching the base URL from the server's domain.
 */
public class LuckyDogSettingsManager {
  /**
   * Scene of the latest update request, -1 until the first one. Callers here pass 4 for polling, 5
   * for the activity-start catch-up and 6 after a host change.
   */
  public static volatile int scene = -1;
  
  /**
   * Shared by the three typed getters below and by init, which assigns its a field.
   */
  public static volatile com.bytedance.news.common.settings.a_2 settingsClient = com.bytedance.news.common.settings.a_2.a("luckydog_settings");
  
  /**
   * Set once by init; updateActivitySettings calls init lazily while it is still false.
   */
  public static volatile AtomicBoolean initialized = new AtomicBoolean(false);
  
  /**
   * Last non-null payload passed to onSettingsResponse; null until the first response.
   */
  public static volatile JSONObject settingsJson;
  
  /**
   * Highest settings version seen: seeded in init from stored server settings and only ever raised
   * by onSettingsResponse.
   */
  public static AtomicInteger settingsVersion = new AtomicInteger(0);
  
  /**
   * Every activity start runs the handleEnterForeground check.
   */
  public static final ExtendedActivityCallback lifecycleCallback = new ActivityCallbackAdapter() {
      public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        LuckyDogSettingsManager.handleEnterForeground();
      }
    };
  
  /**
   * Null until first resolved, then rewritten by updateBaseUrlByServer after every response; null
   * or empty means use the default base URL.
   */
  public static String setupUrl = null;
  
  /**
   * Stamped whenever updateActivitySettings passes its guards and issues an update, whatever the
   * request's outcome; 0 means none yet, which disables the foreground catch-up.
   */
  public static volatile long lastSuccessTime;
  
  /**
   * Bound to the main looper; message 1 is the only one handled, meaning run a scene-4 poll.
   */
  public static final Handler updateHandler = new UpdateHandler();
  
  /**
   * Makes getDogSettingsBaseUrl resolve setupUrl on its first call only.
   */
  public static volatile boolean urlResolved = false;
  
  public static int getScene() {
    return scene;
  }
  
  public static JSONObject getSettingsJson() {
    return settingsJson;
  }
  
  public static int getMaxSettingsVersion() {
    return settingsVersion.get();
  }
  
  /**
   * Any Throwable from the client becomes null, so every caller in these files null-checks the
   * result.
   */
  public static LuckyDogServerSettings getServerSettings() {
    try {
      return settingsClient.a(LuckyDogServerSettings.class);
    } catch (Throwable throwable) {
      LuckyDogLogger.error("LuckyDogSettingsManager", "getServerSettings meet error, " + throwable);
      return null;
    } 
  }
  
  public static LuckyDogLocalSettings getLocalSettings() {
    try {
      return settingsClient.a(LuckyDogLocalSettings.class);
    } catch (Throwable throwable) {
      LuckyDogLogger.error("LuckyDogSettingsManager", "getLocalSettings meet error, " + throwable);
      return null;
    } 
  }
  
  public static SettingsLocalCache getLocalSettingsCache() {
    try {
      return settingsClient.a(SettingsLocalCache.class);
    } catch (Throwable throwable) {
      LuckyDogLogger.error("LuckyDogSettingsManager", "getLocalSettingsCache meet error, " + throwable);
      return null;
    } 
  }
  
  /**
   * Runs a scene-5 update only when an earlier update exists, the interval is at least 30 s and
   * that much time has passed. Example: with interval 180 and the last update 200 s ago, 200000 >
   * 180000 ms, so it fires. An interval below 30 disables this path, whereas repeatUpdate
   * substitutes 180.
   */
  public static void handleEnterForeground() {
    LuckyDogLogger.debug("LuckyDogSettingsManager", "handleEnterForeground called");
    long startTime = System.currentTimeMillis();
    int interval = ServerSettingsHelper.getSettingsPollInterval();
    LuckyDogLogger.debug("LuckyDogSettingsManager", "getPollInterval() cost time = " + (System.currentTimeMillis() - startTime));
    if (lastSuccessTime != 0L && interval >= 30 && System.currentTimeMillis() - lastSuccessTime > interval * 1000L) {
      LuckyDogLogger.debug("LuckyDogSettingsManager", "enter foreground called, lost poll or never success, update settings now");
      updateActivitySettings(5);
    } 
  }
  
  /**
   * In teen mode no poll is queued, so the polling chain stops until something else calls this
   * method.
   */
  public static void repeatUpdate() {
    LuckyDogLogger.debug("LuckyDogSettingsManager", "repeatUpdate is called");
    if (SdkConfigManager.getInstance().isTeenMode())
      return; 
    // Drops any pending poll, so at most one message 1 is ever queued.
    updateHandler.removeMessages(1);
    int interval = ServerSettingsHelper.getSettingsPollInterval();
    // Example: a server interval of 10 becomes 180, giving 180000 ms; 60 stays 60, giving 60000
    // ms.
    if (interval < 30)
      interval = 180; 
    interval *= 1000;
    LuckyDogLogger.debug("LuckyDogSettingsManager", "repeat update: " + interval + " ms");
    updateHandler.sendEmptyMessageDelayed(1, interval);
  }
  
  /**
   * Resolves setupUrl on the first call and reuses it afterwards; later changes come only from
   * updateBaseUrlByServer. The StringBuilder only collects a trace for the debug log.
   */
  public static String getDogSettingsBaseUrl() {
    StringBuilder stringBuilder = new StringBuilder();
    if (!urlResolved) {
      urlResolved = true;
      setupUrl = resolveSetupUrl(stringBuilder);
      stringBuilder.append(" setupUrl=");
      stringBuilder.append(setupUrl);
    } 
    String str = "https://settings-api.example/";
    if (!TextUtils.isEmpty(setupUrl) && !"https://settings-api.example/".equals(setupUrl)) {
      str = setupUrl;
      stringBuilder.append(" useServerHost=");
      stringBuilder.append(str);
    } 
    LuckyDogLogger.debug("LuckyDogSettingsManager", "getDogSettingsBaseUrlConfByServer: " + stringBuilder.toString());
    return str;
  }
  
  /**
   * Re-resolves on every response. When safeEquals reports a different URL, it posts a scene-6
   * update on the main handler 1.5 s later, and runAfterInit defers it further until SDK init is
   * done.
   */
  public static void updateBaseUrlByServer() {
    String str = setupUrl;
    final StringBuilder stringBuilder = new StringBuilder();
    setupUrl = resolveSetupUrl(stringBuilder);
    if (!SdkInfoUtils.safeEquals(str, setupUrl)) {
      stringBuilder.append(" diffServerHost=");
      stringBuilder.append(setupUrl);
      updateHandler.postDelayed(new Runnable() {
            public void run() {
              SdkConfigManager.getInstance().runAfterInit(new Runnable() {
                    public void run() {
                      LuckyDogLogger.debug("LuckyDogSettingsManager", "updateActivitySettingsByDiffHost " + stringBuilder.toString());
                      LuckyDogSettingsManager.updateActivitySettings(6);
                    }
                  });
            }
          },  1500L);
    } 
    LuckyDogLogger.debug("LuckyDogSettingsManager", "updateBaseUrlConfByServer: " + stringBuilder.toString());
  }
  
  /**
   * Responses that are null, or whose a field is null, are ignored entirely: the JSON, version and
   * base URL stay unchanged.
   */
  public static void onSettingsResponse(com.bytedance.news.common.settings.api.e settingsData) {
    if (settingsData == null || settingsData.a == null)
      return; 
    settingsJson = settingsData.a;
    int version = ServerSettingsHelper.getSettingsVersion();
    // The version only moves up, so an older response can't lower it.
    if (version > settingsVersion.get())
      settingsVersion.set(version); 
    updateBaseUrlByServer();
  }
  
  /**
   * Returns dogSettingsDomain with "/" appended, or null when settings, the domain or its text is
   * missing, or when Uri.parse yields no host. The builder records each step reached for logging.
   */
  public static String resolveSetupUrl(StringBuilder builder) {
    DomainModel domainModel;
    LuckyDogServerSettings luckyDogServerSettings = getServerSettings();
    if (luckyDogServerSettings != null) {
      builder.append(" settingsNonNull");
      domainModel = luckyDogServerSettings.getDomain();
    } else {
      domainModel = null;
    } 
    if (domainModel != null) {
      builder.append(" domainNonNull");
      String str = domainModel.dogSettingsDomain;
      if (!TextUtils.isEmpty(str)) {
        builder.append(" dogSettingsDomainNotEmpty");
        String url = str + "/";
        String host = null;
        try {
          host = Uri.parse(url).getHost();
        } catch (Exception exception) {
          // an unparsable domain leaves the host unset
        } 
        builder.append(" authority=");
        builder.append(host);
        return (host != null) ? url : null;
      } 
    } 
    return null;
  }
  
  /**
   * Synchronized with init, so lazy init and issuing an update don't interleave. Teen mode or an
   * empty device id returns before scene or lastSuccessTime change.
   */
  public static synchronized void updateActivitySettings(int newScene) {
    LuckyDogLogger.debug("LuckyDogSettingsManager", "updateActivitySettings: scene is " + newScene);
    if (SdkConfigManager.getInstance().isTeenMode()) {
      LuckyDogLogger.debug("LuckyDogSettingsManager", "updateSettings called, but is TeenMode, return;");
      return;
    } 
    if (TextUtils.isEmpty(SdkConfigManager.getInstance().getDeviceId())) {
      LuckyDogLogger.debug("LuckyDogSettingsManager", "deviceId is empty, return");
      return;
    } 
    if (!initialized.get())
      init(SdkConfigManager.getInstance().getContext()); 
    // Stored first, because LuckyDogSettingsRequest.a reads it through getScene() for its params
    // and events.
    scene = newScene;
    settingsClient.a(true);
    lastSuccessTime = System.currentTimeMillis();
  }
  
  /**
   * The flag check inside this synchronized method makes repeated calls no-ops. The client factory
   * captures the given context for every request it builds.
   */
  public static synchronized void init(final Context context) {
    LuckyDogLogger.debug("LuckyDogSettingsManager", "init is called");
    if (initialized.get())
      return; 
    settingsClient.a = new com.bytedance.news.common.settings.b_2() {
        public com.bytedance.news.common.settings.c_2 a() {
          return (new com.bytedance.news.common.settings.c_2.a_2()).a(context).a(new LuckyDogSettingsRequest()).a();
        }
      };
    // Set only after the client factory is assigned; concurrent callers are already excluded by
    // the lock.
    initialized.compareAndSet(false, true);
    settingsVersion.set(ServerSettingsHelper.getSettingsVersion());
    subscribeSettings(new com.bytedance.news.common.settings.f() {
          public void a(com.bytedance.news.common.settings.api.e settingsData) {
            LuckyDogSettingsManager.onSettingsResponse(settingsData);
          }
        },  false);
    LuckyDogLogger.info("LuckyDogSettingsManager", "addLifecycleCallback called");
    // From here on, every activity start runs the foreground check.
    LifecycleUtils.addAppListener(lifecycleCallback);
  }
  
  /**
   * flag is passed through unchanged; init passes false.
   */
  public static void subscribeSettings(com.bytedance.news.common.settings.f listener, boolean flag) {
    if (settingsClient != null)
      settingsClient.a(listener, flag); 
  }
  
  /**
   * Handles each poll as a scene-4 update; the request then calls repeatUpdate, which queues the
   * next message and keeps the loop going.
   */
  public static class UpdateHandler extends Handler {
    public UpdateHandler() {
      super(Looper.getMainLooper());
    }
    
    public void handleMessage(Message message) {
      super.handleMessage(message);
      if (message.what == 1) {
        LuckyDogLogger.debug("LuckyDogSettingsManager", "do repeat update");
        LuckyDogSettingsManager.updateActivitySettings(4);
      } 
    }
  }
}
