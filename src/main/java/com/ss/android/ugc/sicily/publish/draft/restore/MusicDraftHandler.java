/*
 * Restores a draft's music in two phases that share state through restoreCache. prepare checks the
 * music model and its resolved local file, records under should_fetch_detail whether a full
 * re-download is needed, and returns stop or continue. prepareWithProgress reads that entry: false
 * re-fetches the music and removes it from the draft and storage when the service reports it as
 * not downloaded; true re-downloads it and writes the new model and path into the draft. Both
 * paths block on a Single while a progress timer runs. The timer is kept in disposable, which
 * callbacks, disposeTask and cancel stop, and save pushes the final music into PublishState.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.AudioFileChecker;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.draft.DraftStorage;
import com.ss.android.ugc.sicily.publish.edit.music.MusicSourceTracker;
import com.ss.android.ugc.sicily.publish.edit.music.SelectedMusicHolder;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.lang.ref.WeakReference;

import dmt.av.video.editing.PerfTraceKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class MusicDraftHandler implements DraftHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Holds only the current progress timer from startProgressTimer. The Disposable returned by
     * the fetch or search subscription is not kept. Starting a new timer overwrites the field.
     */
    public io.reactivex.disposables.Disposable disposable;

    /**
     * Disposing is a no-op when no timer has started or it is already disposed, so repeated calls
     * do nothing. The field is not reset to null afterwards.
     */
    public final void disposeTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55804).isSupported) {
            return;
        }
        io.reactivex.disposables.Disposable current = disposable;
        if (current != null && !current.isDisposed()) {
            io.reactivex.disposables.Disposable toDispose = disposable;
            if (toDispose != null) {
                toDispose.dispose();
            }
        }
    }

    /**
     * Returns stop when the network is available, and continue when it is not or when the context
     * has been collected or is null. prepare calls this right after setting should_fetch_detail to
     * false, so a stop here steers prepareWithProgress, if it runs next on these params, to the
     * fetch-and-check path.
     */
    private final DraftRestoreResult resultForNetwork(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 55808);
        if (proxy.isSupported) {
            return (DraftRestoreResult) proxy.result;
        }
        if (context != null) {
            return NetworkUtils.isNetworkAvailable(context) ? DraftRestoreResult.Companion.getStopResult() : DraftRestoreResult.Companion.getContinueResult();
        }
        return DraftRestoreResult.Companion.getContinueResult();
    }

    /**
     * Clears the music source tracker cache and the selected-music holder before marking the
     * source as "draft" and setting the music, so no earlier selection is left when the draft's
     * music is applied. If prepareWithProgress cleared the music, null is passed to setMusic.
     */
    @Override
    public void save(DraftRestoreParams draftRestoreParams) {
        if (PatchProxy.proxy(new Object[]{draftRestoreParams}, this, changeQuickRedirect, false, 55807).isSupported) {
            return;
        }
        MusicSourceTracker.INSTANCE.clearCache();
        SelectedMusicHolder.INSTANCE.clear();
        MusicSourceTracker.INSTANCE.updateSource("draft");
        PublishState.getInstance().setMusic(draftRestoreParams.draft.musicModel);
    }

    /**
     * Stops the progress timer and asks the music service to release its download tasks; it emits
     * nothing to a pending Single itself.
     */
    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55805).isSupported) {
            return;
        }
        disposeTask();
        ServiceLocator2.getInstance().getService(IMusicService.class).releaseMusicDownloadTasks();
    }

    /**
     * Writes the resolved path to both the draft and its music model so the two agree. A null or
     * empty path leaves both unchanged and returns false; prepare ignores the return value and
     * checks publishDraft.musicPath instead.
     */
    private final boolean applyLocalMusicPath(PublishDraft publishDraft, AVMusic music) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{publishDraft, music}, this, changeQuickRedirect, false, 55810);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String path = MusicPathResolver.resolveMusicPath(music);
        if (!TextUtils.isEmpty(path)) {
            publishDraft.musicPath = path;
            publishDraft.musicModel.path = path;
            return true;
        }
        return false;
    }

    /**
     * Removes music from the in-memory draft and flags the music service as reset, then nulls the
     * music on the stored copy and hands a ClearDraftAction to traceIfDisabled. The storage step
     * swallows any Throwable, including from loading, and a missing stored draft skips the save.
     * ClearDraftAction loads the draft again by id, so the nulled fields reach storage only if
     * loadDraft returns the object changed here.
     */
    public final void clearMusic(PublishDraft publishDraft) {
        if (PatchProxy.proxy(new Object[]{publishDraft}, this, changeQuickRedirect, false, 55811).isSupported) {
            return;
        }
        publishDraft.musicPath = null;
        publishDraft.musicModel = null;
        PublishHolder.getPublishService().getMusicService().markMusicReset(true);
        try {
            String draftId = publishDraft.getDraftId();
            DraftStorage bridge = DraftStorage.getInstance();
            PublishDraft savedDraft = bridge.loadDraft(draftId);
            if (savedDraft != null) {
                savedDraft.musicPath = null;
                savedDraft.musicModel = null;
                PerfTraceKt.traceIfDisabled("", new ClearDraftAction(bridge, draftId));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public DraftRestoreResult prepare(DraftRestoreParams draftRestoreParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftRestoreParams}, this, changeQuickRedirect, false, 55806);
        if (proxy.isSupported) {
            return (DraftRestoreResult) proxy.result;
        }
        PublishDraft publishDraft = draftRestoreParams.draft;
        AVMusic musicModel = publishDraft.musicModel;
        if (musicModel != null) {
            // Music whose type matches LOCAL's ordinal needs no restore work, so the handler
            // continues at once.
            if (musicModel.musicType == MusicModel.MusicType.LOCAL.ordinal()) {
                return DraftRestoreResult.Companion.getContinueResult();
            }
            String musicId = musicModel.getMusicId();
            // Record mode 1 or a null or empty id also continues untouched. This matches
            // MusicPresenceCheck, which keeps the handler out of the list for record mode 1.
            if (publishDraft.getRecordMode2() == 1 || musicId == null || musicId.length() == 0) {
                return DraftRestoreResult.Companion.getContinueResult();
            }
            String name = musicModel.getName();
            // A model with an id but no name stops with should_fetch_detail false, which later
            // sends prepareWithProgress down the fetch-and-check path.
            if (name == null || name.length() == 0) {
                draftRestoreParams.restoreCache.put("should_fetch_detail", false);
                return DraftRestoreResult.Companion.getStopResult();
            }
            // If no path resolves, any musicPath the draft already had is kept, so the check below
            // tests whatever path the draft ends up with.
            applyLocalMusicPath(publishDraft, musicModel);
            // Only a check result of 0 counts as a usable file here.
            if (publishDraft.musicPath != null && AudioFileChecker.checkAudioFile(publishDraft.musicPath) == 0) {
                // has_checked_valid_music is set by prepareWithProgress. For example, on a first
                // pass with a usable file, prepare returns stop when online. Once
                // prepareWithProgress has set the flag, a second prepare on the same params
                // returns continue.
                if (draftRestoreParams.restoreCache.containsKey("has_checked_valid_music") && Intrinsics.areEqual(draftRestoreParams.restoreCache.get("has_checked_valid_music"), true)) {
                    return DraftRestoreResult.Companion.getContinueResult();
                }
                draftRestoreParams.restoreCache.put("should_fetch_detail", false);
                return resultForNetwork(draftRestoreParams.context.get());
            }
            // With no path or a file that fails the check, prepare stops with should_fetch_detail
            // true, which selects the re-download path.
            draftRestoreParams.restoreCache.put("should_fetch_detail", true);
            return DraftRestoreResult.Companion.getStopResult();
        }
        return DraftRestoreResult.Companion.getContinueResult();
    }

    @Override
    public DraftRestoreResult prepareWithProgress(final DraftRestoreParams draftRestoreParams, final Function1<? super Integer, Unit> onProgress) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftRestoreParams, onProgress}, this, changeQuickRedirect, false, 55809);
        if (proxy.isSupported) {
            return (DraftRestoreResult) proxy.result;
        }
        final PublishDraft publishDraft = draftRestoreParams.draft;
        AVMusic musicModel = publishDraft.musicModel;
        if (musicModel != null) {
            final String musicId = musicModel.getMusicId();
            // A missing or null entry counts as false, so calling this without a prior prepare
            // takes the fetch-and-check path.
            Boolean cached = (Boolean) draftRestoreParams.restoreCache.get("should_fetch_detail");
            boolean shouldFetchDetail = cached != null ? cached.booleanValue() : false;
            // Set before any work starts, so a later prepare on these params continues even if
            // this attempt fails or times out.
            draftRestoreParams.restoreCache.put("has_checked_valid_music", true);
            // Stops any timer left from an earlier call before a new one replaces it in the single
            // field.
            disposeTask();
            if (!shouldFetchDetail) {
                // Looks the music up again and clears it from the draft when it is no longer valid
                return io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<DraftRestoreResult>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void subscribe(final io.reactivex.SingleEmitter<DraftRestoreResult> emitter) {
                        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 55799).isSupported) {
                            return;
                        }
                        // Here the timer's action is TimeoutErrorAction, which emits a -302
                        // result; the download path instead passes DownloadTimeoutAction, which
                        // emits the -301 music failure.
                        MusicDraftHandler.this.disposable = IntervalProgressKt.startProgressTimer$default(onProgress, 5L, 0.0, new TimeoutErrorAction(emitter), 4, null);
                        // The fetch is subscribed on the io scheduler while the caller waits in
                        // blockingGet below until one of the callbacks or the timer emits.
                        PublishHolder.publishService.getMusicService().fetchMusic(musicId, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object value) {
                                onMusicFetched((AVMusic) value);
                            }

                            public final void onMusicFetched(AVMusic music) {
                                if (PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 55797).isSupported) {
                                    return;
                                }
                                // Music the service does not report as downloaded is removed from
                                // the draft and from storage; in both cases restore continues.
                                if (!PublishHolder.publishService.getMusicService().isDownloaded(music)) {
                                    MusicDraftHandler.this.clearMusic(publishDraft);
                                }
                                // The result is emitted before the timer is stopped; the emitter
                                // passes on only the first value, so a timer action firing in
                                // between is dropped.
                                emitter.onSuccess(DraftRestoreResult.Companion.getContinueResult());
                                MusicDraftHandler.this.disposeTask();
                            }
                        }, new io.reactivex.functions.Consumer() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object value) {
                                onError((Throwable) value);
                            }

                            public final void onError(Throwable error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 55798).isSupported) {
                                    return;
                                }
                                // A fetch error is reported as the same -301 music failure that
                                // the download path uses.
                                emitter.onSuccess(Companion.access$createFailResult(MusicDraftHandler.Companion, draftRestoreParams.context, musicId));
                                MusicDraftHandler.this.disposeTask();
                            }
                        });
                    }
                }).blockingGet();
            }
            // Downloads the music again and stores the new model and path in the draft
            return io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<DraftRestoreResult>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void subscribe(final io.reactivex.SingleEmitter<DraftRestoreResult> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 55803).isSupported) {
                        return;
                    }
                    @kotlin.Metadata
                    final class DownloadTimeoutAction extends Lambda implements Function0 {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Object invoke() {
                            emitFailure();
                            return Unit.INSTANCE;
                        }

                        public final void emitFailure() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55800).isSupported) {
                                return;
                            }
                            // An expired download is reported with the same -301 failure as a
                            // search error.
                            emitter.onSuccess(Companion.access$createFailResult(MusicDraftHandler.Companion, draftRestoreParams.context, musicId));
                        }

                        public DownloadTimeoutAction() {
                            super(0);
                        }
                    }
                    // The timer starts before the search so its progress and timeout span the
                    // whole download.
                    MusicDraftHandler.this.disposable = IntervalProgressKt.startProgressTimer$default(onProgress, 0L, 0.0, new DownloadTimeoutAction(), 6, null);
                    PublishHolder.publishService.getMusicService().searchMusic(musicId, 1, false, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Object value) {
                            onMusicDownloaded((Pair) value);
                        }

                        public final void onMusicDownloaded(Pair<? extends AVMusic, String> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 55801).isSupported) {
                                return;
                            }
                            // The new model replaces the old one entirely, and the path is copied
                            // into it, keeping draft.musicPath and musicModel.path equal as
                            // applyLocalMusicPath does.
                            publishDraft.musicPath = result.getSecond();
                            publishDraft.musicModel = result.getFirst();
                            publishDraft.musicModel.path = publishDraft.musicPath;
                            emitter.onSuccess(DraftRestoreResult.Companion.getContinueResult());
                            MusicDraftHandler.this.disposeTask();
                        }
                    }, new io.reactivex.functions.Consumer() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(Object value) {
                            onError((Throwable) value);
                        }

                        public final void onError(Throwable error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 55802).isSupported) {
                                return;
                            }
                            emitter.onSuccess(Companion.access$createFailResult(MusicDraftHandler.Companion, draftRestoreParams.context, musicId));
                            MusicDraftHandler.this.disposeTask();
                        }
                    });
                }
            }).blockingGet();
        }
        // A draft without a music model has nothing to check or download.
        return DraftRestoreResult.Companion.getContinueResult();
    }

    @kotlin.Metadata
    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The message is the unavailable-music string when the context is still alive and null
         * otherwise. listOfNotNull puts the music id in the result's list, or leaves the list
         * empty when the id is null.
         */
        private final DraftRestoreResult createFailResult(WeakReference<Context> weakReference, String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{weakReference, str}, this, changeQuickRedirect, false, 55793);
            if (proxy.isSupported) {
                return (DraftRestoreResult) proxy.result;
            }
            Context context = weakReference.get();
            return new DraftRestoreResult(-301, context != null ? context.getString(R.string.draft_music_unavailable) : null, 4, true, CollectionsKt.listOfNotNull(str), null, 32, null);
        }

        /**
         * Lets the anonymous callbacks and DownloadTimeoutAction reach the private
         * createFailResult.
         */
        public static final DraftRestoreResult access$createFailResult(Companion companion, WeakReference weakReference, String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{companion, weakReference, str}, null, changeQuickRedirect, true, 55794);
            return proxy.isSupported ? (DraftRestoreResult) proxy.result : companion.createFailResult((WeakReference<Context>) weakReference, str);
        }
    }
}
