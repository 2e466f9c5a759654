/*
 * Removes deleted or disliked videos from the playback list and can close the host activity when
 * nothing is left to show. shouldHide reads two extras, then through the view model's runWhenReady
 * subscribes on the IO scheduler to cache item operations: each DELETE or DISLIKE struct is looked
 * up by aweme id and deleted through a list snapshot, with FinishOnEmptyAction passed to the
 * commit. For a follow feed or a screen with a share key, a second subscription finishes the
 * activity on any EmptyStatus. Finishing happens only on those screens, and both subscriptions are
 * registered through addDisposable.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.CachedItemList;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.cache.Editor;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QuickDismissPresenter extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazy holding the VideoPlaybackViewModel, built without locking; its first read happens in
     * shouldHide, before the IO subscriptions call getVideoModelOf.
     */
    public final Lazy cacheServiceLazy;

    @Override
    public void shouldHide(Countable model) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 68874);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Parent handling runs before any subscription is set up.
        super.shouldHide(model);
        // Extras are read once here and captured by the callbacks below; later changes to them are
        // not seen.
        final boolean isFollowFeed = this.getBooleanExtra("video_is_follow_feed", false);
        CharSequence shareKey = this.getStringExtra("video_share_key");
        // A null share key and an empty one both count as absent.
        final boolean hasShareKey = !(shareKey == null || shareKey.length() == 0);

        // All subscription work is deferred through the view model's runWhenReady.
        this.getLazyVideoModel().runWhenReady((Runnable)(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Finishes the host activity once no video is left to show
            @Metadata
            final class FinishOnEmptyAction extends Lambda implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke() {
                    finishIfEmpty();
                    return Unit.INSTANCE;
                }

                /**
                 * Finishes the activity when the list holds no video structs, or when both load
                 * states are EmptyStatus and the model count is zero, but only on follow-feed or
                 * share-key screens. Example: two items remain and neither is a video, so
                 * filterItems gives an empty collection and the activity finishes even though the
                 * count is two.
                 */
                public final void finishIfEmpty() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68866);
                    if (patchProxyResult.isSupported) {
                        return;
                    } else {
                        StatusType appendState;
                        StatusType refreshStatus;
                        Collection isVideoStructList;
                        // The fluent manager may be null; a null state is not an EmptyStatus, so
                        // the load-state branch then fails and only the video check can lead to
                        // finishing.
                        FluentList<SicilyStruct, Object, Object> appendSource = QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).getFluentManager();
                        if(appendSource != null) {
                            appendState = appendSource.getAppendLoadState();
                        } else {
                            appendState = null;
                        }

                        FluentList<SicilyStruct, Object, Object> refreshSource = QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).getFluentManager();
                        if(refreshSource != null) {
                            refreshStatus = refreshSource.getRefreshLoadState();
                        } else {
                            refreshStatus = null;
                        }
                        isVideoStructList = QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).filterItems(IsVideoStructPredicate.INSTANCE);
                        // A null collection from filterItems counts the same as an empty one.
                        final boolean videoListIsEmpty = isVideoStructList == null || isVideoStructList.isEmpty();
                        // && binds tighter than ||, so the three-part load check and the no-video
                        // check are alternatives.
                        if ( appendState instanceof EmptyStatus
                                && refreshStatus instanceof EmptyStatus
                                && QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).getCount() == 0 || videoListIsEmpty) {
                            if (hasShareKey || isFollowFeed) {
                                QuickDismissPresenter.getActivityOf(QuickDismissPresenter.this).finish();

                            }
                        }
                    }
                }

                FinishOnEmptyAction() {
                    super(0);
                }
            }

            @Override
            public final void run() {
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68872).isSupported) {
                    return;
                } else {

                    // Cache operations pass through DeleteOrDislikeFilter and StructExtractor, so
                    // the consumer receives only the structs hit by a delete or dislike; errors go
                    // to SilentErrorConsumer, which ends this subscription without rethrowing.
                    QuickDismissPresenter.this.addDisposable(ViewUtilsKt.subscribeOnIo(ISicilyCacheService.Companion.getInstance()
                            .observeItemOperate().filter(DeleteOrDislikeFilter.INSTANCE)
                            .map(StructExtractor.INSTANCE))
                            .subscribe(new Consumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                // Matching is by aweme id, so a different struct object carrying
                                // the same id is still found; structs absent from this list, or a
                                // null list manager, are ignored.
                                public final void handleStruct(SicilyStruct struct) {
                                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 68868);
                                    if (patchProxyResult.isSupported) {
                                        return;
                                    } else {
                                        String shareId = FeedStructKt.getAwemeId(struct);
                                        // Only the single item returned here is deleted; any other
                                        // entry with the same id stays in the list.
                                        Object found = QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).findFirst(new MatchShareIdPredicate(shareId));
                                        if (found != null) {
                                            CachedItemList<SicilyStruct> ref = QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).getListManager();
                                            // Deletion goes through an editor snapshot, and
                                            // FinishOnEmptyAction is handed to commit as its
                                            // callback, so the emptiness check is tied to this
                                            // deletion.
                                            if (ref != null) {
                                                ((Editor)ref.createSnapshot()).delete(found).commit((Function0)(new FinishOnEmptyAction()));
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void accept(Object t) {
                                    this.handleStruct((SicilyStruct) t);
                                }
                            }, SilentErrorConsumer.INSTANCE));
                    // Only follow-feed or share-key screens watch the status stream, the same gate
                    // FinishOnEmptyAction applies.
                    if (isFollowFeed || hasShareKey) {
                        QuickDismissPresenter.this.addDisposable(ViewUtilsKt.subscribeOnIo(QuickDismissPresenter.getVideoModelOf(QuickDismissPresenter.this).getStatusStream())
                                .subscribe(new Consumer() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public final void handleStatus(StatusType status) {
                                        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 68870);
                                        if (patchProxyResult.isSupported) {
                                            return;
                                        } else {
                                            // Any EmptyStatus finishes the activity at once,
                                            // without the count or video checks that
                                            // FinishOnEmptyAction makes.
                                            if (status instanceof EmptyStatus) {
                                                QuickDismissPresenter.getActivityOf(QuickDismissPresenter.this).finish();
                                            }

                                        }
                                    }

                                    @Override
                                    public void accept(Object t) {
                                        this.handleStatus((StatusType) t);
                                    }
                                }, DismissErrorConsumer.INSTANCE));
                    }

                }
            }
        }));
    }

    /**
     * The first read of the lazy runs CacheServiceLazy to create the view model; later reads
     * return the same instance.
     */
    private final VideoPlaybackViewModel getLazyVideoModel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68877);
        if (patchProxyResult.isSupported) {
            return (VideoPlaybackViewModel)patchProxyResult.result;
        } else {
            Lazy videoModel = this.cacheServiceLazy;
            return (VideoPlaybackViewModel) videoModel.getValue();
        }
    }

    /**
     * Static accessors through which the inner callback classes reach the presenter's view model,
     * host activity and view model holder; each consults PatchProxy first.
     */
    public static final VideoPlaybackViewModel getVideoModelOf(QuickDismissPresenter presenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68875);
        if (patchProxyResult.isSupported) {
            return (VideoPlaybackViewModel) patchProxyResult.result;
        }
        return presenter.getLazyVideoModel();
    }

    public static final FragmentActivity getActivityOf(QuickDismissPresenter presenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68876);
        if (patchProxyResult.isSupported) {
            return (FragmentActivity) patchProxyResult.result;
        }
        return presenter.getHostActivity();
    }

    public static final ViewModelHolder getHelperOf(QuickDismissPresenter presenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68878);
        if (patchProxyResult.isSupported) {
            return (ViewModelHolder) patchProxyResult.result;
        }
        return presenter.getViewModelHolder();
    }

    public QuickDismissPresenter() {

        // Only the lazy is prepared here; the view model itself is fetched on first access.
        this.cacheServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CacheServiceLazy());
    }

    /**
     * Lazy initializer that asks the presenter's ViewModelHolder for the fragment-level
     * VideoPlaybackViewModel.
     */
    @Metadata
    final class CacheServiceLazy extends Lambda<VideoPlaybackViewModel> implements Function0<VideoPlaybackViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final VideoPlaybackViewModel invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68873);
            return patchProxyResult.isSupported ?
                    (VideoPlaybackViewModel) patchProxyResult.result : getHelperOf(QuickDismissPresenter.this).getFragmentViewModel(VideoPlaybackViewModel.class);
        }

        CacheServiceLazy() {
            super(0);
        }
    }
}
