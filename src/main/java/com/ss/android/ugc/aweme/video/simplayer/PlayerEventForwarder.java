/*
 * Wraps another OnUIPlayListener and passes each player callback on to it, adding metric reports
 * through PlayerReporter. Every callback first offers itself to the patch redirect, and if that
 * redirect handles the call the method stops there. Otherwise the callback is forwarded to
 * wrappedListener, and nothing happens if that listener is null. The richer callbacks, which carry
 * a PlayerStatus or FrameInfo, also call the wrapped listener's short overload. They send a report
 * when isEnabled holds and either a per-event settings flag or the event's own tracking flag is
 * set. onPreparePlay stores a per-play value in preparedTimes, and onRenderFirstFrame later reads
 * it back, so prepare must come first for that value to be real. onPlayStop reports at most once,
 * and only for lastPlayId.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.video.config.IBitrateConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerMetricsConfig;
import com.ss.android.ugc.playerkit.model.FrameInfo;
import com.ss.android.ugc.playerkit.model.PlayError;
import com.ss.android.ugc.playerkit.model.PlayerStatus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlayerEventForwarder implements OnUIPlayListener {
  /**
   * Shared by every instance and passed to each PatchProxy.proxy call with a per-method integer.
   * When the returned result is supported, that result replaces the method's own work.
   */
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Not assigned in the constructor. Until it is set, every callback returns after the patch check
   * and sends no report, because all reporting sits inside the null check on this field.
   */
  public OnUIPlayListener wrappedListener;
  // Bounded to the ten most recently prepared play ids.
  public LinkedHashMap<String, Long> preparedTimes = new LinkedHashMap<String, Long>() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 41449);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      // Evicts only after the put that makes the size 11. With ten ids stored, an eleventh put
      // returns true here, the earliest-inserted id is dropped, and ten remain.
      if (size() <= 10) {
        return false;
      }
      return true;
    }
  };
  /**
   * Compared with the play id in onPlayStop. Only a stop whose id matches can produce the bitrate
   * report.
   */
  public String lastPlayId;
  /**
   * Only ever set to true in this class, never cleared, so the stop report runs at most once per
   * instance.
   */
  public boolean stopReported;
  public PlayerApi.PlayerCore playerContext;
  /**
   * Passed unchanged to every PlayerReporter call. It starts null until assigned.
   */
  public HashMap<String, Object> extraParams;
  public PlayerConfigHolder playerConfigHolder;

  @Override
  public OnUIPlayListener getWrapperedListener() {
    return wrappedListener;
  }

  /**
   * Returns the holder's bitrate config, or null when there is no holder. Callers pass the result
   * straight to PlayerReporter, so null can reach it.
   */
  private IBitrateConfig getConfig() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41470);
    if (result.isSupported) {
      return (IBitrateConfig) result.result;
    }

    return this.playerConfigHolder != null ? this.playerConfigHolder.bitrateConfig : null;
  }

  /**
   * Master switch for all reporting. It is true only when the holder and its metrics config are
   * both present and that config's isDebugEnabled returns true. Every reporting gate checks it
   * first, so a null holder or metrics config means no report is sent.
   */
  private boolean isEnabled() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41477);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return this.playerConfigHolder != null && this.playerConfigHolder.metricsConfig != null &&
        this.playerConfigHolder.metricsConfig.isDebugEnabled();

  }

  /**
   * Never returns null. With no holder or metrics config it builds a new config whose
   * isDebugEnabled is false. Every gate calls isEnabled first, so the settings flags in those
   * gates are only read when the real metrics config exists.
   */
  private IPlayerMetricsConfig getSettings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41450);
    if (result.isSupported) {
      return (IPlayerMetricsConfig) result.result;
    }

    if (this.playerConfigHolder == null || this.playerConfigHolder.metricsConfig == null) {
      return new IPlayerMetricsConfig() {
        @Override
        public boolean isDebugEnabled() {
          return false;
        }
      };
    }
    return this.playerConfigHolder.metricsConfig;
  }

  /**
   * This callback, like the other single-argument callbacks down to onPlayProgressChange, only
   * forwards to the wrapped listener and sends no report.
   */
  @Override
  public void onPlayCompleted(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41462).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayCompleted(s);
    }
  }

  @Override
  public void onPlayFailed(PlayError s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41452).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayFailed(s);
    }
  }

  @Override
  public void onPlayPause(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41482).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayPause(s);
    }
  }

  @Override
  public void onPlayPrepare(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41476).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayPrepare(s);
    }
  }

  @Override
  public void onPlayRelease(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41488).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayRelease(s);
    }
  }

  @Override
  public void onPlayStop(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41468).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayStop(s);
    }
  }

  @Override
  public void onPreparePlay(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41475).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPreparePlay(s);
    }
  }

  @Override
  public void onRenderFirstFrame(FrameInfo s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41467).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onRenderFirstFrame(s);
    }
  }

  @Override
  public void onRenderFirstFrameFromResume(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41461).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onRenderFirstFrameFromResume(s);
    }
  }

  @Override
  public void onRenderReady(PlayerStatus s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41465).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onRenderReady(s);
    }
  }

  @Override
  public void onRetryOnError(PlayError s) {
    if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 41469).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onRetryOnError(s);
    }
  }

  @Override
  public void onBuffering(boolean isBuffering) {
    // For the patch check, a boolean argument is boxed as a Byte of 1 or 0. The wrapped listener
    // still receives the original boolean.
    if (PatchProxy.proxy(new Object[]{new Byte(isBuffering ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 41481).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onBuffering(isBuffering);
    }
  }

  @Override
  public void onDecoderBuffering(boolean isBuffering) {
    if (PatchProxy.proxy(new Object[]{new Byte(isBuffering ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 41485).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onDecoderBuffering(isBuffering);
    }
  }

  @Override
  public void onPlayProgressChange(float progress) {
    if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, patchRedirect, false, 41480).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayProgressChange(progress);
    }
  }

  /**
   * Either argument may be null. A null playerContext skips the preSpeed lookup in onPreparePlay,
   * and a null holder turns off all reporting through isEnabled.
   */
  public PlayerEventForwarder(PlayerApi.PlayerCore playerContext, PlayerConfigHolder playerConfigHolder) {
    this.playerContext = playerContext;
    this.playerConfigHolder = playerConfigHolder;
  }

  @Override
  public void onBufferedTimeMs(String playId, long timeMs) {
    if (PatchProxy.proxy(new Object[]{playId, timeMs}, this, patchRedirect, false, 41459).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onBufferedTimeMs(playId, timeMs);
    }
  }

  @Override
  public void onCompleteLoaded(String playId, boolean isCompleteLoaded) {
    if (PatchProxy.proxy(new Object[]{playId, new Byte((isCompleteLoaded ? (byte) 1 : (byte) 0))}, this, patchRedirect, false, 41463).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onCompleteLoaded(playId, isCompleteLoaded);
    }
  }

  @Override
  public void onPlayCompleted(String playId, int loop) {
    if (PatchProxy.proxy(new Object[]{playId, loop}, this, patchRedirect, false, 41472).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayCompleted(playId, loop);
    }
  }

  @Override
  public void onPlayStop(String playId, boolean isManualStop) {
    if (PatchProxy.proxy(new Object[]{playId, new Byte((isManualStop ? (byte) 1 : (byte) 0))}, this, patchRedirect, false, 41487).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayStop(playId, isManualStop);
    }
  }

  @Override
  public void onPlaying(String playId, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41454).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      // Forwards the full overload and then the short one. This class's own short onPlaying is
      // empty, so the wrapped listener is the only receiver of the short call.
      wrappedListener.onPlaying(playId, info);
      wrappedListener.onPlaying(playId);

      // This gate pattern is shared by the reporting callbacks: isEnabled first, then a per-event
      // settings flag or the event's tracking flag through passThrough. When the settings flag is
      // false, info is dereferenced, so info must not be null in that case.
      if (isEnabled() && (
          getSettings().isLogEnabled() ||
              passThrough(info.sdkEventTrackingEnabled)
      )) {
        PlayerReporter.finishReport(playId);
      }
    }

  }

  /**
   * Empty. The wrapped listener's short overload is reached from the two-argument onPlaying
   * instead.
   */
  @Override
  public void onPlaying(String playId) {
  }

  @Override
  public void onResumePlay(String playId, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41471).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onResumePlay(playId, info);
      wrappedListener.onResumePlay(playId);

      if (isEnabled() && (
          getSettings().isCrashReportEnabled() ||
              passThrough(info.sdkEventTrackingEnabled)
      )) {
        PlayerReporter.cancelVideoReport(playId);
      }
    }

  }

  @Override
  public void onResumePlay(String playId) {
  }

  @Override
  public void onRetryOnError(String playId, PlayError info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41453).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onRetryOnError(playId, info);
    }
  }

  @Override
  public void onSeekEnd(String playId, boolean mainThread) {
    if (PatchProxy.proxy(new Object[]{playId, new Byte((mainThread ? (byte) 1 : (byte) 0))}, this, patchRedirect, false, 41466).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onSeekEnd(playId, mainThread);
    }
  }

  @Override
  public void onPausePlay(String playId, final PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41458).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPausePlay(playId, info);
      wrappedListener.onPausePlay(playId);
      // Two independent checks follow, so a single pause can run both cancelReport and
      // reportPlayEvent, each behind its own settings flag.
      if (isEnabled()) {
        if (getSettings().isDropFrameEnabled() || passThrough(info.sdkEventTrackingEnabled)) {
          PlayerReporter.cancelReport(playId);
        }
        if (getSettings().isAnalyticsEnabled() || passThrough(info.sdkEventTrackingEnabled)) {
          PlayerReporter.reportPlayEvent(getSettings(), getConfig(), playerContext, playId, extraParams);
        }
      }
    }

  }

  @Override
  public void onPausePlay(String playId) {
  }

  @Override
  public void onPlayCompletedFirstTime(String playId, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41478).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayCompletedFirstTime(playId, info);
      wrappedListener.onPlayCompletedFirstTime(playId);

      // This gate depends on isTracked for the specific play id rather than on a flag with no
      // arguments.
      if (isEnabled() && (
          getSettings().isTracked(playId) ||
              passThrough(info.sdkEventTrackingEnabled)
      )) {
        PlayerReporter.reportPrepare(getSettings(), getConfig(), playerContext, playId, extraParams);
      }
    }
  }

  @Override
  public void onPlayCompletedFirstTime(String playId) {
  }

  @Override
  public void onPreparePlay(String playId, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41473).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      // Unlike most callbacks, reporting here runs before the wrapped listener is told, so the
      // preparedTimes entry already exists when that listener runs.
      if (isEnabled()) {
        // Stays -1 when playerContext is null. In that case -1 is passed to reportStart and
        // nothing is stored, so onRenderFirstFrame also falls back to -1 for this id.
        int preSpeed = -1;
        if (playerContext != null) {
          preSpeed = PlayerReporter.getPreSpeed(
              playerContext.getPlayItem(),
              getConfig()
          );
          // Stored even when the settings gate below is false, so onRenderFirstFrame can still
          // read the value.
          preparedTimes.put(playId, (long) preSpeed);
        }

        if (
            getSettings().isMetricsEnabled() ||
                passThrough(info.sdkEventTrackingEnabled)
        ) {
          PlayerReporter.reportStart(getSettings(), getConfig(), playerContext, playId, preSpeed, extraParams);
        }
      }
      wrappedListener.onPreparePlay(playId, info);
    }

  }

  @Override
  public void onPreRenderSessionMissed(String playId) {
  }

  @Override
  public void onRenderFirstFrame(String playId, FrameInfo info) {
    if (PatchProxy.proxy(new Object[]{playId, info}, this, patchRedirect, false, 41484).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      // This gate reads the tracking flag through isPlayerSdkEventTrackingEnabled() on
      // FrameInfo rather than a field.
      if (isEnabled() && (
          getSettings().isStatEnabled() ||
              passThrough(info.isPlayerSdkEventTrackingEnabled())
      )) {
        // An id that was never prepared, or was evicted after ten newer prepares, reads as -1. The
        // stored value came from an int, so the cast back to int loses nothing.
        long preparedTime = preparedTimes.get(playId) == null ? -1 : preparedTimes.get(playId);
        PlayerReporter.reportPlaySession(getSettings(), getConfig(), playerContext, (int) preparedTime, info, extraParams);
      }

      // Forwarded after reporting. The short onRenderFirstFrame overload is not called from this
      // method.
      wrappedListener.onRenderFirstFrame(playId, info);
    }

  }

  @Override
  public void onBufferedPercent(String playId, long duration, int percent) {
    if (PatchProxy.proxy(new Object[]{playId, duration, percent}, this, patchRedirect, false, 41456).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onBufferedPercent(playId, duration, percent);
    }

  }

  @Override
  public void onPlayerInternalEvent(String playId, int action, JSONObject data) {
    if (PatchProxy.proxy(new Object[]{playId, action, data}, this, patchRedirect, false, 41451).isSupported) {
      return;
    }
    if (wrappedListener != null) {
      wrappedListener.onPlayerInternalEvent(playId, action, data);
    }
  }

  @Override
  public void onSeekStart(String playId, int formTime, float toTime) {
    if (PatchProxy.proxy(new Object[]{playId, formTime, new Float(toTime)}, this, patchRedirect, false, 41464).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onSeekStart(playId, formTime, toTime);
    }
  }

  @Override
  public void onVideoBitrateChanged(String playId, PlaySource source, int level) {
    if (PatchProxy.proxy(new Object[]{playId, source, level}, this, patchRedirect, false, 41460).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onVideoBitrateChanged(playId, source, level);
    }
  }

  @Override
  public void onVideoSizeChanged(String playId, int width, int height) {
    if (PatchProxy.proxy(new Object[]{playId, width, height}, this, patchRedirect, false, 41479).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onVideoSizeChanged(playId, width, height);
    }
  }

  @Override
  public void onBuffering(String playId, boolean isStart, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, new Byte((isStart ? (byte) 1 : (byte) 0)), info}, this, patchRedirect, false, 41483).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onBuffering(playId, isStart, info);
      wrappedListener.onBuffering(playId, isStart);

      // The same reporter call appears in onDecoderBuffering. The only difference is the boolean
      // after isStart: true here, false there.
      if (isEnabled() && (getSettings().isTraceEnabled() || passThrough(info.sdkEventTrackingEnabled))) {
        PlayerReporter.reportPlayback(getSettings(), getConfig(), playerContext, playId, isStart, true, extraParams);
      }
    }

  }

  @Override
  public void onBuffering(String playId, boolean isStart) {
  }

  @Override
  public void onDecoderBuffering(String playId, boolean isStart, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, new Byte((isStart ? (byte) 1 : (byte) 0)), info}, this, patchRedirect, false, 41486).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onDecoderBuffering(playId, isStart, info);
      wrappedListener.onDecoderBuffering(playId, isStart);

      if (isEnabled() && (getSettings().isTraceEnabled() || passThrough(info.sdkEventTrackingEnabled))) {
        PlayerReporter.reportPlayback(getSettings(), getConfig(), playerContext, playId, isStart, false, extraParams);
      }
    }

  }

  @Override
  public void onDecoderBuffering(String playId, boolean isStart) {
  }

  @Override
  public void onPlayFailed(String playId, PlayError exception, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, exception, info}, this, patchRedirect, false, 41455).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayFailed(playId, exception, info);
      // Both failure overloads reach the wrapped listener before the surface report is considered.
      wrappedListener.onPlayFailed(playId, exception);

      if (isEnabled() && (
          getSettings().isErrorLogEnabled() ||
              passThrough(info.sdkEventTrackingEnabled)
      )) {
        PlayerReporter.reportSurface(getSettings(), getConfig(), playerContext, exception, playId, extraParams);
      }
    }

  }

  @Override
  public void onPlayFailed(String playId, PlayError exception) {
  }

  @Override
  public void onPlayProgressChange(String playId, long progress, long duration) {
    if (PatchProxy.proxy(new Object[]{playId, progress, duration}, this, patchRedirect, false, 41474).isSupported) {
      return;
    }


    if (wrappedListener != null) {
      wrappedListener.onPlayProgressChange(playId, progress, duration);
    }
  }

  @Override
  public void onPlayStop(String playId, JSONObject stopReport, PlayerStatus info) {
    if (PatchProxy.proxy(new Object[]{playId, stopReport, info}, this, patchRedirect, false, 41457).isSupported) {
      return;
    }


    if (wrappedListener != null) {

      // TextUtils.equals treats two nulls as equal, so a null playId matches while lastPlayId is
      // still null.
      if (isEnabled() && TextUtils.equals(playId, lastPlayId) && !stopReported) {

        if (getSettings().isNetworkLogEnabled() || passThrough(info.sdkEventTrackingEnabled)) {
          PlayerReporter.reportBitrate(getSettings(), getConfig(), playerContext, stopReport, playId, extraParams);
        }

        // Set inside the outer check even when the settings gate skipped reportBitrate, so a later
        // matching stop sends no report.
        stopReported = true;
      }
      // The wrapped listener is told of every stop, whether or not a report ran.
      wrappedListener.onPlayStop(playId, stopReport, info);
      wrappedListener.onPlayStop(playId, stopReport);
    }

  }

  @Override
  public void onPlayStop(String playId, JSONObject stopReport) {
  }

  /**
   * Returns its argument unchanged. Its only role is to name the event's tracking flag inside each
   * gate.
   */
  private boolean passThrough(boolean enabled) {
    return enabled;
  }
}
