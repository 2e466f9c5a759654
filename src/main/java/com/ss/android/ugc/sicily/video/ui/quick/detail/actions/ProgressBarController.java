/*
 * Drives the progress bar of a detail-page video: a VideoSeekBar wrapper over a real SeekBar whose
 * progress and max take the player values from the detail view model directly. Between those
 * values, progressUpdater advances the real bar once per animation frame by the wall-clock time
 * elapsed since startTimeMillis, counted from startProgress, and ends its own loop when playback
 * is not running or the user drags. A drag disables pager swiping, raises playEvent and an (id,
 * flag) pair on the notice view model, and on release seeks the player to a percentage. initViews
 * builds the views and progressUpdater, bindObservers then registers LiveData observers that use
 * them, and onSicilyChanged resets max and progress for each item.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.viewpager.SwipeViewPager;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.sicily.common.ui.viewpager.SwipeEdgeViewPager;
import com.ss.android.ugc.sicily.common.utils.ToastUtils2;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.ui.view.seek_bar.VideoSeekBar;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoNoticeViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarController extends BaseDetailFragment {
  public static ChangeQuickRedirect patchRedirect;
  public static final Companion Companion = new Companion(null);
  public VideoSeekBar seekBar;
  public SeekBar realSeekBar;
  public SwipeEdgeViewPager viewPager;
  /**
   * Resolved on first use through getHelper; LazyThreadSafetyMode.NONE does no locking, so first
   * access has to come from a single thread.
   */
  public final Lazy playerViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
      new PlayerViewModelInitializer());
  /**
   * The player is taken from VideoPlayerViewModel.getPlayer on first access and cached from then
   * on.
   */
  public final Lazy simPlayerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
      new SimKitPlayerInitializer());
  /**
   * Set per item from FeedStructKt.isDeleted; while true the touch interceptor always returns
   * true.
   */
  public boolean isPlayerRestricted;
  /**
   * startProgress and startTimeMillis anchor the local animation: the bar shows startProgress plus
   * the milliseconds elapsed since startTimeMillis.
   */
  public int startProgress;
  public long startTimeMillis;
  /**
   * True while progressUpdater is posted; cleared by stopProgressUpdates or by the updater once
   * its run condition fails.
   */
  public boolean animationRunning;
  public Runnable progressUpdater;

  private final VideoNoticeViewModel getPlayerViewModel() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68565);
    if (patchProxyResult.isSupported) {
      return (VideoNoticeViewModel) patchProxyResult.result;
    }
    return (VideoNoticeViewModel) this.playerViewModelLazy.getValue();
  }

  private final ISimPlayer getSimPlayer() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68577);
    if (patchProxyResult.isSupported) {
      return (ISimPlayer) patchProxyResult.result;
    }
    return (ISimPlayer) this.simPlayerLazy.getValue();
  }

  @Override
  public void initViews(Countable $receiver) {
    if (!PatchProxy.proxy(new Object[]{$receiver}, this, patchRedirect, false, 68568).isSupported) {
      this.seekBar = (VideoSeekBar) findFluentView(R.id.seek_bar);
      this.realSeekBar = (SeekBar) findFluentView(R.id.real_seek_bar);
      this.viewPager = (SwipeEdgeViewPager) getHostActivity()
          .findViewById(R.id.swipe_view_pager);
      VideoSeekBar videoSeekBar = this.seekBar;
      // The wrapper is given the real bar, the one whose progress and max the rest of this class
      // sets.
      videoSeekBar.setRealSeekBar(this.realSeekBar);
      videoSeekBar = this.seekBar;
      videoSeekBar.setTouchInterceptor(new VideoSeekBar.TouchInterceptor() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final boolean intercept(MotionEvent it) {
          PatchProxyResult $result = PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 68549);
          if ($result.isSupported) {
            return (Boolean) $result.result;
          }
          ISimPlayer.PlaybackState stateChecker = ProgressBarController.access$requireSimPlayer(ProgressBarController.this)
              .getStateChecker();
          // Returns false only when the player is not released (or has no state checker), the item
          // is not restricted and stopEvent holds a value; every other case returns true.
          if ((stateChecker == null || !stateChecker.isReleased()) && !ProgressBarController.this.isPlayerRestricted
              && ProgressBarController.access$getViewModel(ProgressBarController.this).stopEvent.getValue() != null) {
            return false;
          }
          return true;
        }
      });
      videoSeekBar = this.seekBar;
      videoSeekBar.setListener(new SeekBar.OnSeekBarChangeListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
          if (!PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 68552).isSupported) {
            SwipeViewPager swipeViewPager = ProgressBarController.this.viewPager;
            if (swipeViewPager != null) {
              // Paging is disabled for the whole drag and re-enabled in onStopTrackingTouch.
              swipeViewPager.setSwipeEnabled(false);
            }
            // playEvent true reaches the observer in bindObservers, which stops the local
            // animation so it does not fight the drag.
            ProgressBarController.access$getViewModel(ProgressBarController.this).playEvent.setValue(Boolean.valueOf(true));
            ViewUtilsKt.setValueIfChanged(
                ProgressBarController.access$requirePlayerViewModel(ProgressBarController.this).secondLiveData,
                new Pair(ProgressBarController.access$getEventName(ProgressBarController.this), Boolean.valueOf(true)));
          }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          if (!PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 68550).isSupported) {
            SwipeViewPager swipeViewPager = ProgressBarController.this.viewPager;
            if (swipeViewPager != null) {
              swipeViewPager.setSwipeEnabled(true);
            }
            int max = seekBar.getMax();
            // The seek position is a percentage of max: progress 30000 with max 120000 seeks to
            // 25.0.
            if (max > 0) {
              ProgressBarController.access$requireSimPlayer(ProgressBarController.this)
                  .seekTo(100.0f * ((float) seekBar.getProgress()) / ((float) seekBar.getMax()));
            } else if (DebugUtils.isDebug()) {
              ToastUtils2.show("seekBar.max is invalid: " + seekBar.getMax());
            }
            ProgressBarController.access$getViewModel(ProgressBarController.this).playEvent.setValue(Boolean.valueOf(false));
            // If visibleEvent is not already true, isPaused is cleared and visibleEvent set true;
            // releasing a drag thus counts as resuming.
            if (!Intrinsics.areEqual(ProgressBarController.access$getViewModel(ProgressBarController.this).visibleEvent.getValue(),
                Boolean.valueOf(true))) {
              ProgressBarController.access$getViewModel(ProgressBarController.this).isPaused = false;
              LifecycleUtilsKt.setIfChanged(ProgressBarController.access$getViewModel(ProgressBarController.this).visibleEvent,
                  Boolean.valueOf(true));
            }
            ViewUtilsKt.setValueIfChanged(
                ProgressBarController.access$requirePlayerViewModel(ProgressBarController.this).secondLiveData,
                new Pair(ProgressBarController.access$getEventName(ProgressBarController.this), Boolean.valueOf(false)));
          }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          if (!PatchProxy.proxy(new Object[]{seekBar, Integer.valueOf(progress), Byte.valueOf(fromUser ? (byte) 1 : (byte) 0)},
              this, patchRedirect, false, 68551).isSupported) {
            // Only user changes are published, so setProgress calls from the updater and observers
            // never reach progressEvent.
            if (fromUser) {
              ProgressBarController.access$getViewModel(ProgressBarController.this).progressEvent
                  .setValue(Integer.valueOf(progress));
            }
          }
        }
      });
      this.progressUpdater = new Runnable() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void run() {
          PatchProxyResult $result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68553);
          if (!$result.isSupported) {
            // Advance the bar locally between position updates while playback runs undisturbed.
            if (ProgressBarController.access$requireSimPlayer(ProgressBarController.this).getStateChecker().isPlaying()
                && !ProgressBarController.access$requireSimPlayer(ProgressBarController.this).getStateChecker().isReleased()
                && !ProgressBarController.access$requireSimPlayer(ProgressBarController.this).getStateChecker().isPrepared()
                && !ProgressBarController.access$requireSimPlayer(ProgressBarController.this).getStateChecker().isPaused()
                && !ProgressBarController.access$getSeekBar$p(ProgressBarController.this).dragging) {
              // Example: startProgress 5000 and 120 ms elapsed give progress 5120; reposting below
              // keeps the loop running frame by frame.
              long timeNow = System.currentTimeMillis();
              ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this)
                  .setProgress(ProgressBarController.this.startProgress + ((int) (timeNow
                      - ProgressBarController.this.startTimeMillis)));
              ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this)
                  .postOnAnimation(ProgressBarController.this.progressUpdater);
            } else {
              // The loop ends here; the flag lets the next durationEvent value start a fresh
              // animation.
              ProgressBarController.this.animationRunning = false;
            }
          }
        }
      };
    }
  }

  @Override
  public void bindObservers() {
    // Stays 0 when the item, its video or its duration is missing, which leads to the short-video
    // path with a lower bound of 0.
    int durationMs = 0;
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68571).isSupported) {
      SicilyStruct it = this.sicilyStruct;
      if (it != null) {
        VideoStruct video = FeedStructKt.getVideo(it);
        if (video != null) {
          Integer videoDuration = video.getDuration();
          if (videoDuration != null) {
            durationMs = videoDuration.intValue();
            // Videos of a minute or longer only follow the reported progress.
            if (durationMs >= DateUtils.MINUTE_IN_MILLIS) {
              // For a 90000 ms video each durationEvent value is written straight into progress
              // unless the user drags.
              getDetailViewModel().durationEvent.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onChanged(Object t) {
                  syncProgress((Long) t);
                }

                public final void syncProgress(Long time) {
                  if (!PatchProxy.proxy(new Object[]{time}, this, patchRedirect, false, 68559).isSupported) {
                    if (!ProgressBarController.access$getSeekBar$p(ProgressBarController.this).dragging) {
                      ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).setProgress((int) time.longValue());
                    }
                  }
                }
              });
              // Returning here leaves the position, error and play observers unregistered, so long
              // videos get no local animation and no end-of-video handling.
              return;
            }
          }
        }
      }
      // The video duration (or 0) becomes the lower bound for the bar's max.
      final int minMax = durationMs;
      getDetailViewModel().positionEvent.observe(getLifecycleOwner(), new Observer() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onChanged(Object t) {
          updateMax((Long) t);
        }

        public final void updateMax(Long position) {
          if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 68554).isSupported) {
            // Example: a value of 45200 with minMax 30000 sets max to max(45000, 30000) = 45000; a
            // value of 20000 leaves max at 30000.
            ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).setMax(Math.max((int) position.longValue() - 200, minMax));
          }
        }
      });
      getDetailViewModel().durationEvent.observe(getLifecycleOwner(), new Observer() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onChanged(Object t) {
          updatePosition((Long) t);
        }

        public final void updatePosition(Long position) {
          if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 68555).isSupported) {
            long timeNow = System.currentTimeMillis();
            Integer progress = position != null ? (int) position.longValue() : null;
            // Values are ignored while dragging or when null.
            if (!ProgressBarController.access$getSeekBar$p(ProgressBarController.this).dragging && progress != null) {
              // A value starts the local animation from that progress only when no animation runs;
              // while one is running, incoming values are not applied.
              if (!ProgressBarController.this.animationRunning) {
                ProgressBarController.access$startProgressAnimation(ProgressBarController.this, progress.intValue(), timeNow);
              } else if (!ProgressBarController.this.animationRunning) {
                ProgressBarController.this.animationRunning = true;
                ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).postOnAnimation(ProgressBarController.this.progressUpdater);
              }
            }
          }
        }
      });
      getDetailViewModel().errorEvent.observe(getLifecycleOwner(), new Observer() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onChanged(Object t) {
          onVideoComplete((Unit) t);
        }

        public final void onVideoComplete(Unit it) {
          if (!PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 68557).isSupported) {
            if (!ProgressBarController.access$getSeekBar$p(ProgressBarController.this).dragging) {
              // On errorEvent the local animation stops and the bar is filled to max.
              ProgressBarController.access$stopProgressWithReason(ProgressBarController.this, "videoComplete");
              ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).setProgress(ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).getMax());
              // The time is taken now, so the restart below counts elapsed time from this moment.
              long timeNow = System.currentTimeMillis();
              ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).postOnAnimation(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                  if (!PatchProxy.proxy(new Object[0],
                      this, patchRedirect, false, 68556).isSupported) {
                    // Restart from zero only if nothing moved the bar since completion.
                    if (ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).getProgress() == ProgressBarController.access$getRealSeekBar$p(ProgressBarController.this).getMax()) {
                      ProgressBarController.access$startProgressAnimation(ProgressBarController.this, 0, timeNow);
                    }
                  }
                }
              });
            }
          }
        }
      });
      getDetailViewModel().playEvent.observe(getLifecycleOwner(), new Observer() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onChanged(Object t) {
          onChangeProgressStart((Boolean) t);
        }

        public final void onChangeProgressStart(Boolean b) {
          // Only true, raised at drag start, stops the updates; false or null does nothing, and
          // the next durationEvent value after release restarts the animation.
          if (!PatchProxy.proxy(new Object[]{b}, this, patchRedirect, false, 68558).isSupported && Intrinsics.areEqual(b, Boolean.valueOf(true))) {
            ProgressBarController.access$stopProgressWithReason(ProgressBarController.this, "changeProgressStart");
          }
        }
      });
    }
  }

  @Override
  public void onSicilyChanged(SicilyStruct sicily) {
    if (!PatchProxy.proxy(new Object[]{sicily}, this, patchRedirect, false, 68570).isSupported) {
      // Evaluated before the null check, so isDeleted receives null items too.
      this.isPlayerRestricted = FeedStructKt.isDeleted(sicily);
      if (sicily == null) {
        this.realSeekBar.setVisibility(View.GONE);
      } else {
        this.realSeekBar.setVisibility(View.VISIBLE);
        SeekBar $receiver = this.realSeekBar;
        Long l = getDetailViewModel().positionEvent.getValue();
        // Example: no positionEvent value gives -200, and with a 45000 ms duration max becomes
        // 45000; with both missing max is 0, and a drag release then skips the seek.
        int maxFromPosition = ((l != null) ? (int) l.longValue() : 0) - 200;
        SicilyVideo video = sicily.getVideo();
        Integer duration;
        int videoDuration;
        if (video != null && (duration = video.getDuration()) != null) {
          videoDuration = duration.intValue();
        } else {
          videoDuration = 0;
        }
        $receiver.setMax(Math.max(maxFromPosition, videoDuration));
        // Each item starts at progress 0.
        this.realSeekBar.setProgress(0);
        String str = "switch: " + this.realSeekBar.getProgress();
      }
    }
  }

  @Override
  public void onDetach() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68575).isSupported) {
      super.onDetach();
      // Clears the listeners of the real bar and of the wrapper; seekBar and realSeekBar come from
      // initViews, which must have run.
      this.realSeekBar.setOnSeekBarChangeListener(null);
      VideoSeekBar videoSeekBar = this.seekBar;
      videoSeekBar.setTouchInterceptor(null);
      videoSeekBar = this.seekBar;
      videoSeekBar.setListener(null);
    }
  }

  private final void stopProgressUpdates(String reason) {
    if (!PatchProxy.proxy(new Object[]{reason}, this, patchRedirect, false, 68569).isSupported) {
      // Removes any pending updater from the real bar's queue, which ends the frame loop.
      this.realSeekBar.removeCallbacks(this.progressUpdater);
      this.animationRunning = false;
    }
  }

  private final void startProgressAnimation(int progress, long startTime) {
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(progress), Long.valueOf(startTime)}, this, patchRedirect, false, 68576).isSupported) {
      // Removing pending posts first keeps a single updater chain; two chains would each repost
      // and advance the bar twice per frame.
      this.realSeekBar.removeCallbacks(this.progressUpdater);
      this.realSeekBar.setProgress(progress);
      this.startProgress = progress;
      this.startTimeMillis = startTime;
      this.animationRunning = true;
      this.realSeekBar.postOnAnimation(this.progressUpdater);
    }
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Static accessors let the anonymous classes reach private members; each consults PatchProxy
   * before doing its work.
   */
  public static final ISimPlayer access$requireSimPlayer(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68562);
    if (patchProxyResult.isSupported) {
      return (ISimPlayer)
          patchProxyResult.result;
    }
    return $this.getSimPlayer();
  }

  public static final VideoEventViewModel access$getViewModel(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68563);
    if (patchProxyResult.isSupported) {
      return (VideoEventViewModel) patchProxyResult.result;
    }
    return $this.getDetailViewModel();
  }

  public static final VideoNoticeViewModel access$requirePlayerViewModel(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68573);
    if (patchProxyResult.isSupported) {
      return (VideoNoticeViewModel) patchProxyResult.result;
    }
    return $this.getPlayerViewModel();
  }

  public static final String access$getEventName(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68567);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    return $this.getSicilyId();
  }

  public static final VideoSeekBar access$getSeekBar$p(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68579);
    if (patchProxyResult.isSupported) {
      return (VideoSeekBar) patchProxyResult.result;
    }
    return $this.seekBar;
  }

  public static final SeekBar access$getRealSeekBar$p(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68578);
    if (patchProxyResult.isSupported) {
      return (SeekBar) patchProxyResult.result;
    }
    return $this.realSeekBar;
  }

  public static final ViewModelHolder access$getHelper(ProgressBarController $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68574);
    if (patchProxyResult.isSupported) {
      return (ViewModelHolder) patchProxyResult.result;
    }
    return $this.getHelper();
  }

  public static final void access$stopProgressWithReason(ProgressBarController $this, String $receiver) {
    if (!PatchProxy.proxy(new Object[]{$this, $receiver}, null, patchRedirect, true, 68566).isSupported) {
      $this.stopProgressUpdates($receiver);
    }
  }

  public static final void access$startProgressAnimation(ProgressBarController $this, int progress, long startTime) {
    if (!PatchProxy.proxy(new Object[]{$this, Integer.valueOf(progress), Long.valueOf(startTime)}, null, patchRedirect, true, 68572).isSupported) {
      $this.startProgressAnimation(progress, startTime);
    }
  }

  @Metadata
  final class PlayerViewModelInitializer extends Lambda<VideoNoticeViewModel> implements Function0<VideoNoticeViewModel> {
    public static ChangeQuickRedirect patchRedirect;

    PlayerViewModelInitializer() {
      super(0);
    }

    @Override
    public final VideoNoticeViewModel invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68561);
      if (patchProxyResult.isSupported) {
        return (VideoNoticeViewModel) patchProxyResult.result;
      }
      return ProgressBarController.access$getHelper(ProgressBarController.this).getViewModel(VideoNoticeViewModel.class);
    }
  }

  @Metadata
  final class SimKitPlayerInitializer extends Lambda<ISimPlayer> implements Function0<ISimPlayer> {
    public static ChangeQuickRedirect patchRedirect;

    SimKitPlayerInitializer() {
      super(0);
    }

    @Override
    public final ISimPlayer invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68560);
      if (patchProxyResult.isSupported) {
        return (ISimPlayer) patchProxyResult.result;
      }
      return ProgressBarController.access$getHelper(ProgressBarController.this).getViewModel(VideoPlayerViewModel.class).getPlayer();
    }
  }
}
