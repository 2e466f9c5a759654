/*
 * Drives auto-play of one video item in a snapping list by feeding three inputs into one check,
 * prepareAndPlay: a KeepSurfaceTextureView, an AutoPlayData source and the ScrollPlayListener's
 * snapped position. Three events reach that check through onSurfaceReady: the texture becoming
 * available, the data binder calling back, and a position change after registerPositionListener.
 * Each call hands the chosen source to the VideoFilePlayer2. The surface and listener are attached
 * only when getPosition matches the snapped position and the surface is ready. bindSurfaceView
 * must run before the other triggers, because prepareAndPlay reads surfaceView without a null
 * check.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.player;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.listener.SurfaceTextureCallback;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.KeepSurfaceTextureView;
import com.ss.android.ugc.aweme.utils.StringUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class AbstractPlayer implements VideoFilePlayer2.Listener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Replaced by a fresh, all-empty instance on every bindData call; prepareAndPlay reads its
     * source fields.
     */
    public AutoPlayData autoPlayData;
    public final Context context;
    /**
     * Created once in the constructor and kept for the object's lifetime; releasePlayer releases
     * it.
     */
    public final VideoFilePlayer2 player;
    /**
     * Built once so that the very same object is added and later removed. PositionCallback does
     * not override equals, so removal matches by identity.
     */
    public final Function1<Integer, Unit> positionCallback;
    public final ScrollPlayListener scrollListener;
    public KeepSurfaceTextureView surfaceView;

    /**
     * Subclasses return the list position this player shows. It is compared with
     * ScrollPlayListener.getCurrentPosition, which yields -1 when nothing is snapped.
     */
    public abstract int getPosition();

    /**
     * These listener callbacks only consult the patch proxy and otherwise do nothing; none is
     * final, so subclasses may override them.
     */
    @Override
    public void onPlaybackError() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23750).isSupported) {
            return;
        }
    }

    @Override
    public void onPlaybackPaused() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23751).isSupported) {
            return;
        }
    }

    @Override
    public void onPlaybackReleased() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23763).isSupported) {
            return;
        }
    }

    @Override
    public void onPlaybackResumed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23754).isSupported) {
            return;
        }
    }

    @Override
    public void onPrepareChanged(boolean prepared) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(prepared ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 23752).isSupported) {
            return;
        }
    }

    @Override
    public void onProgressChanged(int progress, int duration) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress), Integer.valueOf(duration)}, this, quickRedirect, false, 23747).isSupported) {
            return;
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, quickRedirect, false, 23748).isSupported) {
            return;
        }
    }

    @Override
    public void onSourceChanged(String source) {
        if (PatchProxy.proxy(new Object[]{source}, this, quickRedirect, false, 23757).isSupported) {
            return;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 23755).isSupported) {
            return;
        }
    }

    /**
     * Once registered, each settled scroll retries playback. Registering twice is harmless,
     * because the listener set stores the same object once.
     */
    public final void registerPositionListener() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23749).isSupported) {
            this.scrollListener.addPositionListener(this.positionCallback);
        }
    }

    /**
     * Removes the same positionCallback object, so later scrolls no longer trigger this player.
     */
    public final void unregisterPositionListener() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23761).isSupported) {
            this.scrollListener.removePositionListener(this.positionCallback);
        }
    }

    public final void releasePlayer() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23758).isSupported) {
            this.player.release();
        }
    }

    public void onRecycle() {
    }

    public final void pausePlayback() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23760).isSupported) {
            this.player.resume();
        }
    }

    public final void playIfCurrent() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23756).isSupported) {
            if (this.scrollListener.getCurrentPosition() == getPosition()) {
                this.player.stop();
            }
        }
    }

    public final boolean togglePlayback() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23746);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.player.isPlaying()) {
            this.player.resume();
            return false;
        }
        this.player.stop();
        return true;
    }

    /**
     * Each trigger reruns this check, so whichever of surface, data or position arrives last
     * completes the setup. Example: the snap is at 2, this item is at 3 and a remote URL is set;
     * the remote source is still handed to the player, but isCurrent is false, so nothing is
     * attached.
     */
    private final void prepareAndPlay() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23762).isSupported) {
            // Stays true unless every source branch below fails; with the default all-empty
            // AutoPlayData the else branch clears it.
            boolean hasSource = true;
            boolean isCurrent = this.scrollListener.getCurrentPosition() == getPosition();
            // Throws if bindSurfaceView has not run, since surfaceView is only assigned there.
            boolean surfaceReady = this.surfaceView.surfaceAvailable;
            boolean shouldPlay = false;
            // Prefer the remote URL, then the local file, then the TOS URL with its secret key.
            if (StringUtils.isNotEmpty(this.autoPlayData.remoteUrl)) {
                this.player.playWithSession(this.autoPlayData.mediaKey, this.autoPlayData.remoteUrl);
            } else if (StringUtils.isNotEmpty(this.autoPlayData.localUrl)) {
                this.player.playNewSession(this.autoPlayData.mediaKey, this.autoPlayData.localUrl);
            } else if (StringUtils.isNotEmpty(this.autoPlayData.tosUrl) && StringUtils.isNotEmpty(this.autoPlayData.secretKey)) {
                this.player.setDataSource(this.autoPlayData.secretKey);
                this.player.playWithSession(this.autoPlayData.mediaKey, this.autoPlayData.tosUrl);
            } else {
                hasSource = false;
            }
            // All three must hold. A missing surface or an off-centre position leaves the source
            // set but the player detached until a later trigger.
            if (isCurrent && surfaceReady && hasSource) {
                shouldPlay = true;
            }
            if (shouldPlay) {
                VideoFilePlayer2 videoFilePlayer2 = this.player;
                // The listener and surface are set only on this path, so player callbacks reach
                // this object only once it is the snapped item.
                videoFilePlayer2.listener = this;
                videoFilePlayer2.setSurface(this.surfaceView.getSurface());
                // Subclass hook that runs after the surface is attached and before the final
                // player call; the base version does nothing.
                onRecycle();
                this.player.stop();
            }
        }
    }

    /**
     * Static entry point shared by the surface, data and position callbacks, so all three run the
     * same prepareAndPlay.
     */
    public static final void onSurfaceReady(AbstractPlayer abstractPlayer) {
        if (!PatchProxy.proxy(new Object[]{abstractPlayer}, null, quickRedirect, true, 23753).isSupported) {
            abstractPlayer.prepareAndPlay();
        }
    }

    public final void bindSurfaceView(KeepSurfaceTextureView keepSurfaceTextureView) {
        if (!PatchProxy.proxy(new Object[]{keepSurfaceTextureView}, this, quickRedirect, false, 23759).isSupported) {
            // Stored before the texture listener is registered, so an availability callback can
            // already read it.
            this.surfaceView = keepSurfaceTextureView;
            keepSurfaceTextureView.setSurfaceTextureListener(new SurfaceTextureCallback() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{texture}, this, quickRedirect, false, 23743);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Detaches the player from the surface before the texture goes away, then
                    // returns true to the view.
                    AbstractPlayer.this.player.releaseSurface();
                    return true;
                }

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    if (!PatchProxy.proxy(new Object[]{texture, Integer.valueOf(width), Integer.valueOf(height)}, this, quickRedirect, false, 23742).isSupported) {
                        // Availability is only one of the three triggers; if data or position is
                        // not ready yet, this attempt only sets up the source.
                        AbstractPlayer.onSurfaceReady(AbstractPlayer.this);
                    }
                }
            });
        }
    }

    public final void bindData(Function2<? super AutoPlayData, ? super Function0<Unit>, Unit> binder) {
        if (!PatchProxy.proxy(new Object[]{binder}, this, quickRedirect, false, 23745).isSupported) {
            // A fresh object rather than the previous one, so any field the binder leaves unset
            // stays empty instead of keeping an earlier item's source.
            this.autoPlayData = new AutoPlayData(null, null, null, null, null, 31, null);
            // Lets the binder start playback once it has filled in the data.
            @Metadata
            final class DataBoundCallback extends Lambda<Unit> implements Function0<Unit> {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    onDataBound();
                    return Unit.INSTANCE;
                }

                public final void onDataBound() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23741).isSupported) {
                        AbstractPlayer.onSurfaceReady(AbstractPlayer.this);
                    }
                }

                public DataBoundCallback() {
                    super(0);
                }
            }
            // The binder fills the data and then calls the callback to retry. If it never calls
            // it, playback waits for a surface or position event.
            binder.invoke(this.autoPlayData, new DataBoundCallback());
        }
    }

    public AbstractPlayer(Context context, ScrollPlayListener scrollPlayListener) {
        this.context = context;
        this.scrollListener = scrollPlayListener;
        // Starts empty, so a trigger that fires before bindData finds no source.
        this.autoPlayData = new AutoPlayData(null, null, null, null, null, 31, null);
        VideoFilePlayer2 videoFilePlayer2 = new VideoFilePlayer2(this.context, false, 2, null);
        videoFilePlayer2.setPlaying(true);
        this.player = videoFilePlayer2;
        // Tries to play whenever the snapped position changes.
        @Metadata
        final class PositionCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(Integer position) {
                invoke(position.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int position) {
                if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 23744).isSupported) {
                    // The position argument is ignored; prepareAndPlay reads the snapped position
                    // itself.
                    AbstractPlayer.onSurfaceReady(AbstractPlayer.this);
                }
            }

            public PositionCallback() {
                super(1);
            }
        }
        this.positionCallback = new PositionCallback();
    }
}
