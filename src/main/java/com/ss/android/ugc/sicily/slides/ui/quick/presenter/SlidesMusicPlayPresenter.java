/*
 * Controls a music button on a slide: it shows or hides the button and starts, resumes or pauses a
 * lazily created player in step with the host lifecycle. onBind registers the presenter as a
 * lifecycle observer and onDetach removes it, while onResume and onPause set and clear resumed.
 * onImageUpdated derives muted, muteDescription and canPlay from the current image and then calls
 * tryAutoPlay, which plays only when resumed, autoPlay and canPlay all hold. Clicking the button
 * toggles autoPlay and playback, or shows the mute toast when muted. The player is built on first
 * use and released on detach only if it was ever built.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.player.PlayerModelConverter;
import com.ss.android.ugc.sicily.gateway.sicily.MusicStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoMuteStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.flags.MusicPlayStyleFlag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SlidesMusicPlayPresenter extends SlidesPresenterBase implements LifecycleObserver {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by onImageUpdated; true only when both the music play URL and the video play address are
     * valid.
     */
    public boolean canPlay;
    /**
     * From the image's video mute status. While true, clicks only toast, and an auto-play attempt
     * turns autoPlay off and toasts.
     */
    public boolean muted;
    /**
     * Assigned in onPrepareViews; onImageUpdated, tryAutoPlay and the click path dereference it,
     * so views must be prepared before an image update.
     */
    public View playButton;
    /**
     * True between ON_RESUME and ON_PAUSE of the observed lifecycle.
     */
    public boolean resumed;
    /**
     * NONE mode has no locking, so the player must be reached from one thread; isInitialized lets
     * onDetach avoid creating a player just to release it.
     */
    public final Lazy playerHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, PlayerProvider.INSTANCE);
    /**
     * Starts from MusicPlayStyleFlag; clicks and mute refusals overwrite it afterwards.
     */
    public boolean autoPlay = MusicPlayStyleFlag.instance.isEnabled();
    /**
     * Replaced when an image carries mute info; a null server description falls back to the
     * slides_music_muted string.
     */
    public String muteDescription = "";

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67534).isSupported) {
            pausePlayer();
            this.resumed = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67530).isSupported) {
            this.resumed = true;
            tryAutoPlay();
        }
    }

    private final void startPlayer() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67531).isSupported) {
            getPlayer().resumePlay();
        }
    }

    private final void pausePlayer() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67533).isSupported) {
            getPlayer().pausePlay();
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67532).isSupported) {
            // Skipping an uncreated player avoids building one only to release it.
            if (this.playerHolder.isInitialized()) {
                pausePlayer();
                getPlayer().release();
            }
            // Undoes the addObserver from onBind so a detached presenter gets no more lifecycle
            // events.
            getLifecycleOwner().getLifecycle().removeObserver(this);
            super.onDetach();
        }
    }

    @Override
    public void onPrepareViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67524).isSupported) {
            super.onPrepareViews();
            View button = findView(R.id.slides_music_button);
            this.playButton = button;
            // Selected state mirrors autoPlay: selected means playing or meant to play.
            if (this.autoPlay) {
                button.setSelected(true);
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 67522).isSupported) {
                        // Muted: autoPlay goes off and the selected state is left unchanged,
                        // because the return skips the flip below.
                        if (SlidesMusicPlayPresenter.this.muted) {
                            SlidesMusicPlayPresenter.this.autoPlay = false;
                            ToastUtils.show(SlidesMusicPlayPresenter.contextOf(SlidesMusicPlayPresenter.this), SlidesMusicPlayPresenter.this.muteDescription);
                            return;
                        } else if (view.isSelected()) {
                            SlidesMusicPlayPresenter.this.autoPlay = false;
                            SlidesMusicPlayPresenter.pausePresenter(SlidesMusicPlayPresenter.this);
                        } else {
                            SlidesMusicPlayPresenter.this.autoPlay = true;
                            // tryAutoPlay still requires resumed and canPlay, so the button can
                            // become selected while nothing plays yet.
                            SlidesMusicPlayPresenter.tryPlayPresenter(SlidesMusicPlayPresenter.this);
                        }
                        // Flipped after acting, so it now matches the new autoPlay value.
                        view.setSelected(!view.isSelected());
                    }
                }
            };
            ViewClickKt.setDebouncedClickListener$default(button, null, onClickListener, 1, null);
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67537).isSupported) {
            super.onBind();
            // If the owner is already resumed, the lifecycle library replays ON_RESUME to the new
            // observer, so onResume and tryAutoPlay can run at once.
            getLifecycleOwner().getLifecycle().addObserver(this);
        }
    }

    private final void tryAutoPlay() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67535).isSupported) {
            // All three flags must be true; for example, after onResume with autoPlay set but
            // canPlay still false, nothing happens until onImageUpdated sets canPlay and calls
            // again.
            if (this.resumed && this.autoPlay && this.canPlay) {
                // Clearing autoPlay makes later resumes return early, so the mute toast is not
                // repeated until the user taps again.
                if (this.muted) {
                    this.autoPlay = false;
                    this.playButton.setSelected(false);
                    ToastUtils.show(getHostContext(), this.muteDescription);
                    return;
                }
                // With no play item the comparison is against null, which fails unless the aweme
                // id is also null, so a fresh player goes to loadAndPlay.
                PlayItem currentItem = getPlayer().getStateHolder().getPlayItem();
                // Resume only if the player already holds this item's source.
                if (Intrinsics.areEqual(currentItem != null ? (Object) currentItem.getSourceId() : (Object) null, (Object) getImage().getAwemeId())) {
                    startPlayer();
                } else {
                    loadAndPlay();
                }
            }
        }
    }

    private final void loadAndPlay() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67529).isSupported) {
            // The aweme id becomes the source id, which lets tryAutoPlay recognise this item later
            // and resume instead of reloading.
            String awemeId = getImage().getAwemeId();
            PlayerConfig.PlayerConfigBuilder playerConfigBuilder = new PlayerConfig.PlayerConfigBuilder();
            MediaSource convertVideo = PlayerModelConverter.instance.convertVideo(getImage().getVideo(), awemeId);
            // Source id is set only when conversion produced a source.
            if (convertVideo != null) {
                convertVideo.setSourceId(awemeId);
            }
            getPlayer().playVideo(playerConfigBuilder.setSource(convertVideo).setRenderOnStart(false).config);
        }
    }

    private final PlayerApi getPlayer() {
        // The first call runs PlayerProvider through the lazy holder; later calls return that same
        // player.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67526);
        return (PlayerApi) (proxy.isSupported ? proxy.result : this.playerHolder.getValue());
    }

    @Override
    public void onImageUpdated(boolean changed) {
        if (!PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 67525).isSupported) {
            // Walks permission, status and videoMute; any null link leaves videoMute null and
            // skips the mute update.
            VideoMuteStruct videoMute = null;
            SicilyPermissionStruct permission = getImage().getPermission();
            if (permission != null) {
                SicilyStatusStruct status = permission.getStatus();
                if (status != null) {
                    videoMute = status.getVideoMute();
                }
            }
            boolean playable = false;
            if (videoMute != null) {
                Boolean isMute = videoMute.isMute();
                // A null isMute counts as not muted.
                this.muted = isMute != null ? isMute.booleanValue() : false;
                String muteDesc = videoMute.getMuteDesc();
                if (muteDesc == null) {
                    muteDesc = DisplayUtils.getString(R.string.slides_music_muted);
                }
                this.muteDescription = muteDesc;
            }
            // Playable only when both the music and the video have a usable URL.
            MusicStruct music = getImage().getMusic();
            // Example: a valid music URL but a null video gives canPlay false, so the button is
            // hidden and tryAutoPlay is not called.
            if (music != null && ImageModelUtilsKt.hasValidUrl(music.getPlayUrl())) {
                VideoStruct video = getImage().getVideo();
                if (ImageModelUtilsKt.hasValidUrl(video != null ? video.getPlayAddr() : null)) {
                    playable = true;
                }
            }
            this.canPlay = playable;
            if (playable) {
                // The button is shown first because tryAutoPlay may then deselect it and toast if
                // the item is muted.
                ViewUtilsKt.show(this.playButton);
                tryAutoPlay();
                return;
            }
            ViewUtilsKt.setGone(this.playButton);
        }
    }

    /**
     * Static helpers that the click listener calls to reach the host context, pausePlayer and
     * tryAutoPlay; each runs the PatchProxy check first.
     */
    public static final Context contextOf(SlidesMusicPlayPresenter slidesMusicPlayPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{slidesMusicPlayPresenter}, (Object) null, quickRedirect, true, 67527);
        return proxy.isSupported ? (Context) proxy.result : slidesMusicPlayPresenter.getHostContext();
    }

    public static final void pausePresenter(SlidesMusicPlayPresenter slidesMusicPlayPresenter) {
        if (!PatchProxy.proxy(new Object[]{slidesMusicPlayPresenter}, (Object) null, quickRedirect, true, 67528).isSupported) {
            // Pauses without touching autoPlay; the click listener has already cleared it.
            slidesMusicPlayPresenter.pausePlayer();
        }
    }

    public static final void tryPlayPresenter(SlidesMusicPlayPresenter slidesMusicPlayPresenter) {
        if (!PatchProxy.proxy(new Object[]{slidesMusicPlayPresenter}, (Object) null, quickRedirect, true, 67536).isSupported) {
            // Goes through the same resumed, autoPlay and canPlay gate as lifecycle-driven
            // playback.
            slidesMusicPlayPresenter.tryAutoPlay();
        }
    }
}
