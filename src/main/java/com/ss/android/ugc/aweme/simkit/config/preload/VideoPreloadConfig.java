/*
 * Supplies the video preloader with its experiment settings and a set of helper objects. Each
 * helper getter first asks PatchProxy whether a hotfix patch supplies the object, and otherwise
 * builds a new anonymous default on every call. Most defaults do nothing, pass data through or
 * report themselves disabled. Two do real work: the getPreloadCleanupApi object forwards pause,
 * resume, speed and sample calls to the speed calculator of ISimKitService.getInstance(), and the
 * getPreloadNetworkApi object returns the context's cache directory.
 */
package com.ss.android.ugc.aweme.simkit.config.preload;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.DataLoader;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.api.IntMapper;
import com.ss.android.ugc.aweme.video.preload.api.IntProvider;
import com.ss.android.ugc.aweme.video.preload.api.CacheDirProvider;
import com.ss.android.ugc.aweme.video.preload.api.PreloadCacheChecker;
import com.ss.android.ugc.aweme.video.preload.api.PreloadDataFilter;
import com.ss.android.ugc.aweme.video.preload.api.PreloadLogger;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayer;
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter;
import com.ss.android.ugc.aweme.video.preload.api.PreloadStrategy;
import com.ss.android.ugc.aweme.video.preload.api.PreloadSwitch;

import java.io.File;

import org.json.JSONObject;

public class VideoPreloadConfig implements IVideoPreloadConfig {
  // Hook set by the hotfix framework to redirect patched methods.
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The field is public and can be reassigned, and getPreloaderExperiment returns whatever it
   * holds at the time of the call. It holds null if the constructor was given null.
   */
  public IPreloaderExperiment experiment;

  @Override
  public IPreloaderExperiment getPreloaderExperiment() {
    return experiment;
  }

  @Override
  public PlaySource createPlayer(String url, DubbingProvider dubbingProvider) {
    // No player is created, and null is returned for every url.
    return null;
  }

  public VideoPreloadConfig(IPreloaderExperiment experiment) {
    this.experiment = experiment;
  }

