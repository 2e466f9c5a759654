/*
 * Watches follow state for a page opened from a follow feed and drops an unfollowed author's items
 * from the shared playback view model. shouldHide checks the video_is_follow_feed extra, and
 * inside the Runnable given to runWhenReady, registerUnfollow subscribes to the follow service.
 * Each event whose status is NoRelationStatus selects that uid's items with UidMatchPredicate and
 * removes them through a list snapshot. RemoveSuccessAction is given as the commit's first action,
 * or when nothing matched the code runs finishIfEmpty at once; finishIfEmpty decides whether to
 * finish the host activity. The static For and Of methods route calls from inner classes to
 * private members.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableExtKt;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * After un-follow, automatically finish the page if no more following feed struct.
 */
public final class FollowFeedFragment extends SicilyBaseFragment {
  /**
   * Passed to every PatchProxy.proxy call in this class; when such a call reports isSupported, the
   * method returns at once, or returns the proxy's result, and skips its own body.
   */
  public static ChangeQuickRedirect quickRedirect;
  public static final Companion Companion = new Companion(null);
  /**
   * Built lazily with LazyThreadSafetyMode.NONE, so its first read must stay on one thread; it is
   * read only through getVideoModel.
   */
  public final Lazy videoModel$delegate;

  @Override
  public void shouldHide(Countable it) {
    if (PatchProxy.proxy(new Object[] {it}, this, quickRedirect, false, 68888).isSupported) {
      return;
    }
    super.shouldHide(it);
    // Without this extra the fragment never subscribes to follow state, so unfollowing someone
    // does not change this page.
    if (!getBooleanExtra("video_is_follow_feed", false)) {
      return;
    }
    getVideoModel().runWhenReady(
        new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68886).isSupported) {
              return;
            }
            registerUnfollowFor(FollowFeedFragment.this);
          }
        });
  }

  private final void registerUnfollow() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68894).isSupported) {
      return;
    }
    FollowFeedFragment followFeedFragment = this;
    // The extra is read again here; when the call comes from shouldHide it was already true, so
    // finishIfEmpty's guard passes even with no share key.
    final boolean isFollowFeed = followFeedFragment.getBooleanExtra("video_is_follow_feed", false);
    CharSequence shareKey = followFeedFragment.getStringExtra("video_share_key");
    // A null key and an empty key both count as absent.
    final boolean hasShareKey = !(shareKey == null || shareKey.length() == 0);
    // Errors from the follow stream go to ErrorLogger, and addToContainer receives the
    // subscription together with the view model.
    DisposableExtKt.addToContainer(IFollowServiceManager.Companion.getInstance().observeFollowState().subscribe(
            new Consumer() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void accept(Object value) {
                onFollowStateChanged((Pair<String, ? extends RelationStatus>) value);
              }

              public final void onFollowStateChanged(final Pair<String, ? extends RelationStatus> state) {
                if (PatchProxy.proxy(
                        new Object[] {state}, this, changeQuickRedirect, false, 68884)
                    .isSupported) {
                  return;
                }
                // Only changes to no relation matter; a null pair or any other status is ignored.
                if (state == null || state.getSecond() != RelationStatus.NoRelationStatus) {
                  return;
                }
                String uid = state.getFirst();
                // Matches every item in the view model's current list whose author uid equals the
                // unfollowed uid.
                final List authorStructs =
                    getVideoModelOf(FollowFeedFragment.this).filterItems(new UidMatchPredicate(uid));
                // A null or empty match list skips the removal but still runs finishIfEmpty, so
                // the page can close even when this author had nothing left here.
                if (authorStructs != null && !authorStructs.isEmpty()) {
                  // Captures authorStructs, hasShareKey and isFollowFeed from the enclosing call;
                  // invoke returns Unit as Function0 requires.
                  final class RemoveSuccessAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    RemoveSuccessAction() {
                      super(0);
                    }

                    @Override
                    public Object invoke() {
                      onRemoved();
                      return Unit.INSTANCE;
                    }

                    public final void onRemoved() {
                      if (PatchProxy.proxy(
                              new Object[0], this, changeQuickRedirect, false, 68881)
                          .isSupported) {
                        return;
                      }
                      finishIfEmptyFor(FollowFeedFragment.this, hasShareKey, isFollowFeed);
                      StringBuilder sb = new StringBuilder();
                      sb.append("register unfollow successfully: ");
                      List list = authorStructs;
                      ArrayList awemeIds =
                          new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                      Iterator it = list.iterator();
                      while (it.hasNext()) {
                        awemeIds.add(FeedStructKt.getAwemeId((SicilyStruct) it.next()));
                      }
                    }
                  }
                  // All matched structs are removed in one snapshot. RemoveSuccessAction is the
                  // first action given to commitOrElse and NoopAction the second.
                  getVideoModelOf(FollowFeedFragment.this).getListManager().createSnapshot().removeAll(authorStructs)
                      .commitOrElse(new RemoveSuccessAction(), NoopAction.INSTANCE);
                } else {
                  finishIfEmptyFor(FollowFeedFragment.this, hasShareKey, isFollowFeed);
                }
              }
            },
            ErrorLogger.INSTANCE),
        getVideoModel());
  }

  private final void finishIfEmpty(boolean hasShareKey, boolean isFollowFeed) {
    // Each boolean is packed into a Byte for the proxy call. If there is neither a share key nor
    // the follow-feed flag, this method never finishes the page.
    if (PatchProxy.proxy(new Object[] {Byte.valueOf(hasShareKey ? (byte) 1 : (byte) 0), Byte.valueOf(isFollowFeed ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 68892).isSupported || (!hasShareKey && !isFollowFeed)) {
      return;
    }
    FluentList<SicilyStruct, Object, Object> fluentList = getVideoModel().getFluentManager();
    // A null FluentList leaves both states null, and null is not EmptyStatus, so only the noVideos
    // test can then finish the page.
    StatusType appendLoadState = fluentList != null ? fluentList.getAppendLoadState() : null;
    FluentList<SicilyStruct, Object, Object> fluentList2 = getVideoModel().getFluentManager();
    StatusType refreshLoadState = fluentList2 != null ? fluentList2.getRefreshLoadState() : null;
    Collection videoStructs = getVideoModel().filterItems(VideoStructFilter.INSTANCE);
    boolean noVideos = videoStructs == null || videoStructs.isEmpty();
    // Either branch finishes the page: both load states are EmptyStatus with a count of 0, or no
    // struct passes VideoStructFilter. For example, two remaining items that are both non-video
    // finish the page although the count is 2. One remaining video keeps it open, because the
    // count is then at least 1 and noVideos is false.
    if (((appendLoadState instanceof EmptyStatus) && (refreshLoadState instanceof EmptyStatus) && getVideoModel().getCount() == 0) || noVideos) {
      getHostActivity().finish();
    }
  }

  /**
   * Static bridge that lets the Runnable in shouldHide reach the private registerUnfollow.
   */
  public static final void registerUnfollowFor(FollowFeedFragment followFeedFragment) {
    if (PatchProxy.proxy(new Object[] {followFeedFragment}, null, quickRedirect, true, 68889).isSupported) {
      return;
    }
    followFeedFragment.registerUnfollow();
  }

  /**
   * Static bridge to the private getVideoModel for the follow-state consumer; when the proxy
   * reports isSupported, its result is returned in place of the model.
   */
  public static final VideoPlaybackViewModel getVideoModelOf(FollowFeedFragment followFeedFragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {followFeedFragment}, null, quickRedirect, true, 68895);
    if (result.isSupported) {
      return (VideoPlaybackViewModel) result.result;
    }
    return followFeedFragment.getVideoModel();
  }

  /**
   * Exposes getViewModelHolder to VideoModelInitializer, which resolves the lazy view model from
   * it.
   */
  public static final ViewModelHolder getBasePresenterOf(FollowFeedFragment followFeedFragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {followFeedFragment}, null, quickRedirect, true, 68891);
    if (result.isSupported) {
      return (ViewModelHolder) result.result;
    }
    return followFeedFragment.getViewModelHolder();
  }

  /**
   * Every call goes through the lazy delegate, so the first call runs VideoModelInitializer.
   */
  private final VideoPlaybackViewModel getVideoModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68890);
    return (VideoPlaybackViewModel) (result.isSupported ? result.result : this.videoModel$delegate.getValue());
  }

  /**
   * Static bridge used by both the no-match branch and RemoveSuccessAction.
   */
  public static final void finishIfEmptyFor(FollowFeedFragment followFeedFragment, boolean hasShareKey, boolean isFollowFeed) {
    if (PatchProxy.proxy(new Object[] {followFeedFragment, Byte.valueOf(hasShareKey ? (byte) 1 : (byte) 0), Byte.valueOf(isFollowFeed ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 68893).isSupported) {
      return;
    }
    followFeedFragment.finishIfEmpty(hasShareKey, isFollowFeed);
  }

  public FollowFeedFragment() {
    LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
    VideoModelInitializer videoModelInitializer = new VideoModelInitializer();
    this.videoModel$delegate = LazyKt.lazy(lazyThreadSafetyMode, videoModelInitializer);
  }

  /**
   * Resolves VideoPlaybackViewModel through getFragmentViewModel on the first read of
   * videoModel$delegate.
   */
  private final class VideoModelInitializer extends Lambda<VideoPlaybackViewModel> implements Function0<VideoPlaybackViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoModelInitializer() {
      super(0);
    }

    @Override
    public final VideoPlaybackViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68887);
      if (result.isSupported) {
        return (VideoPlaybackViewModel) result.result;
      }
      return FollowFeedFragment.getBasePresenterOf(FollowFeedFragment.this).getFragmentViewModel(VideoPlaybackViewModel.class);
    }
  }

  /**
   * An empty companion; the marker constructor only delegates to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
