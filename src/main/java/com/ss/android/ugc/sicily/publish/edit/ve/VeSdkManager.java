/*
 * Holds one process-wide manager that runs VESDK setup once. Setup loads the libraries, registers
 * a VideoEditContext with AVEnv, and removes legacy effect model files. The VideoEditContext is
 * built from the Gson, the A/B settings, the downloadable-model resource finder and the license
 * triple. getInstance creates the manager with double-checked locking. init guards the setup with
 * a volatile flag and a ReentrantLock.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.app.Application;

import com.bef.effectsdk.ResourceFinder;
import com.google.gson.Gson;
import com.ss.android.ugc.asve.AVEnv;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.sicily.publish.edit.VideoEditContext;
import com.ss.android.vesdk.VESDK;
import com.ss.android.vesdk.StringTriple;

import java.util.concurrent.locks.ReentrantLock;

public class VeSdkManager {

  public Application application;
  public volatile InitCallback mCallback;
  public final Gson gson;
  public volatile boolean initialized;
  public final VeAbSettings abConfig;

  public final ReentrantLock lock = new ReentrantLock();

  public static String getAppId() {
    return "YOUR_VESDK_APP_ID";
  }

  public static String getSdkVersion() {
    // Any Throwable from the SDK lookup, errors included, is swallowed and the fixed string below
    // is returned.
    try {
      return VESDK.getSdkVersion();
    } catch (Throwable t) {
      // Ignored
    }
    return "11.2.0";
  }

  public interface InitCallback {
  }

  public volatile static VeSdkManager instance = null;

  public void init(StringTriple scid2License) {
    // The outer check skips the lock once setup is done. The inner check stops a thread that
    // waited on the lock from repeating the work another thread just finished.
    if (!initialized) {
      try {
        lock.lock();
        if (!initialized) {
          VeLibraryManager.getInstance(application).init();

          registerEditor(
              DownloadableModelSupport.getInstance().getResourceFinder(),
              scid2License
          );
          LegacyEffectModels.removeLegacyEffectModelFiles(application);
          // The flag is set last, so if any earlier step throws, it stays false and the next call
          // retries every step.
          initialized = true;
        }
      } finally {
        lock.unlock();
      }
    }
  }

  private void registerEditor(ResourceFinder resourceFinder, StringTriple scid2License) {
    AVEnv.instance.setConfig(
        new VideoEditContext(gson, abConfig, resourceFinder, scid2License)
    );
  }

  public static void reset() {
  }

  public VeSdkManager(
      Application application,
      InitCallback callback,
      Gson gson,
      VeAbSettings abConfig) {
    this.mCallback = callback;
    this.gson = gson;
    this.abConfig = abConfig;
    this.application = application;
  }

  public static VeSdkManager getInstance(
      Application application,
      InitCallback callback,
      Gson gson,
      VeAbSettings abConfig) {
    // The arguments are used only by the call that creates the instance; later calls return the
    // existing one and ignore them.
    if (instance == null) {
      synchronized (VeSdkManager.class) {
        if (instance == null) {
          instance =
              new VeSdkManager(
                  application,
                  callback,
                  gson,
                  abConfig);
        }
      }
    }
    return instance;
  }
}