  @Override
  public PreloadStrategy getPreloadDelegate() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38314);
    // The default is an anonymous PreloadStrategy that overrides nothing, so it relies entirely on
    // the interface's own method bodies.
    return result.isSupported ? (PreloadStrategy) result.result : new PreloadStrategy() {
    };
  }
  
  @Override
  public PreloadCacheChecker getPreloadCacheApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38317);
    // The default checker reports caching as disabled, treats every key as not cached and returns
    // a null path.
    return result.isSupported ? (PreloadCacheChecker) result.result : new PreloadCacheChecker() {
      @Override
      public boolean isCached(String key) {
        return false;
      }

      @Override
      public String getCachePath(String key) {
        return null;
      }

      @Override
      public boolean isCacheEnabled() {
        return false;
      }
    };
  }
  
  @Override
  public IntMapper getPreloadTrigger() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38315);
    return result.isSupported ? (IntMapper) result.result : new IntMapper() {
      // The anonymous class has its own static hook, separate from the outer class's field, so its
      // map method can be patched on its own.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public Integer map(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {new Integer(i)}, this, changeQuickRedirect, false, 38304);
        // Unpatched, each value maps to itself, boxed as an Integer; for example, 3 maps to 3.
        return result.isSupported ? (Integer) result.result : i;
      }
    };
  }
  
  @Override
  public IntProvider getPreloadSchedule() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38312);
    return result.isSupported ? (IntProvider) result.result : new IntProvider() {
      @Override
      public int getValue() {
        // The schedule value is always 0.
        return 0;
      }
    };
  }
  
  @Override
  public PreloadDataFilter getPreloadSessionApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38316);
    return result.isSupported ? (PreloadDataFilter) result.result : new PreloadDataFilter() {
      @Override
      public JSONObject filter(JSONObject params) {
        // Returns the same JSONObject instance it received, unmodified, even though isEnabled
        // reports false.
        return params;
      }

      @Override
      public boolean isEnabled() {
        return false;
      }

      @Override
      public boolean isDebug() {
        return false;
      }
    };
  }
  
  @Override
  public PreloadReporter getPreloadDataApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38319);
    // Both report methods are empty, so video info and error strings are dropped.
    return result.isSupported ? (PreloadReporter) result.result : new PreloadReporter() {
      @Override
      public void reportVideo(String key, VideoInfo info) {
      }

      @Override
      public void reportError(String key, String error) {
      }
    };
  }
  
  @Override
  public PreloadPlayer getPreloadCleanupApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38318);
    return result.isSupported ? (PreloadPlayer) result.result : new PreloadPlayer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void pause() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 38308);
        // When a patch handles the call, the speed calculator is left untouched; the other void
        // methods below follow the same rule.
        if (result.isSupported) return;
        // Pause and resume act on whichever speed calculator ISimKitService.getInstance() returns
        // at the time of the call.
        ISimKitService.getInstance().getSpeedCalculator().pause();
      }

      @Override
      public void resume() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 38307);
        if (result.isSupported) return;
        ISimKitService.getInstance().getSpeedCalculator().resume();
      }

      @Override
      public int getPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 38309);
        // Unpatched, this returns the calculator's current speed. A patched result is unboxed from
        // Integer, so it must not be null.
        return result.isSupported ? (Integer) result.result : ISimKitService.getInstance().getSpeedCalculator().getCurrentSpeed();
      }

      @Override
      public int getBufferedTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 38306);
        // Unpatched, this returns the calculator's average speed, and a patched result must be a
        // non-null Integer.
        return result.isSupported ? (Integer) result.result : ISimKitService.getInstance().getSpeedCalculator().getAverageSpeed();
      }

      @Override
      public void setSpeed(int speed) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {speed}, this, changeQuickRedirect, false, 38311);
        if (result.isSupported) return;
        ISimKitService.getInstance().getSpeedCalculator().setSpeed(speed);
      }

      @Override
      public void setPriority(int priority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {priority}, this, changeQuickRedirect, false, 38310);
        if (result.isSupported) return;
        // The int priority is widened to double and passed to setSpeedValue; for example, 3
        // becomes 3.0.
        ISimKitService.getInstance().getSpeedCalculator().setSpeedValue((double) priority);
      }

      @Override
      public void reportSpeed(double speed, double bitrate, long bufferSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {speed, bitrate, bufferSize}, this, changeQuickRedirect, false, 38305);
        if (result.isSupported) return;
        // speed and bufferSize are passed unchanged and bitrate is multiplied by 8.0. For example,
        // speed 2.5, bitrate 100.0 and bufferSize 4096 become SpeedSample(2.5, 800.0, 4096).
        ISimKitService.getInstance().getSpeedCalculator().addSample(
                new SpeedSample(speed, bitrate * 8.0, bufferSize));
      }

      // The body is empty, so release neither pauses nor resets the speed calculator.
      @Override
      public void release() {
      }
    };
  }
  
  @Override
  public CacheDirProvider getPreloadNetworkApi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38313);
    return result.isSupported ? (CacheDirProvider) result.result : new CacheDirProvider() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public File getCacheDir(Context context, CacheLocation location) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context, location}, this, changeQuickRedirect, false, 38303);
        // The location argument is ignored and context.getCacheDir() is returned. context must be
        // non-null because it is dereferenced directly.
        return result.isSupported ? (File) result.result : context.getCacheDir();
      }

      @Override
      public boolean isSdCardAllowed() {
        // Never allows the SD card, whatever the location.
        return false;
      }
    };
  }
  
  @Override
  public boolean isPreloadPaused() {
    return false;
  }
  
  public int getMaxCacheSize() {
    // A size of 0 is returned with no @Override marker.
    return 0;
  }
  
  @Override
  public boolean isLowMemoryMode() {
    return false;
  }
  
  @Override
  public int getRetryTimes() {
    return 0;
  }
  
  @Override
  public boolean isAutoPreload() {
    // Reports auto preload as on, whatever the injected experiment's own flags say.
    return true;
  }
  
  @Override
  public PreloadLogger getPreloadApi() {
    // Along with the stats and player preload getters below, this returns null, so no logger,
    // switch or data loader is supplied.
    return null;
  }
  
  @Override
  public int getPreloadConcurrency() {
    // Preloads run one at a time.
    return 1;
  }
  
  @Override
  public PreloadSwitch getPreloadStatsApi() {
    return null;
  }
  
  @Override
  public DataLoader getPlayerPreloadApi() {
    return null;
  }
  
  @Override
  public boolean isProxyPreload() {
    return false;
  }
  
  @Override
  public boolean isLowLatencyMode() {
    return false;
  }
}
