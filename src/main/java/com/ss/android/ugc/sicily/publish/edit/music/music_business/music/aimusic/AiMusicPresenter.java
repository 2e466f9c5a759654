/*
 * Loads pages from the hot music list endpoint and shares the results with callers as RxJava
 * streams. fetchMusicById returns the cached page when there is one. Otherwise it goes through
 * fetchOrWait, which either waits on resultSubject for a request already running or starts one
 * through fetchMusic and fetchFirstPage. fetchMusicCount asks for the next page from the stored
 * cursor. Each response, success or failure, goes to the caller's emitter and is republished on
 * resultSubject, and then the lock-guarded requesting flag is cleared. resetMusic and refresh drop
 * cached state and cancel the subscriptions held in compositeDisposable, unless the keep-list
 * setting applies.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.SettingConfig;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.UploadExtractFrameService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicListService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.ParamsBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AiMusicPresenter
  implements AiMusicService, UploadExtractFrameService
{
  /**
   * Patch redirect for the class. Most methods pass it with their own id to PatchProxy.proxy and
   * return early when the patch handles the call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * fetchMusicById synchronizes on this static instance, so first-page loads from every presenter
   * share one monitor.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Offset of the next page. fetchFirstPage and fetchMusicCount replace it with the cursor from
   * each successful response, and fetchMusic and resetState set it back to 0.
   */
  public int cursor;
  /**
   * Holds the fetchFirstPage requests and fetchOrWait waiters so that disposeRequests can cancel
   * them together. clear() leaves it usable afterwards.
   */
  public io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
  public MusicBuzResponse currentModel;
  public int currentIndex;
  public boolean isLoadingMore;
  public String keyword = "";
  /**
   * As a BehaviorSubject seeded with FALSE, it hands false to every new subscriber until another
   * value is pushed.
   */
  public final io.reactivex.subjects.BehaviorSubject<Boolean> loadingSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.FALSE);
  /**
   * -1 means no request is recorded. fetchMusicById stores its argument here, and the resets put
   * -1 back.
   */
  public long lastRequestTime = -1L;
  public String lastQuery;
  public String lastSource;
  /**
   * Monitor for requesting. Only isRequesting and setRequesting touch that flag, and both lock on
   * this object.
   */
  public final Object lock;
  public List<ResultHolder> observers = (List)new ArrayList();
  /**
   * Cached first page. While it is non-null, fetchMusicById emits it without a network call.
   * fetchFirstPage sets it on failure as well as on success.
   */
  public MusicPage musicResult;
  /**
   * Resolved through the provider singleton on the first getValue. Kotlin's default lazy is
   * synchronized, so the lookup runs once.
   */
  public final Lazy networkService$delegate = LazyKt.lazy(NetworkServiceProvider.INSTANCE);
  public final Lazy logService$delegate = LazyKt.lazy(LogServiceProvider.INSTANCE);
  public final List<RefreshCallback> listeners = new ArrayList();
  public List<MusicBuzModel> musicList;
  /**
   * Republishes every response. A PublishSubject delivers only to subscribers already attached, so
   * a fetchOrWait waiter receives only results that complete after it subscribes.
   */
  public final io.reactivex.subjects.PublishSubject<MusicPage> resultSubject = io.reactivex.subjects.PublishSubject.create();
  public boolean autoPlay;
  public boolean isDirty;
  public boolean needsReload;
  /**
   * True while a page request runs. fetchOrWait checks it to join the running request instead of
   * starting a second one.
   */
  public boolean requesting;
  public LoadCallback pendingRequest;
  public boolean resetPending;
  public int sceneType;
  public final Lazy settingConfig$delegate = LazyKt.lazy(SettingConfigProvider.INSTANCE);
  public boolean wasLoaded;

  public AiMusicPresenter()
  {
    // Each presenter has its own lock, so requesting is guarded per instance.
    Object localObject = new Object();
    lock = localObject;
  }

  /**
   * Drops the list read by getCurrentMusic and rewinds currentIndex, so getCurrentMusic returns
   * null until musicList is set again.
   */
  private final void clearMusicList()
  {
    musicList = ((List)null);
    pendingRequest = ((LoadCallback)null);
    currentIndex = 0;
  }

  /**
   * Cancels every subscription in compositeDisposable, so their callbacks no longer run. That is
   * why resetState and resetMusic also reset requesting themselves.
   */
  private final void disposeRequests()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58102).isSupported) {
      return;
    }
    compositeDisposable.clear();
  }

  /**
   * Static accessor that lets the anonymous callbacks change the private requesting flag through
   * its lock.
   */
  public static final void updateRequesting(AiMusicPresenter paramPresenter, boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { paramPresenter, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 58085).isSupported) {
      return;
    }
    paramPresenter.setRequesting(paramBoolean);
  }

  /**
   * Requests the first page (offset 0, 10 items) for sceneType. paramLong is the start time used
   * for failure timing, and the subscription is kept in compositeDisposable so that a reset
   * cancels it.
   */
  private final void fetchFirstPage(final ObservableEmitter<MusicPage> paramn, final long paramLong, final List<String> paramList, final boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { paramn, Long.valueOf(paramLong), paramList, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 58079).isSupported) {
      return;
    }
    compositeDisposable.add(fetchMusicPage(0, 10, false, sceneType).subscribe(new Consumer()
    {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(Object paramAnonymousObject)
      {
        onResponse((MusicBuzResponse)paramAnonymousObject);
      }

      public final void onResponse(MusicBuzResponse paramAnonymousMusicBuzResponse)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousMusicBuzResponse }, this, changeQuickRedirect, false, 58067).isSupported) {
          return;
        }
        // The page is cached before it is emitted, so any later fetchMusicById subscription
        // returns it directly.
        musicResult = new AiMusicService.MusicPage(paramAnonymousMusicBuzResponse.musicList, paramAnonymousMusicBuzResponse.hasMore, 0L, 3);
        // The next fetchMusicCount continues from this cursor.
        cursor = paramAnonymousMusicBuzResponse.cursor;
        paramn.onNext(musicResult);
        LoadCallback localLoadCallback = pendingRequest;
        pendingRequest = ((AiMusicService.LoadCallback)null);
        // Serves the callers that joined this request in fetchOrWait. requesting is cleared only
        // after they have received the page.
        resultSubject.onNext(musicResult);
        AiMusicPresenter.updateRequesting(AiMusicPresenter.this, false);
        for (RefreshCallback localRefreshCallback : listeners) {}
        // Monitoring runs only for calls made with the flag set, such as those coming from
        // fetchMusicById.
        if (paramBoolean)
        {
          MusicPage localMusicPage = musicResult;
          Integer localLatency = localMusicPage != null ? Integer.valueOf((int)localMusicPage.cursor) : null;
          AiRecommendMonitor.instance.reportRequestLatency(localLatency, paramList != null ? Integer.valueOf(paramList.size()) : null);
        }
      }
    }, new Consumer()
    {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(Object paramAnonymousObject)
      {
        onFailure((Throwable)paramAnonymousObject);
      }

      public final void onFailure(Throwable paramAnonymousThrowable)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousThrowable }, this, changeQuickRedirect, false, 58068).isSupported) {
          return;
        }
        // A failure is cached as a page with a null list and the time elapsed since paramLong. For
        // example, a request started at 1000 that fails at 1350 records 350. The emitter gets a
        // page, not an error.
        musicResult = new AiMusicService.MusicPage(null, false, System.currentTimeMillis() - paramLong, 4);
        for (RefreshCallback localRefreshCallback : listeners) {}
        paramn.onNext(musicResult);
        LoadCallback localLoadCallback = pendingRequest;
        pendingRequest = ((AiMusicService.LoadCallback)null);
        resultSubject.onNext(musicResult);
        AiMusicPresenter.updateRequesting(AiMusicPresenter.this, false);
      }
    }));
  }

  /**
   * Marks a request as running before any check, so that concurrent fetchOrWait calls wait instead
   * of issuing their own. Paging then restarts from offset 0.
   */
  private final void fetchMusic(ObservableEmitter<MusicPage> paramn, long paramLong, List<String> paramList, boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { paramn, Long.valueOf(paramLong), paramList, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 58081).isSupported) {
      return;
    }
    setRequesting(true);
    CharSequence localCharSequence = getKeyword();
    cursor = 0;
    needsReload = false;
    // The network is skipped only when the list is not marked dirty and a keyword is set.
    if ((!isDirty) && (localCharSequence.length() != 0)) {
      return;
    }
    // needsReload lets a later fetchMusicCount load even when its dirty and keyword check would
    // otherwise skip.
    if (paramBoolean) {
      needsReload = true;
    }
    fetchFirstPage(paramn, paramLong, paramList, paramBoolean);
  }

  /**
   * Entry point for a first-page load. It joins a running request by taking resultSubject's next
   * value, or it starts a new request through fetchMusic.
   */
  private final void fetchOrWait(final ObservableEmitter<MusicPage> paramn, long paramLong, List<String> paramList, boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { paramn, Long.valueOf(paramLong), paramList, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 58087).isSupported) {
      return;
    }
    if (isRequesting())
    {
      // A request is already running: forward its next result instead of starting another one.
      io.reactivex.disposables.Disposable localDisposable = resultSubject.take(1L).subscribe(new Consumer()
      {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(Object paramAnonymousObject)
        {
          onResult((MusicPage)paramAnonymousObject);
        }

        public final void onResult(MusicPage paramAnonymousMusicPage)
        {
          if (PatchProxy.proxy(new Object[] { paramAnonymousMusicPage }, this, changeQuickRedirect, false, 58076).isSupported) {
            return;
          }
          paramn.onNext(paramAnonymousMusicPage);
        }
      }, new Consumer()
      {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(Object paramAnonymousObject)
        {
          onFailure((Throwable)paramAnonymousObject);
        }

        public final void onFailure(Throwable paramAnonymousThrowable)
        {
          if (PatchProxy.proxy(new Object[] { paramAnonymousThrowable }, this, changeQuickRedirect, false, 58077).isSupported) {
            return;
          }
          // An error from resultSubject reaches the caller as a RuntimeException with a fixed
          // message. The original throwable is not attached.
          paramn.onError((Throwable)new RuntimeException("musicRequestFinishEvent subscribe error"));
        }
      });
      // Tracked so that a reset also cancels the waiter.
      compositeDisposable.add(localDisposable);
      return;
    }
    fetchMusic(paramn, paramLong, paramList, paramBoolean);
  }

  /**
   * Fills in defaults from a bit mask: bit 4 replaces the list with null, and bit 8 replaces the
   * flag with false. fetchMusicById passes mask 4 with true, so the list becomes null and the flag
   * stays true. The last argument is ignored.
   */
  public static void fetchOrWaitWithDefaults(AiMusicPresenter paramPresenter, ObservableEmitter paramn, long paramLong, List paramList, boolean paramBoolean, int paramInt, Object paramObject)
  {
    if (PatchProxy.proxy(new Object[] { paramPresenter, paramn, Long.valueOf(paramLong), paramList, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0), Integer.valueOf(paramInt), paramObject }, null, changeQuickRedirect, true, 58104).isSupported) {
      return;
    }
    paramPresenter.fetchOrWait(paramn, paramLong, (paramInt & 4) != 0 ? null : paramList, (paramInt & 8) != 0 ? false : paramBoolean);
  }

  /**
   * Returns the lazily created log service. The first call runs LogServiceProvider.
   */
  private final LogService getLogService()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58101);
    if (localPatchProxyResult.isSupported) {
      return (LogService)localPatchProxyResult.result;
    }
    Object localObject = logService$delegate;
    return (LogService)((Lazy)localObject).getValue();
  }

  /**
   * Returns the lazily created network service used by fetchMusicPage.
   */
  private final MusicListService getNetworkService()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58096);
    if (localPatchProxyResult.isSupported) {
      return (MusicListService)localPatchProxyResult.result;
    }
    Object localObject = networkService$delegate;
    return (MusicListService)((Lazy)localObject).getValue();
  }

  /**
   * Returns the lazily created settings that resetMusic consults for the keep-list rule.
   */
  private final SettingConfig getSettings()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58110);
    if (localPatchProxyResult.isSupported) {
      return (SettingConfig)localPatchProxyResult.result;
    }
    Object localObject = settingConfig$delegate;
    return (SettingConfig)((Lazy)localObject).getValue();
  }

  /**
   * Reads requesting under lock so that values written by callbacks on other threads are seen.
   */
  private final boolean isRequesting()
  {
    synchronized (lock)
    {
      boolean bool = requesting;
      return bool;
    }
  }

  /**
   * Clears the cached page, the cursor and the query metadata, marks no request as running, and
   * cancels outstanding subscriptions. After this, fetchMusicById goes to the network again.
   */
  private final void resetState()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58112).isSupported) {
      return;
    }
    musicResult = ((MusicPage)null);
    cursor = 0;
    lastQuery = ((String)null);
    lastSource = ((String)null);
    lastRequestTime = -1L;
    currentModel = ((MusicBuzResponse)null);
    setRequesting(false);
    disposeRequests();
  }

  private final void setRequesting(boolean paramBoolean)
  {
    synchronized (lock)
    {
      requesting = paramBoolean;
      return;
    }
  }

  /**
   * The returned provider reads musicResult on each call, so it reflects the latest cached page
   * and gives null before any page is cached.
   */
  @Override
  public CountProvider getCollectFilter()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58114);
    if (localPatchProxyResult.isSupported) {
      return (CountProvider)localPatchProxyResult.result;
    }
    return (CountProvider)new CountProvider()
    {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public Integer provideCount()
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58065);
        if (localPatchProxyResult.isSupported) {
          return (Integer)localPatchProxyResult.result;
        }
        MusicPage localMusicPage = musicResult;
        if (localMusicPage != null) {
          return Integer.valueOf(localMusicPage.count);
        }
        return (Integer)null;
      }
    };
  }

  /**
   * The index wraps around the list size. For example, currentIndex 7 with 5 items returns the
   * item at index 2. A null or empty list gives null.
   */
  @Override
  public MusicBuzModel getCurrentMusic()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58115);
    if (localPatchProxyResult.isSupported) {
      return (MusicBuzModel)localPatchProxyResult.result;
    }
    List<MusicBuzModel> localList = musicList;
    if ((localList != null) && (!CollectionUtils.isEmpty(localList))) {
      return localList.get(currentIndex % localList.size());
    }
    return (MusicBuzModel)null;
  }

  public String getKeyword()
  {
    return "";
  }

  /**
   * The argument goes into lastRequestTime. The start time for failure timing is taken when this
   * method is called, not when the stream is subscribed, and no work happens until subscription.
   */
  @Override
  public Observable<MusicPage> fetchMusicById(long paramLong)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Long.valueOf(paramLong) }, this, changeQuickRedirect, false, 58108);
    if (localPatchProxyResult.isSupported) {
      return (Observable)localPatchProxyResult.result;
    }
    final long l = System.currentTimeMillis();
    lastRequestTime = paramLong;
    return Observable.create(new ObservableOnSubscribe<MusicPage>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void subscribe(ObservableEmitter<MusicPage> paramAnonymousn)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousn }, this, changeQuickRedirect, false, 58069).isSupported) {
          return;
        }
        // A disposed emitter gets tryOnError, which does not throw when the error cannot be
        // delivered.
        if (paramAnonymousn.isDisposed()) {
          paramAnonymousn.tryOnError((Throwable)new IllegalStateException("The job is disposed."));
          return;
        }
        // The cached page is emitted without onComplete, so the stream stays open.
        if (musicResult != null)
        {
          paramAnonymousn.onNext(musicResult);
          return;
        }
        // Locking on the static Companion makes the requesting check and the start of a fetch one
        // step, so two fetchMusicById subscribers cannot both see requesting as false and start
        // two requests.
        synchronized (AiMusicPresenter.Companion)
        {
          AiMusicPresenter.fetchOrWaitWithDefaults(AiMusicPresenter.this, paramAnonymousn, l, null, true, 4, null);
          return;
        }
      }
    });
  }

  /**
   * Loads the page at the stored cursor. requesting is set as soon as the method is called, before
   * anyone subscribes, so fetchOrWait callers wait for this load from then on.
   */
  @Override
  public Observable<MusicPage> fetchMusicCount(long paramLong)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Long.valueOf(paramLong) }, this, changeQuickRedirect, false, 58086);
    if (localPatchProxyResult.isSupported) {
      return (Observable)localPatchProxyResult.result;
    }
    System.currentTimeMillis();
    setRequesting(true);
    return Observable.create(new ObservableOnSubscribe<MusicPage>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void subscribe(final ObservableEmitter<MusicPage> emitter)
      {
        if (PatchProxy.proxy(new Object[] { emitter }, this, changeQuickRedirect, false, 58072).isSupported) {
          return;
        }
        final CharSequence localCharSequence = (CharSequence)getKeyword();
        // Loads only if the list is dirty, no keyword is set, or fetchMusic asked for a reload
        // through needsReload.
        if ((!isDirty) && (localCharSequence.length() != 0) && (!needsReload)) {
          return;
        }
        fetchMusicPage(cursor, 10, false, sceneType).subscribe(new Consumer()
        {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Object paramAnonymous2Object)
          {
            onResponse((MusicBuzResponse)paramAnonymous2Object);
          }

          public final void onResponse(MusicBuzResponse paramAnonymous2MusicBuzResponse)
          {
            if (PatchProxy.proxy(new Object[] { paramAnonymous2MusicBuzResponse }, this, changeQuickRedirect, false, 58070).isSupported) {
              return;
            }
            // Unlike fetchFirstPage, this does not cache the page in musicResult. Only the cursor
            // moves: a response with cursor 20 makes the next call request offset 20.
            AiMusicService.MusicPage localMusicPage = new AiMusicService.MusicPage(paramAnonymous2MusicBuzResponse.musicList, paramAnonymous2MusicBuzResponse.hasMore, 0L, 3);
            cursor = paramAnonymous2MusicBuzResponse.cursor;
            emitter.onNext(localMusicPage);
            resultSubject.onNext(localMusicPage);
            AiMusicPresenter.updateRequesting(AiMusicPresenter.this, false);
          }
        }, new Consumer()
        {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Object paramAnonymous2Object)
          {
            onFailure((Throwable)paramAnonymous2Object);
          }

          public final void onFailure(Throwable paramAnonymous2Throwable)
          {
            if (PatchProxy.proxy(new Object[] { paramAnonymous2Throwable }, this, changeQuickRedirect, false, 58071).isSupported) {
              return;
            }
            // A failure yields an empty page rather than an error, so the subscriber and
            // resultSubject waiters still receive a value.
            AiMusicService.MusicPage localMusicPage = new AiMusicService.MusicPage(CollectionsKt.emptyList(), false, 0L, 3);
            emitter.onNext(localMusicPage);
            resultSubject.onNext(localMusicPage);
            AiMusicPresenter.updateRequesting(AiMusicPresenter.this, false);
          }
        });
      }
    });
  }

  /**
   * Forwards offset, count, flag and scene type unchanged to the network service's hot list call.
   * Both fetchFirstPage and fetchMusicCount ask for 10 items with the flag false.
   */
  @Override
  public Observable<MusicBuzResponse> fetchMusicPage(int paramInt1, int paramInt2, boolean paramBoolean, int paramInt3)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0), Integer.valueOf(paramInt3) }, this, changeQuickRedirect, false, 58100);
    if (localPatchProxyResult.isSupported) {
      return (Observable)localPatchProxyResult.result;
    }
    return getNetworkService().getHotMusicList(paramInt1, paramInt2, paramBoolean, paramInt3);
  }

  /**
   * Always performs a full reset, because only resetMusic(true) can take the keep-list branch.
   */
  @Override
  public void refresh()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58095).isSupported) {
      return;
    }
    resetMusic(false);
  }

  /**
   * With the flag true, an earlier load, no load-more running and the keep setting on, only the
   * query metadata is cleared, and the cached page, cursor and musicList survive. In every other
   * case resetState and clearMusicList clear everything.
   */
  public void resetMusic(boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 58082).isSupported) {
      return;
    }
    keyword = "";
    if ((paramBoolean) && (wasLoaded) && (!isLoadingMore) && (getSettings().shouldKeepAiMusicList()))
    {
      lastQuery = ((String)null);
      lastSource = ((String)null);
      lastRequestTime = -1L;
      currentModel = ((MusicBuzResponse)null);
    }
    else
    {
      resetState();
      clearMusicList();
    }
    resetPending = false;
    // Logs the reset together with whether the account is logged in.
    LogService localLogService = getLogService();
    ParamsBuilder localParamsBuilder = ParamsBuilder.create();
    localLogService.logEventWithParams("ai_music_reset", localParamsBuilder.putBoolean("login", MusicServiceLocator.getService().provideAccountService().isLoggedIn()).params);
    // These calls cover the keep-list branch, which skips resetState, so every reset ends the
    // requesting state and cancels subscriptions.
    setRequesting(false);
    disposeRequests();
  }

  /**
   * Only stores the flag in autoPlay. loadingSubject is not updated.
   */
  @Override
  public void setLoading(boolean paramBoolean)
  {
    autoPlay = paramBoolean;
  }

  /**
   * Holds no state. Its instance serves as the shared monitor in fetchMusicById.
   */
  @Metadata
  public static final class Companion
  {
    public Companion() {}

    /**
     * The marker argument is ignored, and construction delegates to the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
