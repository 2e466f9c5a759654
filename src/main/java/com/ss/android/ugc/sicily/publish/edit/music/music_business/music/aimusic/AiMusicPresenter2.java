/*
 * Supplies paged music recommendations as RxJava Observables. fetchMusicById serves a cached first
 * page, or goes through dispatchRequest, loadMusic and fetchRemoteMusic to load page 0 from the
 * network service, falling back to a local list on error; fetchMusicCount then loads further pages
 * from the saved cursor. A lock-guarded requesting flag and resultSubject let a caller who arrives
 * while a load is running wait for that load's page instead of starting a second request.
 * resetState and refresh clear the cached keywords, cursor, result and pending subscriptions, and
 * stop any unfinished job or uploader. Most methods first ask PatchProxy and return its result
 * early when isSupported is true.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.AccountService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.UploadExtractFrameService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicListService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.ParamsBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;
import com.ss.ttuploader.TTImageUploader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Metadata;

import kotlinx.coroutines.Job;

@Metadata
public final class AiMusicPresenter2 implements AiMusicService, UploadExtractFrameService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public boolean active;
    public boolean autoRefresh;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Monitor for loadingFlag; isRequesting and setRequesting both synchronize on it, so the flag
     * is read and written under one lock across threads.
     */
    public Object lock;
    public Lazy networkApiLazy;
    public boolean retryNeeded;
    public Job requestJob;
    public Lazy eventReporterLazy;
    public boolean forceRefresh;
    public ResultHolder currentTask;
    public boolean hasLocalCache;
    /**
     * Set from the argument of fetchMusicById; -1 after a reset means no request is recorded.
     */
    public long lastRequestTime;
    public MusicBuzResponse lastResponse;
    public boolean loadingFlag;
    /**
     * getCurrentMusic picks from this list by musicIndex, wrapping the index over the list size.
     */
    public List<MusicBuzModel> musicList;
    public Lazy userServiceLazy;
    public int sourceType;
    public boolean resetDone;
    /**
     * Cleared after every remote load finishes, whether it succeeded or fell back.
     */
    public LoadCallback pendingInfo;
    public List<RefreshCallback> pendingCallbacks;
    public String primaryKeyword;
    public String fallbackKeyword;
    public TTImageUploader uploader;
    public int musicIndex;
    /**
     * Every finished load publishes its page here, and callers who arrive during a load take one
     * item from it in dispatchRequest.
     */
    public io.reactivex.subjects.PublishSubject<MusicPage> resultSubject;
    public String requestId;
    /**
     * First page from the last remote load or fallback; while it is non-null, fetchMusicById
     * re-emits it without a network call, and getCollectFilter reads its count.
     */
    public MusicPage currentResult;
    /**
     * Cursor from the latest response; fetchMusicCount requests from it and loadMusic resets it to
     * 0.
     */
    public int page;
    public String searchId;
    public String sessionId;
    public ArrayList<String> searchWords;

    /**
     * True from the start of loadMusic, or from when fetchMusicCount builds its Observable, until
     * the response or error handler clears it.
     */
    private final boolean isRequesting() {
        synchronized (this.lock) {
            return this.loadingFlag;
        }
    }

    /**
     * Drops the current list and rewinds the index, so getCurrentMusic returns null until
     * musicList is set again.
     */
    private final void clearMusicState() {
        this.musicList = null;
        this.searchWords = null;
        this.pendingInfo = null;
        this.musicIndex = 0;
    }

    /**
     * CompositeDisposable.clear disposes every pending subscription, such as dispatchRequest
     * waiters and fetchRemoteMusic's request, and leaves the container usable for later adds.
     */
    private final void clearDisposables() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58233).isSupported) {
            return;
        }
        this.disposables.clear();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58225).isSupported) {
            return;
        }
        // Passing false always takes the full clear branch of resetState, dropping the cached
        // page, the cursor and the music list.
        resetState(false);
    }

    /**
     * Forgets everything tied to the last request: the cached page, the cursor, both keywords, the
     * search and session ids and the last response, with lastRequestTime set to -1. It also
     * releases the requesting flag and disposes pending subscriptions, so an emitter waiting on
     * resultSubject receives nothing more.
     */
    private final void clearCachedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58241).isSupported) {
            return;
        }
        this.currentResult = null;
        this.page = 0;
        this.primaryKeyword = null;
        this.fallbackKeyword = null;
        this.searchId = null;
        this.sessionId = null;
        this.lastRequestTime = -1L;
        this.lastResponse = null;
        setRequesting(false);
        clearDisposables();
    }

    @Override
    public MusicBuzModel getCurrentMusic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58207);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        } else {
            List<MusicBuzModel> list = this.musicList;
            // The index wraps with modulo; for example, musicIndex 7 over 3 items returns item 1,
            // and a null or empty list returns null.
            if (list != null && !com.bytedance.common.utility.collection.CollectionUtils.isEmpty(list)) {
                return list.get(this.musicIndex % list.size());
            } else {
                return null;
            }
        }
    }

    @Override
    public CountProvider getCollectFilter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58242);
        if (result.isSupported) {
            return (CountProvider) result.result;
        }

        // Returns a live view: each provideCount call reads currentResult at that moment, so the
        // count follows later loads and is null after a reset.
        return new CountProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer provideCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58152);
                if (result.isSupported) {
                    return (Integer) result.result;
                } else {
                    MusicPage current = currentResult;
                    return current == null ? null : current.count;
                }
            }
        };
    }

    @Override
    public void setLoading(boolean loading) {
        // Sets only the active flag; the lock-guarded loadingFlag that steers dispatchRequest is
        // not touched.
        active = loading;
    }

    private final void setRequesting(boolean requesting) {
        synchronized (this.lock) {
            this.loadingFlag = requesting;
        }
    }

    /**
     * Static bridge that lets fetchRemoteMusic's error handler reach the private fallback list; a
     * null result makes that handler report the asset count instead of latency.
     */
    public static final List getLocalMusicList(AiMusicPresenter2 presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 58243);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return presenter.getFallbackMusicList();
        }
    }

    @Override
    public Observable<MusicPage> fetchMusicCount(long arg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 58185);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            System.currentTimeMillis();
            // Set when the Observable is built, not on subscribe, so a dispatchRequest call made
            // in between waits on resultSubject for this page.
            setRequesting(true);
            return Observable.create(new ObservableOnSubscribe<MusicPage>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void subscribe(ObservableEmitter<MusicPage> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 58159).isSupported) {
                        return;
                    }
                    int source;

                    // Keyword choice: source 0 uses primaryKeyword; source 1 uses primaryKeyword
                    // only when the setting enables it, else fallbackKeyword; any other source
                    // uses fallbackKeyword. For example, source 2 with a null fallbackKeyword
                    // yields a null keyword, which triggers a fetch.
                    source = MusicServiceLocator.getService().provideSettingConfig().getMusicSource();
                    CharSequence keyword;
                    if(source != 0) {
                        if(source != 1) {
                            keyword = fallbackKeyword;
                        }else if(MusicServiceLocator.getService().provideSettingConfig().isPrimaryKeywordEnabled()) {
                            keyword = primaryKeyword;
                        }else{
                            keyword = fallbackKeyword;
                        }
                    }else{
                        keyword = primaryKeyword;
                    }
                    // Fetches only when forced, when no keyword is set, or when loadMusic marked a
                    // retry; otherwise it releases the flag and completes without an item.
                    if(forceRefresh || keyword == null || keyword.length() == 0 || retryNeeded) {
                        // Requests 10 items starting at the saved cursor page.
                        fetchMusicPage(page, 10, false, sourceType).subscribe(new Consumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object obj) {
                                handleResponse((MusicBuzResponse)obj);
                            }

                            public final void handleResponse(MusicBuzResponse response) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 58157).isSupported) {
                                    return;
                                }
                                AiMusicService.MusicPage musicPage = new AiMusicService.MusicPage(response.musicList, response.hasMore, 0L, 3);
                                // Advances the cursor so that the next call continues after this
                                // page.
                                page = response.cursor;
                                emitter.onNext(musicPage);
                                // Publishing here as well hands the same page to any
                                // dispatchRequest caller who arrived during this load.
                                resultSubject.onNext(musicPage);
                                AiMusicPresenter2.updateRequesting(AiMusicPresenter2.this, false);
                            }
                        }, new Consumer() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void accept(Object obj) {
                                handleError((Throwable)obj);
                            }

                            public final void handleError(Throwable error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 58158).isSupported) {
                                    return;
                                }
                                // On error, an empty page with hasMore false is still emitted and
                                // published, so subscribers and waiters get one item and the flag
                                // is released.
                                AiMusicService.MusicPage musicPage = new AiMusicService.MusicPage(kotlin.collections.CollectionsKt.emptyList(), false, 0L, 3);
                                emitter.onNext(musicPage);
                                resultSubject.onNext(musicPage);
                                AiMusicPresenter2.updateRequesting(AiMusicPresenter2.this, false);
                            }
                        });
                    } else {
                        AiMusicPresenter2.updateRequesting(AiMusicPresenter2.this, false);
                        emitter.onComplete();
                    }
                }
            });
        }
    }

    /**
     * With keepCache true, an auto-refreshing, logged-in presenter without a local cache drops
     * only the keywords, the ids, lastRequestTime and the last response, keeping currentResult,
     * the cursor and the music list; every other case clears both groups of state. In both cases
     * it cancels an unfinished requestJob, closes and drops the uploader, logs ai_music_reset with
     * the login state, releases the flag and disposes pending subscriptions.
     */
    public void resetState(boolean keepCache) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(keepCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 58213).isSupported) {
            return;
        }
        requestId = "";
        if (keepCache && autoRefresh && !hasLocalCache && getUserService().isLoggedIn()) {
            this.primaryKeyword = null;
            this.fallbackKeyword = null;
            this.searchId = null;
            this.sessionId = null;
            this.lastRequestTime = -1L;
            this.lastResponse = null;
        } else {
            clearCachedState();
            clearMusicState();
        }

        Job job = this.requestJob;
        if (job != null && !job.isCompleted()) {
            this.requestJob.cancel((java.util.concurrent.CancellationException) null);
        }

        TTImageUploader uploader = this.uploader;
        if (uploader != null) {
            uploader.close();
        }

        this.uploader = null;
        this.resetDone = false;
        this.getEventReporter().logEventWithParams("ai_music_reset", ParamsBuilder.create().putBoolean("login", MusicServiceLocator.getService().provideAccountService().isLoggedIn()).params);
        setRequesting(false);
        clearDisposables();
    }

    @Override
    public Observable<MusicPage> fetchMusicById(long arg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 58200);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // Taken when the Observable is built; a fallback page reports the time elapsed from
            // here until the error.
            final long startTime = System.currentTimeMillis();
            // Recorded even when a cached page is served later.
            lastRequestTime = arg;
            return Observable.create(new ObservableOnSubscribe<MusicPage>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void subscribe(ObservableEmitter<MusicPage> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 58156).isSupported) {
                        return;
                    }

                    // A subscriber that has already disposed is given tryOnError, which does not
                    // throw when the error cannot be delivered.
                    if(emitter.isDisposed()) {
                        emitter.tryOnError(new IllegalStateException("The job is disposed."));
                        return;
                    }

                    // Reuses the page cached by fetchRemoteMusic; no request is made until a reset
                    // clears it.
                    if(currentResult != null) {
                        emitter.onNext(currentResult);
                    }else{
                        // companion is a single static instance, so this block serializes the
                        // check-and-start in dispatchRequest across all presenters, and two
                        // subscribers cannot both see that no load is running.
                        synchronized (companion) {
                            // Mask 4 sets only the ids bit: ids becomes null and shouldReport
                            // stays true, so latency is reported with a null id count.
                            fetchRemoteMusicWithDefaults(AiMusicPresenter2.this, emitter, startTime, null, true, 4, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Static entry point that the anonymous handlers use to reach the private setRequesting.
     */
    public static final void updateRequesting(AiMusicPresenter2 presenter, boolean requesting) {
        if (PatchProxy.proxy(new Object[]{presenter, Byte.valueOf(requesting ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 58216).isSupported) {
            return;
        } else {
            presenter.setRequesting(requesting);
        }
    }

    /**
     * While a load runs, the caller subscribes to the next single page published on resultSubject,
     * with errors mapped by ErrorConsumer, and the subscription goes into disposables so that a
     * reset drops it. Otherwise loadMusic starts a load of its own.
     */
    private final void dispatchRequest(ObservableEmitter<MusicPage> emitter, long startTime, List<String> ids, boolean shouldReport) {
        if (PatchProxy.proxy(new Object[]{emitter, startTime, ids, Byte.valueOf(shouldReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 58217).isSupported) {
            return;
        } else if(this.isRequesting()) {
            io.reactivex.disposables.Disposable disposable = this.resultSubject.take(1L).subscribe(new OnNextConsumer(emitter), new ErrorConsumer(emitter));
            this.disposables.add(disposable);
        } else {
            this.loadMusic(emitter, startTime, ids, shouldReport);
        }
    }

    private final void loadMusic(ObservableEmitter<MusicPage> emitter, long startTime, List<String> ids, boolean shouldReport) {
        if (PatchProxy.proxy(new Object[]{emitter, startTime, ids, Byte.valueOf(shouldReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 58182).isSupported) {
            return;
        } else {
            this.currentTask = null;
            // Marked as running before any check, so concurrent dispatchRequest calls wait on
            // resultSubject instead of loading again.
            this.setRequesting(true);
            int source = (MusicServiceLocator.getService().provideSettingConfig().getMusicSource());
            CharSequence keyword;
            if(source != 0) {
                if(source != 1) {
                    keyword = fallbackKeyword;
                }else if(MusicServiceLocator.getService().provideSettingConfig().isPrimaryKeywordEnabled()) {
                    keyword = primaryKeyword;
                }else{
                    keyword = fallbackKeyword;
                }
            }else{
                keyword = primaryKeyword;
            }

            // Every load restarts from page 0 and clears the retry flag.
            this.page = 0;
            this.retryNeeded = false;
            // Loads only when forced or when no keyword is chosen, using the same source rules as
            // fetchMusicCount. With shouldReport, it also sets retryNeeded so that the next
            // fetchMusicCount fetches regardless of the keyword. When a keyword is present, it
            // releases the flag and completes without an item.
            if(this.forceRefresh || keyword == null || keyword.length() == 0) {
                if(shouldReport) {
                    this.retryNeeded = true;
                }
                fetchRemoteMusic(emitter, startTime, ids, shouldReport);
            } else {
                this.setRequesting(false);
                emitter.onComplete();
            }
        }
    }

    /**
     * Requests page 0 with size 10. On success it caches the response as currentResult and saves
     * the cursor for fetchMusicCount; on error it caches the fallback list instead. Both paths
     * emit to the caller, publish to resultSubject for waiters, and release the requesting flag.
     */
    private final void fetchRemoteMusic(ObservableEmitter<MusicPage> emitter, long startTime, List<String> ids, boolean shouldReport) {
        if (PatchProxy.proxy(new Object[]{emitter, startTime, ids, Byte.valueOf(shouldReport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 58181).isSupported) {
            return;
        }

        this.disposables.add(fetchMusicPage(0, 10, false, sourceType).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                handleResponse((MusicBuzResponse)obj);
            }

            public final void handleResponse(MusicBuzResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 58154).isSupported) {
                    return;
                }

                currentResult = new AiMusicService.MusicPage(response.musicList, response.hasMore, 0L, 3);
                page = response.cursor;
                emitter.onNext(currentResult);
                pendingInfo = null;
                // Published after the caller's own emit, so dispatchRequest waiters get the same
                // page object.
                resultSubject.onNext(currentResult);
                AiMusicPresenter2.updateRequesting(AiMusicPresenter2.this, false);
                Iterator iterator = pendingCallbacks.iterator();

                // Reports the page cursor, narrowed to int, with the number of ids; through
                // fetchMusicById ids is null, so the count is null.
                if(shouldReport) {
                    AiRecommendMonitor monitor = AiRecommendMonitor.instance;
                    Integer cursorValue = currentResult == null ? null : (int) currentResult.cursor;
                    monitor.reportRequestLatency(cursorValue, ids == null ? null : ids.size());
                }

            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                handleError((Throwable)obj);
            }

            public final void handleError(Throwable error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 58155).isSupported) {
                    return;
                }

                List localMusicList = AiMusicPresenter2.getLocalMusicList(AiMusicPresenter2.this);
                // Fallback page with hasMore true and the elapsed milliseconds since startTime;
                // for example, a start at 1000 and an error at 1450 give 450.
                currentResult = new AiMusicService.MusicPage(localMusicList, true, System.currentTimeMillis() - startTime, 1);
                if(shouldReport) {
                    // A null fallback list reports the asset count instead of latency.
                    if(localMusicList != null) {
                        AiRecommendMonitor monitor = AiRecommendMonitor.instance;
                        Integer cursorValue = currentResult == null ? null : (int) currentResult.cursor;
                        monitor.reportRequestLatency(cursorValue, ids == null ? null : ids.size());
                    }else{
                        AiRecommendMonitor.instance.reportAssetCount(ids == null ? null : ids.size());
                    }
                }

                Iterator iterator = pendingCallbacks.iterator();

                emitter.onNext(currentResult);
                pendingInfo = null;
                resultSubject.onNext(currentResult);
                AiMusicPresenter2.updateRequesting(AiMusicPresenter2.this, false);
            }
        }));
    }

    @Override
    public Observable<MusicBuzResponse> fetchMusicPage(int page, int size, boolean refresh, int source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page, size, Byte.valueOf(refresh ? (byte) 1 : (byte) 0), source}, this, changeQuickRedirect, false, 58230);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            return this.getNetworkApi().getHotMusicList(page, size, refresh, source);
        }
    }

    // Bit 4 of the mask selects the default for ids, bit 8 the default for shouldReport.
    public static void fetchRemoteMusicWithDefaults(AiMusicPresenter2 presenter, ObservableEmitter emitter, long startTime, List ids, boolean shouldReport, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{presenter, emitter, startTime, ids, Byte.valueOf(shouldReport ? (byte) 1 : (byte) 0), mask, marker}, null, changeQuickRedirect, true, 58229).isSupported) {
            return;
        }

        ObservableEmitter target = emitter;
        long start = startTime;
        // For example, mask 12 yields null ids and shouldReport false whatever was passed in,
        // while mask 0 passes both through unchanged.
        List resolvedIds = ((mask & 4) == 0 ? ids : null);
        boolean resolvedReport = (mask & 8) == 0 ? shouldReport : false;
        presenter.dispatchRequest(target, start, resolvedIds, resolvedReport);
    }

    /**
     * Resolved through the Kotlin Lazy on first use, unless the patch proxy supplies a result.
     */
    private final AccountService getUserService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58203);
        return (AccountService) (result.isSupported ? result.result : userServiceLazy.getValue());
    }

    /**
     * Network service resolved lazily; fetchMusicPage is its only caller here.
     */
    private final MusicListService getNetworkApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58226);
        return (MusicListService) (result.isSupported ? result.result : networkApiLazy.getValue());
    }

    /**
     * Logger resolved lazily; resetState uses it for the reset event.
     */
    private final LogService getEventReporter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58232);
        return (LogService) (result.isSupported ? result.result : eventReporterLazy.getValue());
    }

    /**
     * Returns null, so fetchRemoteMusic's error path builds a page with a null list and reports
     * the asset count.
     */
    private final List<MusicBuzModel> getFallbackMusicList() {
        return null;
    }

    @Metadata
    public static final class OnNextConsumer<T> implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ObservableEmitter emitter;

        public OnNextConsumer(ObservableEmitter emitter) {
            super();
            this.emitter = emitter;
        }

        @Override
        public void accept(Object obj) {
            forwardResult((MusicPage)obj);
        }

        public final void forwardResult(MusicPage result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 58166).isSupported) {
                return;
            } else {
                this.emitter.onNext(result);
            }
        }
    }

    @Metadata
    public static final class ErrorConsumer<T> implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ObservableEmitter emitter;

        public ErrorConsumer(ObservableEmitter argEmitter) {
            super();
            this.emitter = argEmitter;
        }

        @Override
        public void accept(Object obj) {
            forwardError((Throwable)obj);
        }

        public final void forwardError(Throwable error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 58167).isSupported) {
                return;
            }
            this.emitter.onError(new RuntimeException("musicRequestFinishEvent subscribe error"));
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
