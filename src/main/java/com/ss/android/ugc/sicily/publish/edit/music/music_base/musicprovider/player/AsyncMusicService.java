/*
 * Wraps a MusicPlayer delegate. The calls play, pause, prepare, release, resume and setCallback
 * are each packed into a small action object and handed to MusicSchedulerKt.runOnExecutor with the
 * shared executor. In contrast, getDuration and getCurrentPosition read the delegate directly on
 * the caller's thread. Each action reads the delegate field when it runs, not when it is built,
 * and skips the call if that field is null by then. The released flag is shared between the action
 * that releases the delegate and the one that plays, so release is forwarded once per play.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.PlayerListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b.MusicParams;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.MusicSchedulerKt;

import java.util.concurrent.ExecutorService;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs every player call of the delegate on a background executor.
 */
@Metadata
public final class AsyncMusicService implements MusicPlayer {
    /**
     * Hook checked at the top of each method. When PatchProxy reports the call as supported, the
     * method returns early, and for the two getters the hook's result is returned in place of the
     * delegate's value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor but public and mutable, which is why every action and both getters
     * check it for null before use.
     */
    public MusicPlayer delegate;
    /**
     * Executor given to every runOnExecutor call; taken once, at construction.
     */
    public ExecutorService executor;
    /**
     * Set once release has let the delegate drop its player and cleared by play, which acquires one
     * again, so a repeated release does not give the player up twice.
     */
    public boolean released;
    /**
     * Key handed to the delegate's constructor; nothing else in this class reads it.
     */
    public final String sourceKey;

    /**
     * Installs the listener on the delegate when run. The listener is captured when setCallback is
     * called, so a later setCallback builds a separate action rather than changing this one.
     */
    @Metadata
    final class ListenerAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PlayerListener playerListener;

        ListenerAction(PlayerListener playerListener) {
            super(0);
            this.playerListener = playerListener;
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57764).isSupported) {
                return;
            }
            MusicPlayer player = AsyncMusicService.this.delegate;
            if (player != null) {
                player.setCallback(this.playerListener);
            }
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the four play arguments unchanged from play to the delegate; first, second and flag
     * are not inspected here.
     */
    @Metadata
    final class PlayAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MusicParams musicParams;
        final int first;
        final int second;
        final boolean flag;

        PlayAction(MusicParams musicParams, int first, int second, boolean flag) {
            super(0);
            this.musicParams = musicParams;
            this.first = first;
            this.second = second;
            this.flag = flag;
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57760).isSupported) {
                return;
            }
            MusicPlayer player = AsyncMusicService.this.delegate;
            if (player != null) {
                // Cleared before play so that the next release is forwarded again; when the
                // delegate is null the flag is left as it is.
                AsyncMusicService.this.released = false;
                player.play(this.musicParams, this.first, this.second, this.flag);
            }
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    final class PrepareAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PrepareAction() {
            super(0);
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57758).isSupported) {
                return;
            }
            MusicPlayer player = AsyncMusicService.this.delegate;
            if (player != null) {
                player.prepare();
            }
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs for release(), not resume(): forwards release to the delegate at most once until a
     * later play clears released.
     */
    @Metadata
    final class ResumeAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ResumeAction() {
            super(0);
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57761).isSupported) {
                return;
            }
            MusicPlayer player = AsyncMusicService.this.delegate;
            // Example: release, release, play, release forwards two releases to the delegate. The
            // second call is skipped because released is already true, and play resets it.
            if (player != null && !AsyncMusicService.this.released) {
                player.release();
                // Set only after release returns, so if release throws, the flag stays false and a
                // later release tries again.
                AsyncMusicService.this.released = true;
            }
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs for resume(): calls resume on the delegate with no check of released.
     */
    @Metadata
    final class StopAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        StopAction() {
            super(0);
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57762).isSupported) {
                return;
            }
            MusicPlayer player = AsyncMusicService.this.delegate;
            if (player != null) {
                player.resume();
            }
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    final class PauseAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PauseAction() {
            super(0);
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57757).isSupported) {
                return;
            }
            MusicPlayer player = AsyncMusicService.this.delegate;
            if (player != null) {
                player.pause();
            }
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Read directly from the delegate on the calling thread, not through runOnExecutor; returns 0
     * when there is no delegate.
     */
    @Override
    public final int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57779);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        MusicPlayer musicPlayer = this.delegate;
        return musicPlayer != null ? musicPlayer.getDuration() : 0;
    }

    @Override
    public final void play(MusicParams musicParams, int first, int second, boolean flag) {
        // The boolean flag is passed to the hook as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{musicParams, Integer.valueOf(first), Integer.valueOf(second), Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57776).isSupported) {
            return;
        }
        // Arguments are captured in the PlayAction now; the delegate is looked up only when the
        // action runs.
        MusicSchedulerKt.runOnExecutor(this.executor, new PlayAction(musicParams, first, second, flag));
    }

    @Override
    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57772).isSupported) {
            return;
        }
        MusicSchedulerKt.runOnExecutor(this.executor, new PauseAction());
    }

    @Override
    public final void prepare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57780).isSupported) {
            return;
        }
        MusicSchedulerKt.runOnExecutor(this.executor, new PrepareAction());
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57783).isSupported) {
            return;
        }
        // The action chosen here releases the delegate, guarded by released; see ResumeAction.
        MusicSchedulerKt.runOnExecutor(this.executor, new ResumeAction());
    }

    @Override
    public final int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57782);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        MusicPlayer musicPlayer = this.delegate;
        // Returns -1 when there is no delegate, unlike getDuration, which returns 0 in that case.
        return musicPlayer != null ? musicPlayer.getCurrentPosition() : -1;
    }

    @Override
    public final void setCallback(PlayerListener playerListener) {
        if (PatchProxy.proxy(new Object[]{playerListener}, this, changeQuickRedirect, false, 57775).isSupported) {
            return;
        }
        MusicSchedulerKt.runOnExecutor(this.executor, new ListenerAction(playerListener));
    }

    @Override
    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57781).isSupported) {
            return;
        }
        // The action chosen here calls resume on the delegate; see StopAction.
        MusicSchedulerKt.runOnExecutor(this.executor, new StopAction());
    }

    /**
     * Builds a new MusicPlayer for the given key and takes the executor from
     * MusicExecutors.Companion.
     */
    public AsyncMusicService(String str) {
        this.sourceKey = str;
        this.delegate = new com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player.MusicPlayer(this.sourceKey);
        this.executor = MusicExecutors.Companion.getExecutor();
    }

    public AsyncMusicService() {
        // Delegates to the keyed constructor.
        this("");
    }
}
