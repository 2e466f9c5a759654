/*
 * Drives the detail page's loading bar from the playback events of VideoEventViewModel. Events
 * that suggest loading call updateProgressVisibility, which cancels any pending show and then
 * either posts showProgressRunnable 500 ms later or shows the bar at once when showImmediately is
 * set. Events that suggest idleness call hideProgressIfIdle, which hides the bar only if the
 * player is not playing or the struct is deleted. observePlaybackProgress shows the bar and hides
 * it again on a duration event observed through observeOnce. These paths share the bar, the
 * runnable posted on the content view and the showImmediately flag.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.playerkit.model.PlaybackEvent;
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoadingPanel extends BaseDetailFragment {
  public static ChangeQuickRedirect patchRedirect;
  public static final Companion Companion = new Companion(null);

  /**
   * The static bridges from here through getProgressBar serve the anonymous and local classes;
   * each defers to PatchProxy's result when supported, and otherwise calls the instance method or
   * reads the field it wraps.
   */
  public static final void updateProgressState(LoadingPanel paramLoadingPanel) {
    if (PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68497).isSupported) {
      return;
    }
    paramLoadingPanel.updateProgressVisibility();
  }

  public static final void hideProgress(LoadingPanel paramLoadingPanel) {
    if (PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68494).isSupported) {
      return;
    }
    paramLoadingPanel.hideProgressIfIdle();
  }

  public static final ViewModelHolder getRouter(LoadingPanel paramLoadingPanel) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68492);
    if (localPatchProxyResult.isSupported) {
      return (ViewModelHolder) localPatchProxyResult.result;
    }
    return paramLoadingPanel.getViewModelHolder();
  }

  public static final VideoEventViewModel getDetailViewModelFor(LoadingPanel paramLoadingPanel) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68481);
    if (localPatchProxyResult.isSupported) {
      return (VideoEventViewModel) localPatchProxyResult.result;
    }
    return paramLoadingPanel.getDetailViewModel();
  }

  public static final void startObservingProgress(LoadingPanel paramLoadingPanel) {
    if (PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68482).isSupported) {
      return;
    }
    paramLoadingPanel.observePlaybackProgress();
  }

  public static final View getContainerView(LoadingPanel paramLoadingPanel) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68484);
    if (localPatchProxyResult.isSupported) {
      return (View) localPatchProxyResult.result;
    }
    return paramLoadingPanel.getContentView();
  }

  public static final VideoPlayerViewModel getPlayerViewModelFor(LoadingPanel paramLoadingPanel) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68498);
    if (localPatchProxyResult.isSupported) {
      return (VideoPlayerViewModel) localPatchProxyResult.result;
    }
    return paramLoadingPanel.getPlayerViewModel();
  }

  public static final Context getContextFor(LoadingPanel paramLoadingPanel) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68499);
    if (localPatchProxyResult.isSupported) {
      return (Context) localPatchProxyResult.result;
    }
    return paramLoadingPanel.getHostContext();
  }

  public static final ProgressBar getProgressBar(LoadingPanel paramLoadingPanel) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramLoadingPanel}, null, patchRedirect, true, 68491);
    if (localPatchProxyResult.isSupported) {
      return (ProgressBar) localPatchProxyResult.result;
    }
    return paramLoadingPanel.progressBar;
  }

  // Shows the loading indicator; posted with a delay unless showImmediately is set.
  public final Runnable showProgressRunnable = new Runnable() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68478).isSupported) {
        return;
      }
      LoadingPanel.getProgressBar(LoadingPanel.this).setVisibility(View.VISIBLE);
    }
  };
  /**
   * Lazily resolves VideoPlayerViewModel from the holder on first getValue, without locking.
   */
  public final Lazy viewModel;

  /**
   * Set by stopEvent and cleared by a non-true pageVisibleEvent. While set,
   * updateProgressVisibility shows the bar at once instead of after 500 ms.
   */
  public boolean showImmediately;

  /**
   * Set in initViews, and onDetach, updateProgressVisibility, hideProgressIfIdle and
   * showProgressRunnable all dereference it, so they rely on initViews having run.
   */
  public ProgressBar progressBar;

  /**
   * The player view model is resolved lazily, so no holder lookup happens during construction.
   */
  public LoadingPanel() {
    @Metadata
    final class PlayerViewModelProvider extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final VideoPlayerViewModel invoke() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68480);
        if (localPatchProxyResult.isSupported) {
          return ((VideoPlayerViewModel) localPatchProxyResult.result);
        }
        return LoadingPanel.getRouter(LoadingPanel.this).getViewModel(VideoPlayerViewModel.class);
      }

      public PlayerViewModelProvider() {
        super(0);
      }
    }
    viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewModelProvider());
  }

  /**
   * Runs after super.onDetach so the bar is left hidden; any pending showProgressRunnable is
   * removed first.
   */
  @Override
  public void onDetach() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68493).isSupported) {
      return;
    }
    getContentView().removeCallbacks(showProgressRunnable);
    super.onDetach();
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void initViews(Countable paramCountable) {
    if (PatchProxy.proxy(new Object[]{paramCountable}, this, patchRedirect, false, 68487).isSupported) {
      return;
    }
    progressBar = (ProgressBar) findView(R.id.detail_tabs_progress_bar);
  }

  @Override
  public void bindObservers() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68489).isSupported) {
      return;
    }
    // A replay counts as loading, so the bar is scheduled again.
    getDetailViewModel().replayEvent.observe(getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((Unit) obj);
      }

      public final void handle(Unit paramUnit) {
        if (PatchProxy.proxy(new Object[]{paramUnit}, this, changeQuickRedirect, false, 68471).isSupported) {
          return;
        }
        LoadingPanel.updateProgressState(LoadingPanel.this);
      }

    });
    getDetailViewModel().stopEvent.observe(getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((Unit) obj);
      }

      public final void handle(Unit paramUnit) {
        if (PatchProxy.proxy(new Object[]{paramUnit}, this, changeQuickRedirect, false, 68472).isSupported) {
          return;
        }
        // Because the flag is set before the hide, the next loading signal shows the bar without
        // the 500 ms delay; the hide itself still happens only if the player is not playing or the
        // struct is deleted.
        showImmediately = true;
        LoadingPanel.hideProgress(LoadingPanel.this);
      }

    });
    getDetailViewModel().mutedEvent.observe(getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((Boolean) obj);
      }

      public final void handle(Boolean paramBoolean) {
        if (PatchProxy.proxy(new Object[]{paramBoolean}, this, changeQuickRedirect, false, 68473).isSupported) {
          return;
        }
        // The if unboxes the value, so this observer relies on a non-null Boolean; true schedules
        // the bar and false tries to hide it.
        if (paramBoolean) {
          LoadingPanel.updateProgressState(LoadingPanel.this);
        } else {
          LoadingPanel.hideProgress(LoadingPanel.this);
        }
      }

    });
    getDetailViewModel().pageVisibleEvent.observe(getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((Boolean) obj);
      }

      public final void handle(Boolean paramBoolean) {
        if (PatchProxy.proxy(new Object[]{paramBoolean}, this, changeQuickRedirect, false, 68474).isSupported) {
          return;
        }
        // Anything but true, including null, resets showImmediately and tries to hide; true starts
        // progress observation only while the detail view model is not paused.
        if (!Intrinsics.areEqual(paramBoolean, Boolean.valueOf(true))) {
          showImmediately = false;
          LoadingPanel.hideProgress(LoadingPanel.this);
        } else if (!LoadingPanel.getDetailViewModelFor(LoadingPanel.this).isPaused) {
          LoadingPanel.startObservingProgress(LoadingPanel.this);
        }
      }

    });
    getDetailViewModel().playEvent.observe(getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((Boolean) obj);
      }

      public final void handle(Boolean paramBoolean) {
        if (PatchProxy.proxy(new Object[]{paramBoolean}, this, changeQuickRedirect, false, 68476).isSupported) {
          return;
        }
        // Only an explicit false starts the check; true and null are ignored.
        if (Intrinsics.areEqual(paramBoolean, Boolean.valueOf(false))) {
          // Re-check the player state after a short delay before showing the indicator.
          LoadingPanel.getContainerView(LoadingPanel.this).postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68475).isSupported) {
                return;
              }
              // A null state checker counts as not playing, so nothing is started.
              ISimPlayer.PlaybackState localPlaybackState = LoadingPanel.getPlayerViewModelFor(LoadingPanel.this).getPlayer().getStateChecker();
              if (localPlaybackState != null && localPlaybackState.isPlaying()) {
                LoadingPanel.startObservingProgress(LoadingPanel.this);
              }
            }

          }, 500L);
        }
      }

    });
    getDetailViewModel().playerEvent.observe(getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((PlaybackEvent) obj);
      }

      public final void handle(PlaybackEvent paramPlayError) {
        if (PatchProxy.proxy(new Object[]{paramPlayError}, this, changeQuickRedirect, false, 68477).isSupported) {
          return;
        }
        // Every PlaybackEvent error gets the same fixed message; the error's content is not used.
        ToastUtils.show(LoadingPanel.getContextFor(LoadingPanel.this), LoadingPanel.getContextFor(LoadingPanel.this).getResources().getString(R.string.detail_loading_failed));
      }

    });
  }

  /**
   * Does nothing for a deleted struct or one whose review status is Unpass. Otherwise it removes
   * any pending showProgressRunnable first, so repeated calls leave at most one post: two calls
   * 300 ms apart show the bar once, 500 ms after the second.
   */
  private void updateProgressVisibility() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68490).isSupported) {
      return;
    }
    if (!FeedStructKt.isDeleted(sicilyStruct) && FeedStructKt.getReviewStatus(sicilyStruct) != ReviewResult.Unpass) {
      getContentView().removeCallbacks(showProgressRunnable);
      if (!showImmediately) {
        getContentView().postDelayed(showProgressRunnable, 500L);
      } else {
        progressBar.setVisibility(View.VISIBLE);
      }
    }
  }

  private VideoPlayerViewModel getPlayerViewModel() {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68496);
    if (localPatchProxyResult.isSupported) {
      return (VideoPlayerViewModel) localPatchProxyResult.result;
    }
    return (VideoPlayerViewModel) this.viewModel.getValue();
  }

  /**
   * Hides the bar when the player is idle or the struct is deleted; with a playing player and a
   * live struct it leaves the bar and any pending show alone. A null state checker counts as idle.
   */
  private void hideProgressIfIdle() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68495).isSupported) {
      return;
    }
    ISimPlayer.PlaybackState localPlaybackState = getPlayerViewModel().getPlayer().getStateChecker();
    if ((localPlaybackState == null || !localPlaybackState.isPlaying()) || FeedStructKt.isDeleted(sicilyStruct)) {
      getContentView().removeCallbacks(showProgressRunnable);
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Schedules the bar now and registers a duration observer through observeOnce that tries to hide
   * it; that hide still depends on hideProgressIfIdle's player check.
   */
  private void observePlaybackProgress() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68485).isSupported) {
      return;
    }
    updateProgressVisibility();
    LifecycleUtilsKt.observeOnce(getDetailViewModel().durationEvent, getLifecycleOwner(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object obj) {
        handle((Long) obj);
      }

      public final void handle(Long paramLong) {
        if (PatchProxy.proxy(new Object[]{paramLong}, this, changeQuickRedirect, false, 68479).isSupported) {
          return;
        }
        LoadingPanel.hideProgress(LoadingPanel.this);
      }

    });
  }

  /**
   * Only a struct reported as deleted triggers a hide attempt; other changes leave the bar
   * untouched.
   */
  @Override
  public void onSicilyChanged(SicilyStruct sicilyStruct) {
    if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, patchRedirect, false, 68488).isSupported) {
      return;
    }
    if (FeedStructKt.isDeleted(sicilyStruct)) {
      hideProgressIfIdle();
    }
  }

  /**
   * Unlike the bridges above, this returns the holder without consulting PatchProxy.
   */
  public static final ViewModelHolder getViewModelHolderFor(LoadingPanel loadingPanel) {
    return loadingPanel.getViewModelHolder();
  }

  /**
   * Empty companion; the DefaultConstructorMarker constructor only delegates to the no-argument
   * one.
   */
  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
