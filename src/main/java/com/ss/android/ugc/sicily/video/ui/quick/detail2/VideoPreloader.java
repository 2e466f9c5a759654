/*
 * Keeps the shared player preloader busy with a window of items next to the current video in the
 * playback view model. shouldHide registers a listener, then reruns preloadAround whenever the
 * request status stream reports a non-loading status and whenever the current struct changes; a
 * refresh status calls flushPending first. pendingStructs is the state these callbacks share:
 * preloadAround appends to it and starts each preload, and flushPending cancels the preloads and
 * empties it. onDetach flushes before it removes the listener.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableExtKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoPreloadConfig;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Queues preloads for a window of items around the current video. Each item's preload starts
 * when it is queued, and flushPending, which runs on refresh and on detach, cancels the queued ones.
 */
public final class VideoPreloader extends SicilyBaseFragment {
  /**
   * Passed to every PatchProxy.proxy call here; a supported result makes the method skip its own
   * body.
   */
  public static ChangeQuickRedirect quickRedirect;
  public static final Companion Companion = new Companion(null);
  /**
   * Both delegates use LazyThreadSafetyMode.NONE, so their first access must stay on one thread.
   */
  public final Lazy videoModel$delegate;
  public final Lazy videoStateModel$delegate;

  /**
   * preloadAround skips any item whose aweme id is in this set.
   */
  public final Set<String> loadedIds;

  /**
   * Holds items whose preload has started and not yet been cancelled, in start order, with no
   * duplicate struct and no duplicate aweme id.
   */
  public final List<SicilyStruct> pendingStructs;

  /**
   * A single instance, so removePreload in onDetach gets the same object that addPreload got in
   * shouldHide.
   */
  public final PreloadListener listener;

