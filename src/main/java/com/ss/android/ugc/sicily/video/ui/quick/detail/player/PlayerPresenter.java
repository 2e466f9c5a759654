/*
 * Drives the shared player for one detail page. initViews finds the container and registers the
 * presenter as a lifecycle observer. bindObservers ties the two visibility LiveData to attaching
 * the player view, starting playback and stopping it. onSicilyChanged records the new item id and
 * then either hides the container or tries to play. Every start goes through tryAutoPlay, which
 * resumes the loaded item when the view model's currentKey matches playingId, or otherwise loads
 * it via prepareAndPlay, and then requests audio focus. The view model and player are lazy fields
 * that are resolved on first use, and the access$ statics let the inner listeners and observers
 * reach private members.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayerView;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager;
import com.ss.android.ugc.sicily.cache_api.SicilyUpdater;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.player.SicilyStructMapper;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoMuteStruct;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoMuteConfig;
import com.ss.android.ugc.sicily.video.api.IPlayStats;
import com.ss.android.ugc.sicily.video.api.PlayStatsDelegate;
import com.ss.android.ugc.sicily.video.utils.AudioFocusManager;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Presents the detail page's video player. Playback needs a loaded item, a non-empty playingId and
 * a resumed lifecycle, and it stops on pause, on audio focus loss and when visibleEvent turns
 * false.
 */
