/*
 * Wraps a DownloadCallback so that each of its five callbacks is passed on through the main
 * thread. Each wrapper method captures its arguments in a small action object and hands it to
 * MusicSchedulerKt.runOnMainThread. The action calls the same method on the delegate when it runs.
 * Arguments are fixed at the moment the wrapper is called, so a progress value or completion
 * result is the one reported at that time. The wrapper keeps no state besides the delegate and
 * forwards every callback without filtering or merging.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.proxy;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.DownloadCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.MusicSchedulerKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards every callback to the delegate on the main thread.
 */
@Metadata
public final class MainThreadMusicService implements DownloadCallback {
    /**
     * Hook checked first in each method; a supported result makes the method return without
     * forwarding anything to the delegate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null. Every action calls it without a check, and the constructor does not check
     * it either.
     */
    public final DownloadCallback delegate;

    @Metadata
    final class StartAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        StartAction() {
            super(0);
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57734).isSupported) {
                return;
            }
            MainThreadMusicService.this.delegate.onStart();
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the MusicApiException given to onSuccess unchanged, whatever value it holds,
     * including null.
     */
    @Metadata
    final class SuccessAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MusicApiException musicApiException;

        SuccessAction(MusicApiException musicApiException) {
            super(0);
            this.musicApiException = musicApiException;
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57735).isSupported) {
                return;
            }
            MainThreadMusicService.this.delegate.onSuccess(this.musicApiException);
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the int captured when onProgress was called. Each onProgress call builds its own
     * action, so every value is forwarded separately rather than only the latest.
     */
    @Metadata
    final class ProgressAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final int progress;

        ProgressAction(int progress) {
            super(0);
            this.progress = progress;
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57736).isSupported) {
                return;
            }
            MainThreadMusicService.this.delegate.onProgress(this.progress);
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        CancelAction() {
            super(0);
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57737).isSupported) {
                return;
            }
            MainThreadMusicService.this.delegate.onCancel();
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the string and VideoModel2 from onComplete unchanged to the delegate.
     */
    @Metadata
    final class CompleteAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final String str;
        final VideoModel2 videoModel2;

        CompleteAction(String str, VideoModel2 videoModel2) {
            super(0);
            this.str = str;
            this.videoModel2 = videoModel2;
        }

        public final void execute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57738).isSupported) {
                return;
            }
            MainThreadMusicService.this.delegate.onComplete(this.str, this.videoModel2);
        }

        @Override
        public final Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }
    }

    public MainThreadMusicService(DownloadCallback downloadCallback) {
        this.delegate = downloadCallback;
    }

    @Override
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57743).isSupported) {
            return;
        }
        // The delegate's onStart runs from the action that runOnMainThread receives, not directly
        // here.
        MusicSchedulerKt.runOnMainThread(new StartAction());
    }

    @Override
    public final void onSuccess(MusicApiException musicApiException) {
        if (PatchProxy.proxy(new Object[]{musicApiException}, this, changeQuickRedirect, false, 57740).isSupported) {
            return;
        }
        MusicSchedulerKt.runOnMainThread(new SuccessAction(musicApiException));
    }

    @Override
    public final void onProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 57741).isSupported) {
            return;
        }
        MusicSchedulerKt.runOnMainThread(new ProgressAction(progress));
    }

    @Override
    public final void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57739).isSupported) {
            return;
        }
        MusicSchedulerKt.runOnMainThread(new CancelAction());
    }

    @Override
    public final void onComplete(String str, VideoModel2 videoModel2) {
        if (PatchProxy.proxy(new Object[]{str, videoModel2}, this, changeQuickRedirect, false, 57742).isSupported) {
            return;
        }
        // Only the references are captured. If the caller changes the VideoModel2 object before
        // the action runs, the delegate sees that change.
        MusicSchedulerKt.runOnMainThread(new CompleteAction(str, videoModel2));
    }
}