  /**
   * Each queued struct's preload is cancelled in queue order, then the queue is cleared, so each
   * queuing is flushed once.
   */
  private final void flushPending() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 69000).isSupported) {
      return;
    }
    // Each entry is cancelled with the getPreloadSize read now, not with a value stored when it
    // was queued.
    for (SicilyStruct it : this.pendingStructs) {
      com.ss.android.ugc.sicily.common.utils.player.VideoPreloader.instance.cancelPreload(it, DetailVideoPreloadConfig.INSTANCE.getPreloadSize());
    }
    this.pendingStructs.clear();
  }

  private final void preloadAround() {
    int from;
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 69003).isSupported) {
      return;
    }
    // A null current struct gives index 0, so the forward window starts at 1.
    SicilyStruct current = getVideoStateModel().structLiveData.getValue();
    int start = 0;
    int currentIndex = current != null ? getVideoModel().indexOf(current) : 0;
    // Comparing with true through areEqual treats a null isBackward as forward.
    if (Intrinsics.areEqual((Object) getVideoModel().isBackward.getValue(), (Object) true)) {
      // Backward mode centres the window. With a preload count of 4 and current index 5, from is 5
      // - 2 = 3, so items 3 to 6 are covered, the current one included.
      from = currentIndex - (DetailVideoPreloadConfig.INSTANCE.getPreloadCount() >> 1);
    } else {
      // Forward mode starts just after the current item: index 5 with a count of 4 covers items 6
      // to 9.
      from = currentIndex + 1;
    }
    // A negative start is clamped to 0; for example, backward from index 1 with a count of 4 gives
    // -1, so start becomes 0.
    if (from >= 0) {
      start = from;
    }
    // Nothing is queued when the window begins at or past the end, and this also covers an empty
    // list.
    if (start >= getVideoModel().getCount()) {
      return;
    }
    // Caps the end at the item count so subList stays in range; with 8 items, start 6 and a count
    // of 4, the slice is items 6 and 7.
    int min = Math.min(DetailVideoPreloadConfig.INSTANCE.getPreloadCount() + start, getVideoModel().getCount());
    Iterator it = getVideoModel().getItems().subList(start, min).iterator();
    while (it.hasNext()) {
      SicilyStruct struct = (SicilyStruct) it.next();
      String awemeId = FeedStructKt.getAwemeId(struct);
      List<SicilyStruct> list = this.pendingStructs;
      // A struct equal to one already queued is skipped before the id scan.
      if (!list.contains(struct)) {
        // a pending struct with the same id means this one is already being preloaded
        Object samePending = null;
        for (SicilyStruct pending : list) {
          if (Intrinsics.areEqual((Object) FeedStructKt.getAwemeId(pending), (Object) awemeId)) {
            samePending = pending;
            break;
          }
        }
        // Only an item with no queued twin and no id in loadedIds gets through. It is added to the
        // queue first and then its preload is started.
        if (samePending == null && !CollectionsKt.contains((Iterable<? extends String>) this.loadedIds, (Object) awemeId)) {
          this.pendingStructs.add(struct);
          com.ss.android.ugc.sicily.common.utils.player.VideoPreloader.instance.preloadStruct(struct);
        }
      }
    }
  }

  /**
   * Static bridge that lets the status consumer call the private flushPending.
   */
  public static final void flushPendingOf(VideoPreloader videoPreloader) {
    if (PatchProxy.proxy(new Object[] {videoPreloader}, null, quickRedirect, true, 69002).isSupported) {
      return;
    }
    videoPreloader.flushPending();
  }

  /**
   * Static bridge used by both the status consumer and the struct observer.
   */
  public static final void preloadAroundOf(VideoPreloader videoPreloader) {
    if (PatchProxy.proxy(new Object[] {videoPreloader}, null, quickRedirect, true, 68996).isSupported) {
      return;
    }
    videoPreloader.preloadAround();
  }

  /**
   * Exposes getViewModelHolder to the two lazy initializers.
   */
  public static final ViewModelHolder getBasePresenterOf(VideoPreloader videoPreloader) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {videoPreloader}, null, quickRedirect, true, 69001);
    if (result.isSupported) {
      return (ViewModelHolder) result.result;
    }
    return videoPreloader.getViewModelHolder();
  }

  @Override
  public void onDetach() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68997).isSupported) {
      return;
    }
    super.onDetach();
    flushPending();
    com.ss.android.ugc.sicily.common.utils.player.VideoPreloader.instance.removePreload(this.listener);
  }

  @Override
  public void shouldHide(Countable it) {
    if (PatchProxy.proxy(new Object[] {it}, this, quickRedirect, false, 68995).isSupported) {
      return;
    }
    super.shouldHide(it);
    // The listener is registered before the subscriptions below, and only those subscriptions
    // start preloads from this fragment.
    com.ss.android.ugc.sicily.common.utils.player.VideoPreloader.instance.addPreload(this.listener);
    // ResultUnwrapper maps request statuses to StatusType, and they are handled on the main
    // thread. Errors go to ErrorConsumer, and the subscription is added to the container together
    // with the view model.
    DisposableExtKt.addToContainer(getVideoModel().getRequestStatusStream().map(ResultUnwrapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(
      new Consumer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(Object statusType) {
          onStatus((StatusType) statusType);
        }

        public final void onStatus(StatusType statusType) {
          if (PatchProxy.proxy(new Object[] {statusType}, this, changeQuickRedirect, false, 68990).isSupported) {
            return;
          }
          // A refresh flushes before the window is queued again, so earlier items are cancelled
          // and the same ids can be queued once more.
          if (statusType.getRequestType() == LoadType.REFRESH) {
            flushPendingOf(VideoPreloader.this);
          }
          // A refresh that is still loading flushes but queues nothing until a later non-loading
          // status arrives.
          if (!(statusType instanceof LoadingStatus)) {
            preloadAroundOf(VideoPreloader.this);
          }
        }
      }, ErrorConsumer.INSTANCE), getVideoModel());
    // Each change of the current struct reruns preloadAround, and getViewModel() is passed as the
    // observer's lifecycle owner.
    getVideoStateModel().structLiveData.observe(getViewModel(), new Observer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onChanged(Object sicilyStruct) {
        onStructChanged((SicilyStruct) sicilyStruct);
      }

      public final void onStructChanged(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[] {sicilyStruct}, this, changeQuickRedirect, false, 68992).isSupported) {
          return;
        }
        preloadAroundOf(VideoPreloader.this);
      }
    });
  }

  private final VideoPlaybackViewModel getVideoModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68998);
    return (VideoPlaybackViewModel) (result.isSupported ? result.result : this.videoModel$delegate.getValue());
  }

  private final VideoPlayerViewModel getVideoStateModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68999);
    return (VideoPlayerViewModel) (result.isSupported ? result.result : this.videoStateModel$delegate.getValue());
  }

  public VideoPreloader() {
    LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
    VideoModelInitializer videoModelInitializer = new VideoModelInitializer();
    this.videoModel$delegate = LazyKt.lazy(lazyThreadSafetyMode, videoModelInitializer);
    LazyThreadSafetyMode lazyThreadSafetyMode2 = LazyThreadSafetyMode.NONE;
    VideoStateModelInitializer videoStateModelInitializer = new VideoStateModelInitializer();
    this.videoStateModel$delegate = LazyKt.lazy(lazyThreadSafetyMode2, videoStateModelInitializer);
    this.loadedIds = new LinkedHashSet();
    this.pendingStructs = new ArrayList();
    this.listener = new PreloadListener();
  }

  /**
   * Resolves VideoPlayerViewModel through getViewModel, while VideoModelInitializer uses
   * getFragmentViewModel.
   */
  private final class VideoStateModelInitializer extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoStateModelInitializer() {
      super(0);
    }

    @Override
    public final VideoPlayerViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68994);
      if (result.isSupported) {
        return (VideoPlayerViewModel) result.result;
      }
      return VideoPreloader.getBasePresenterOf(VideoPreloader.this).getViewModel(VideoPlayerViewModel.class);
    }
  }

  private final class VideoModelInitializer extends Lambda<VideoPlaybackViewModel> implements Function0<VideoPlaybackViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoModelInitializer() {
      super(0);
    }

    @Override
    public final VideoPlaybackViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68993);
      if (result.isSupported) {
        return (VideoPlaybackViewModel) result.result;
      }
      return VideoPreloader.getBasePresenterOf(VideoPreloader.this).getFragmentViewModel(VideoPlaybackViewModel.class);
    }
  }

  /**
   * An empty companion; its marker constructor only delegates.
   */
  public static final class Companion {
    public Companion() {
    }
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