public final class PlayerPresenter extends BaseDetailFragment implements LifecycleObserver {
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must not race across threads.
     * Here the reads come from lifecycle and LiveData callbacks.
     */
    public final Lazy playerServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerServiceProvider());
    /**
     * Reading this also forces playerServiceLazy, because PlayerManagerProvider gets the player
     * through getPlayerService.
     */
    public final Lazy playerManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerManagerProvider());
    /**
     * Copied from getSicilyId() at the start of every onSicilyChanged. A null or empty value makes
     * both tryAutoPlay and prepareAndPlay do nothing.
     */
    public String playingId;
    /**
     * Assigned in initViews. setKeepScreen, onSicilyChanged and onDetach dereference it, so each
     * of them needs initViews to have run first.
     */
    public FrameLayout playerContainer;
    /**
     * Follows ON_RESUME and ON_PAUSE. While it is false, tryAutoPlay refuses to start, so an item
     * change while the page is in the background does not play.
     */
    public boolean resumed;
    /**
     * The same instance is passed to every requestFocus call, so focus gain and focus loss always
     * map back to this presenter.
     */
    public final AudioFocusManager.FocusCallback playerStateListener = new PlayerStateListener();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Gaining focus reruns tryAutoPlay with all of its checks, so it cannot start a page that is
     * paused or already playing. Losing focus fully releases the player through stopPlayer.
     */
    @Metadata
    final class PlayerStateListener implements AudioFocusManager.FocusCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFocusGained() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68751).isSupported) {
                PlayerPresenter.access$tryAutoPlayOf(PlayerPresenter.this);
            }
        }

        @Override
        public void onFocusLost() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68750).isSupported) {
                PlayerPresenter.access$stopPlayerOf(PlayerPresenter.this);
            }
        }
    }

    /**
     * Lazy initializer that asks the VideoPlayerViewModel for its ISimPlayer.
     */
    @Metadata
    final class PlayerManagerProvider extends Lambda<ISimPlayer> implements Function0<ISimPlayer> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PlayerManagerProvider() {
            super(0);
        }

        @Override
        public final ISimPlayer invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68756);
            if (proxy.isSupported) {
                return (ISimPlayer) proxy.result;
            }
            return PlayerPresenter.access$getPlayerServiceOf(PlayerPresenter.this).getPlayer();
        }
    }

    /**
     * Lazy initializer that resolves VideoPlayerViewModel through the presenter's ViewModelHolder
     * returned by getHelper.
     */
    @Metadata
    final class PlayerServiceProvider extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PlayerServiceProvider() {
            super(0);
        }

        @Override
        public final VideoPlayerViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68755);
            if (proxy.isSupported) {
                return (VideoPlayerViewModel) proxy.result;
            }
            return PlayerPresenter.access$getServiceOf(PlayerPresenter.this).getViewModel(VideoPlayerViewModel.class);
        }
    }

    /**
     * Called only from tryAutoPlay, and only when currentKey already equals playingId, so no new
     * item is set. It calls pause and then start on the shared player and keeps the screen on.
     */
    private final void startPlayer() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68770).isSupported) {
            getPlayerManager().pause();
            getPlayerManager().start();
            setKeepScreen(true);
        }
    }

    /**
     * Detaches the surface before releasing the player, then abandons audio focus and lets the
     * screen sleep. It runs on pause, on focus loss, when visibleEvent turns false, and for
     * deleted or rejected items.
     */
    private final void stopPlayer() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68773).isSupported) {
            getPlayerManager().getSurfaceControl().detachSurface();
            getPlayerManager().release();
            AudioFocusManager.INSTANCE.abandonFocus();
            setKeepScreen(false);
        }
    }

    /**
     * Removing the observer stops ON_RESUME and ON_PAUSE from reaching a detached presenter.
     * Setting the container to VISIBLE undoes the INVISIBLE that onSicilyChanged sets for deleted
     * or rejected items.
     */
    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68771).isSupported) {
            getLifecycleOwner().getLifecycle().removeObserver(this);
            playerContainer.setVisibility(View.VISIBLE);
            super.onDetach();
        }
    }

    /**
     * Both observers are bound to getLifecycleOwner(), so LiveData delivers values only while that
     * owner is at least STARTED and removes the observers when it is destroyed.
     */
    @Override
    public void bindObservers() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68766).isSupported) {
            getDetailViewModel().pageVisibleEvent.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onVisibilityChanged(Boolean bool) {
                    if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68753).isSupported) {
                        // The player view is set to this page's container before tryAutoPlay, so a
                        // start renders here. A false value does nothing in this observer.
                        if (bool.booleanValue()) {
                            PlayerPresenter.access$getManagerOf(PlayerPresenter.this).setPlayerView(new IPlayerView() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final FrameLayout getContainer() {
                                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68752);
                                    // The container is looked up on every call, so the player
                                    // always gets the current playerContainer.
                                    return proxy.isSupported ? (FrameLayout) proxy.result : PlayerPresenter.access$getContainerOf(PlayerPresenter.this);
                                }
                            });
                            PlayerPresenter.access$tryAutoPlayOf(PlayerPresenter.this);
                        }
                    }
                }

                @Override
                public void onChanged(Object value) {
                    // The cast and booleanValue() throw if null is posted, so both LiveData must
                    // carry non-null booleans.
                    onVisibilityChanged((Boolean) value);
                }
            });
            getDetailViewModel().visibleEvent.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onVisibilityChanged(Boolean bool) {
                    if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68754).isSupported) {
                        // visibleEvent both starts and stops playback. True only retries
                        // tryAutoPlay and does not set the player view, which only
                        // pageVisibleEvent does.
                        if (bool.booleanValue()) {
                            PlayerPresenter.access$tryAutoPlayOf(PlayerPresenter.this);
                        } else {
                            PlayerPresenter.access$stopPlayerOf(PlayerPresenter.this);
                        }
                    }
                }

                @Override
                public void onChanged(Object value) {
                    onVisibilityChanged((Boolean) value);
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68768).isSupported) {
            // Must be set before tryAutoPlay, which returns false while resumed is false.
            this.resumed = true;
            tryAutoPlay();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68774).isSupported) {
            // Cleared first so that later focus or visibility callbacks fail the resumed check and
            // cannot restart the stopped player.
            this.resumed = false;
            stopPlayer();
        }
    }

    /**
     * Returns true only when it actually resumed or loaded playback. After the item, id and
     * resumed checks, it bails out with no side effect if the player is already playing,
     * mutedLiveData is FALSE, the detail view model isPaused, or the review status is Unpass. For
     * example, if the same item is already loaded and currentKey equals playingId, it calls
     * startPlayer. After an item change, currentKey differs, so prepareAndPlay loads the new item.
     */
    private final boolean tryAutoPlay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68776);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        SicilyStruct sicilyStruct = this.sicilyStruct;
        if (sicilyStruct != null) {
            CharSequence charSequence = this.playingId;
            if (!(charSequence == null || charSequence.length() == 0) && this.resumed) {
                if (getPlayerManager().getStateChecker().isPlaying()) {
                    return false;
                }
                // Only an explicit FALSE blocks playback here. A null or TRUE value lets it
                // continue, because areEqual(null, FALSE) is false.
                if (Intrinsics.areEqual(getPlayerService().mutedLiveData.getValue(), Boolean.FALSE)) {
                    return false;
                }
                if (getDetailViewModel().isPaused) {
                    return false;
                }
                if (FeedStructKt.getReviewStatus(sicilyStruct) == ReviewResult.Unpass) {
                    return false;
                }
                // Same item as the one already loaded: resume it, otherwise load it anew.
                if (Intrinsics.areEqual((Object) getPlayerService().currentKey, (Object) this.playingId)) {
                    startPlayer();
                } else {
                    prepareAndPlay();
                }
                // Focus is requested on both paths, so a later loss of focus stops whichever item
                // was started.
                AudioFocusManager.INSTANCE.requestFocus(getHostContext(), this.playerStateListener);
                return true;
            }
        }
        return false;
    }

    /**
     * Plays sicilyStruct as a new item. If SicilyStructMapper gives a null source, nothing
     * changes. Otherwise it sets the play item, records currentKey so the next tryAutoPlay for
     * this id takes the startPlayer path, posts the struct, reports play stats, refreshes the item
     * by id, and sets the volume.
     */
    private final void prepareAndPlay() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68767).isSupported) {
            SicilyStruct sicilyStruct = this.sicilyStruct;
            String str = this.playingId;
            if (!(sicilyStruct == null || str == null || str.length() == 0)) {
                IPlayItem source = SicilyStructMapper.instance.toSource(sicilyStruct);
                if (source != null) {
                    ISimKitService.getInstance().getCacheManager();
                    getPlayerManager().setPlayItem(source);
                    getPlayerService().currentKey = getSicilyId();
                    ViewUtilsKt.setValueIfChanged(getPlayerService().structLiveData, sicilyStruct);
                    // Mask 6 sets bits 1 and 2, so the second and third parameters of playStats
                    // take their defaults.
                    IPlayStats.PlayStatsDefaults.playStats$default(PlayStatsDelegate.instance, sicilyStruct, null, null, 6, null);
                    // The updater is tied to the lifecycle owner. In the loadById call, mask 3
                    // leaves both of its arguments at their defaults.
                    SicilyUpdater updater = ISicilyUpdaterManager.Companion.getInstance().getUpdater(str, getLifecycleOwner());
                    SicilyUpdater.DefaultImpls.loadById(updater, null, null, 3, null);
                    SicilyPermissionStruct permission = FeedStructKt.getPermission(sicilyStruct);
                    SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
                    VideoMuteStruct videoMute = status != null ? status.getVideoMute() : null;
                    // Mutes when videoMute.isMute() is exactly true, or when DetailVideoMuteConfig
                    // mutes this item position. A null anywhere along permission, status and
                    // videoMute counts as not muted by the item. For example, isMute() null with
                    // the config returning false gives volume 1.0.
                    if (Intrinsics.areEqual((Object) (videoMute != null ? videoMute.isMute() : null), (Object) Boolean.valueOf(true)) || DetailVideoMuteConfig.instance.shouldMuteVideo(getItemPosition())) {
                        getPlayerManager().setVolume(0.0f);
                        CharSequence muteDesc = videoMute != null ? videoMute.getMuteDesc() : null;
                        // The toast appears only when the item supplies a non-empty mute
                        // description, so a mute driven only by the config shows nothing.
                        if (!(muteDesc == null || muteDesc.length() == 0)) {
                            ToastUtils.show(getHostContext(), muteDesc);
                        }
                    } else {
                        getPlayerManager().setVolume(1.0f);
                    }
                    setKeepScreen(true);
                }
            }
        }
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68764).isSupported) {
            // playingId is refreshed before any check, so a deleted or rejected item still
            // replaces the previous id.
            this.playingId = getSicilyId();
            // Deleted items get a video_unavailable toast. Both deleted and Unpass items stop and
            // release the player and hide the container without playing.
            if (FeedStructKt.isDeleted(sicilyStruct) || FeedStructKt.getReviewStatus(sicilyStruct) == ReviewResult.Unpass) {
                if (FeedStructKt.isDeleted(sicilyStruct)) {
                    ToastUtils.show(getHostContext(), R.string.video_unavailable);
                }
                stopPlayer();
                this.playerContainer.setVisibility(View.INVISIBLE);
                return;
            }
            this.playerContainer.setVisibility(View.VISIBLE);
            if (sicilyStruct != null) {
                CharSequence charSequence = this.playingId;
                // These checks repeat tryAutoPlay's own guards, so a change while the page is
                // paused or the id is empty only shows the container.
                if (!(charSequence == null || charSequence.length() == 0) && this.resumed) {
                    tryAutoPlay();
                }
            }
        }
    }

    private final VideoPlayerViewModel getPlayerService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68758);
        if (proxy.isSupported) {
            return (VideoPlayerViewModel) proxy.result;
        }
        return (VideoPlayerViewModel) this.playerServiceLazy.getValue();
    }

    private final ISimPlayer getPlayerManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68775);
        return proxy.isSupported ? (ISimPlayer) proxy.result : (ISimPlayer) this.playerManagerLazy.getValue();
    }

    @Override
    public void initViews(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68763).isSupported) {
            // The container must be found before addObserver. If the owner is already resumed,
            // adding the observer dispatches ON_RESUME at once, and tryAutoPlay can reach
            // setKeepScreen.
            this.playerContainer = (FrameLayout) findFluentView(R.id.detail_player_container);
            getLifecycleOwner().getLifecycle().addObserver(this);
        }
    }

    private final void setKeepScreen(boolean z) {
        // The flag is boxed as a Byte 1 or 0 for the argument array. Keep-screen-on is held by
        // playerContainer, so it applies while the window showing that view is visible.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 68757).isSupported) {
            this.playerContainer.setKeepScreenOn(z);
        }
    }

    /**
     * Static bridges used by the inner classes. Each one checks its own hook number before
     * reaching the private member.
     */
    public static final FrameLayout access$getContainerOf(PlayerPresenter playerPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerPresenter}, null, quickRedirect, true, 68765);
        if (proxy.isSupported) {
            return (FrameLayout) proxy.result;
        }
        return playerPresenter.playerContainer;
    }

    public static final ISimPlayer access$getManagerOf(PlayerPresenter playerPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerPresenter}, null, quickRedirect, true, 68760);
        if (proxy.isSupported) {
            return (ISimPlayer) proxy.result;
        }
        return playerPresenter.getPlayerManager();
    }

    public static final ViewModelHolder access$getServiceOf(PlayerPresenter playerPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerPresenter}, null, quickRedirect, true, 68772);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return playerPresenter.getHelper();
    }

    public static final VideoPlayerViewModel access$getPlayerServiceOf(PlayerPresenter playerPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerPresenter}, null, quickRedirect, true, 68759);
        if (proxy.isSupported) {
            return (VideoPlayerViewModel) proxy.result;
        }
        return playerPresenter.getPlayerService();
    }

    public static final void access$stopPlayerOf(PlayerPresenter playerPresenter) {
        if (!PatchProxy.proxy(new Object[]{playerPresenter}, null, quickRedirect, true, 68769).isSupported) {
            playerPresenter.stopPlayer();
        }
    }

    /**
     * Returns tryAutoPlay's result, which the focus and visibility callers ignore.
     */
    public static final boolean access$tryAutoPlayOf(PlayerPresenter playerPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playerPresenter}, null, quickRedirect, true, 68761);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return playerPresenter.tryAutoPlay();
    }
}
