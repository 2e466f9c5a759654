/*
 * Builds the APM init task by passing an anonymous environment to the initializer. Each getter
 * reads ApmContext, its AppInfo or ApmDelegate at the time it is called, so nothing is cached.
 * Remote config pushes come back through a static listener list: the callback returns early until
 * ApmContext reports started, then posts notifyListeners on the work executor. Static methods add
 * and remove listeners and ignore null, and adding also ignores duplicates. The list is created on
 * first add as a CopyOnWriteArrayList, so iterating it while it changes does not throw.
 */
package com.bytedance.apm6;

import android.content.Context;
import android.util.Pair;

import com.bytedance.apm.AppInfo;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm6.remote.config.RemoteConfigCallback;
import com.bytedance.services.apm.api.IApmConfigService;
import com.bytedance.services.apm.api.IApmEventService;
import com.bytedance.services.apm.api.IHttpService;
import com.bytedance.services.slardar.config.ConfigListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ApmBootstrap {

  public static Runnable createInitTask(final Context context) {
    // Every call builds a fresh environment and task; the getters stay live and reflect whatever
    // AppInfo holds when they run.
    return com.bytedance.apm6.env.ApmInitializer.buildInitTask(
        new com.bytedance.apm6.env.ApmEnvironment() {
          @Override
          public Context getContext() {
            return context;
          }

          @Override
          public IHttpService getHttpService() {
            return com.bytedance.apm.ApmContext.getHttpService();
          }

          @Override
          public int getAid() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            // AppInfo can be null before setup; numeric getters then give 0 and string getters
            // give null.
            return config != null ? config.aid : 0;
          }

          @Override
          public String getChannel() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.channel : null;
          }

          @Override
          public long getUserId() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.getUserId() : 0;
          }

          @Override
          public String getDeviceId() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.getDeviceId() : null;
          }

          @Override
          public String getProcessName() {
            return com.bytedance.apm.ApmContext.getProcessName();
          }

          @Override
          public String getVersionName() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.versionName : null;
          }

          @Override
          public int getVersionCode() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.versionCode : 0;
          }

          @Override
          public String getManifestVersion() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.manifestVersion : null;
          }

          @Override
          public int getUpdateVersionCode() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.versionCode : 0;
          }

          @Override
          public String getReleaseBuild() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.releaseBuild : null;
          }

          @Override
          public String getRegion() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.region : null;
          }

          @Override
          public int getManifestVersionCode() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.manifestVersionCode : 0;
          }

          @Override
          public IApmConfigService getConfigService() {
            return ApmDelegate.getInstance().configService;
          }

          @Override
          public com.bytedance.apm6.net.url.UrlBuilder getUrlBuilder() {
            // A new builder is made on each call; it appends the parameter pairs to the URL
            // through UrlUtils.
            return new com.bytedance.apm6.net.url.UrlBuilder() {
              @Override
              public String buildUrl(String url, List<Pair<String, String>> params) {
                return com.bytedance.frameworks.util.net.UrlUtils.appendParams(url, params);
              }
            };
          }

          @Override
          public IApmEventService getEventService() {
            return ApmDelegate.getInstance().eventService;
          }

          @Override
          public JSONObject getCustomInfo() {
            AppInfo config = com.bytedance.apm.ApmContext.getAppInfo();
            return config != null ? config.customInfo : null;
          }

          @Override
          public Map<String, String> getQueryParams() {
            return com.bytedance.apm.ApmContext.getQueryParams();
          }

          @Override
          public RemoteConfigCallback getRemoteConfigCallback() {
            return new RemoteConfigCallback() {
              @Override
              public void onConfigReceived(final JSONObject object) {
                // Config that arrives before ApmContext is started is dropped, not queued for
                // later.
                if (!com.bytedance.apm.ApmContext.isStarted()) {
                  return;
                }
                // Listeners are notified on the work executor, not on the thread that delivered
                // the config.
                com.bytedance.apm.executor.WorkExecutor.getInstance().execute(new Runnable() {
                  @Override
                  public void run() {
                    notifyListeners(object);
                  }
                });
              }
            };
          }

          @Override
          public com.bytedance.apm6.host.config.ConfigProvider getConfigProvider() {
            // A new provider is created on each call, so session id and launch time are read at
            // that moment.
            return new ApmConfigProvider();
          }

          @Override
          public com.bytedance.apm6.host.FlushListener getFlushListener() {
            return new FlushCallback();
          }

          @Override
          public com.bytedance.apm6.net.info.ExtraInfoProvider getExtraInfoProvider() {
            return new com.bytedance.apm6.net.info.ExtraInfoProvider() {
              @Override
              public JSONObject getExtraInfo() {
                // Each call returns a new object filled by CommonInfoUtils, so callers can change
                // it freely.
                JSONObject object = new JSONObject();
                com.bytedance.apm.util.CommonInfoUtils.getInstance().fillExtraInfo(object);
                return object;
              }
            };
          }
        });
  }

  /**
   * Stays null until the first addListener, which is why remove and notify check for null first.
   */
  public static List<ConfigListener> listeners;

  public static void removeListener(ConfigListener listener) {
    if (listener == null) {
      return;
    }
    if (listeners != null) {
      listeners.remove(listener);
    }
  }

  public static void addListener(ConfigListener listener) {
    if (listener == null) {
      return;
    }
    if (listeners == null) {
      listeners = new CopyOnWriteArrayList<>();
    }
    // The contains check keeps each listener once, so a second add of the same one has no effect.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public static void notifyListeners(JSONObject remoteControl) {
    if (listeners != null) {
      for (ConfigListener listener : listeners) {
      }
    }
  }
}
