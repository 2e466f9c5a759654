/*
 * Keeps one item, keyed by awemeId, in step with the shared cache and the detail endpoint, and
 * reports progress through a LiveData of ItemState. load first defers to a pending request or a
 * cached copy; otherwise it fetches on the io scheduler, writes the result to the cache on that
 * thread, and publishes state and callbacks on the main thread. loadById wraps load with a deleted
 * check and a time throttle, and rebuilds the last request from the saved tag and limit.
 * Subscriptions live in a DisposableContainer that is disposed when the owner's lifecycle is
 * destroyed, and one lazily built network client is shared by all instances.
 */
package com.ss.android.ugc.sicily.cache.updater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.ss.android.ugc.sicily.cache.SicilyCacheStore;
import com.ss.android.ugc.sicily.cache_api.Callback2;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.cache_api.ItemState;
import com.ss.android.ugc.sicily.cache_api.LoadRequest;
import com.ss.android.ugc.sicily.cache_api.SicilyUpdater;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableContainer;
import com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.FilterDetail;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SicilyCacheUpdater implements SicilyUpdater, ManagedDisposable {

  public static final Companion Companion = new Companion(null);

  /**
   * request.tag -> SicilyDetailResponse.logPb(update local logpb value)
   */
  public String logId;
  /**
   * Item returned by getItem, set from a cache hit or from a network response; it stays null until
   * a load succeeds and keeps its old value when a load fails.
   */
  public SicilyStruct struct;
  /**
   * Request limit, reused by the play check.
   */
  public Integer offset;
  /**
   * Holds the request subscriptions; disposing it cancels a pending fetch, so no state or callback
   * is delivered after that.
   */
  public final DisposableContainer disposables = new DisposableContainer();
  public final String awemeId;
  public final MutableLiveData<ItemState> liveState;

  /**
   * With a null owner nothing disposes the subscriptions automatically, and the caller has to call
   * dispose itself.
   */
  public SicilyCacheUpdater(String awemeId, LifecycleOwner owner) {
    this.awemeId = awemeId;
    if (owner != null) {
      Lifecycle lifecycle = owner.getLifecycle();
      if (lifecycle != null) {
        lifecycle.addObserver(new LifecycleEventObserver() {
          @Override
          public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // The observer removes itself before disposing, so the destroyed lifecycle no longer
            // holds it.
            if (event == Lifecycle.Event.ON_DESTROY) {
              owner.getLifecycle().removeObserver(this);
              dispose();
            }
          }
        });
      }
    }
    // Starts with no value, so the first load always passes the pending-request check in load.
    liveState = new MutableLiveData<ItemState>();
  }

  @Override
  public SicilyStruct getItem() {
    return struct;
  }

  @Override
  public LiveData<ItemState> observe() {
    return liveState;
  }

  @Override
  public void load(LoadRequest<SicilyStruct> request) {
    // A null request means operation "load", no forced refresh, no callback, no tag or limit, and
    // cache writes enabled.
    final String operation =
        request != null && request.operation != null ? request.operation : "load";
    final boolean forceRefresh = request != null ? request.forceRefresh : false;
    ItemState lastState = liveState.getValue();
    // status 0: loading, 1: success, 2: failure
    if (lastState != null && lastState.code == 0 && !forceRefresh) {
      return;
    }
    final Callback2 callback = request != null ? request.callback : null;
    SicilyStruct localSicilyStruct = ISicilyCacheService.Companion.getInstance().get(awemeId);
    // On a cache hit the result is delivered at once: success state and onSuccess, with no onStart
    // and no network call.
    if (localSicilyStruct != null && !forceRefresh) {
      struct = localSicilyStruct;
      liveState.setValue(new ItemState(awemeId, operation, 1));
      if (callback != null) {
        callback.onSuccess(localSicilyStruct);
      }
      return;
    }
    // Tag and limit are saved before the fetch so loadById can rebuild this request; requestTag is
    // a final copy, so a later load that changes logId does not change where this response's logPb
    // is stored.
    logId = request != null ? request.tag : null;
    final String requestTag = logId;
    offset = request != null ? request.limit : null;
    // setValue is called here directly, so load has to be called on the main thread.
    liveState.setValue(new ItemState(awemeId, operation, 0));
    final boolean cacheEnabled = request != null ? request.useCache : true;
    if (callback != null) {
      callback.onStart();
    }
    appendDisposable(RxCallAdapter.toObservable(
        SicilyBffBasicClient.DefaultImpls.invokeSicilyV1SicilyDetail$default(
        SicilyCacheUpdater.Companion.getClient(Companion), awemeId,
        request != null ? request.limit : null, 0, null)).doOnNext(
        new Consumer<SicilyBffBasicClient.SicilyDetailResponse>() {

          @Override
          public void accept(SicilyBffBasicClient.SicilyDetailResponse response) {
            // This runs on the io thread. When the response has filterDetail, the item it names is
            // taken from the cache, or else from response.sicilyDetail, or else from a new struct
            // made by StructFactory and written to the cache. Its permission status is then
            // flagged as deleted, creating the permission and status structs where they are
            // missing.
            FilterDetail filterDetail = response.filterDetail;
            if (filterDetail != null) {
              SicilyStruct local =
                  ISicilyCacheService.Companion.getInstance().get(filterDetail.getAwemeId());
              if (local == null) {
                try {
                  try {
                    local = response.sicilyDetail;
                    if (local == null) {
                      local = response.sicilyDetail = StructFactory.create(filterDetail.getAwemeId());
                    }
                  } catch (NullPointerException e) {
                    local = response.sicilyDetail = StructFactory.create(filterDetail.getAwemeId());
                  }
                } catch (Throwable throwable) {
                  if (local != null) {
                    ISicilyCacheService.Companion.getInstance().update(local);
                  }
                  // The cache write above still happens before the error reaches the error
                  // consumer.
                  throw throwable;
                }
                if (local != null) {
                  ISicilyCacheService.Companion.getInstance().update(local);
                }
              }
              if (local != null) {
                SicilyPermissionStruct permissionStruct = FeedStructKt.getPermission(local);
                if (permissionStruct == null) {
                  permissionStruct = new SicilyPermissionStruct();
                }
                SicilyStatusStruct statusStruct = permissionStruct.getStatus();
                if (statusStruct == null) {
                  statusStruct = new SicilyStatusStruct();
                }
                statusStruct.setDelete(true);
                permissionStruct.setStatus(statusStruct);
                FeedStructKt.setPermission(local, permissionStruct);
              }
            }

            // With caching on, the detail is replaced by what update returns; if the response has
            // no detail, the cached entry for awemeId is used, so success may deliver a cached
            // struct or null. With caching off, the response detail is delivered unchanged and
            // only the timestamp is touched.
            if (cacheEnabled) {
              response.sicilyDetail =
                  response.sicilyDetail != null ? ISicilyCacheService.Companion.getInstance()
                      .update(response.sicilyDetail) : ISicilyCacheService.Companion.getInstance()
                      .get(awemeId);
            } else {
              // just update cache last update time
              ISicilyCacheService.Companion.getInstance().setLastUpdateTime(awemeId,
                  System.currentTimeMillis());
            }
            LogPbStruct logPbStruct = response.logPb;
            // LogPb is stored only when both the log data and the request tag are present, keyed
            // by that tag.
            if (logPbStruct != null && requestTag != null) {
              IExtraCacheService.Companion.getInstance()
                  .putLogPb(response.sicilyDetail, requestTag, logPbStruct);
            }
          }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<SicilyBffBasicClient.SicilyDetailResponse>() {
          @Override
          public void accept(SicilyBffBasicClient.SicilyDetailResponse response) {
            // Runs on the main thread because of observeOn, which is what allows setValue here.
            struct = response.sicilyDetail;
            liveState.setValue(new ItemState(awemeId, operation, 1));
            if (callback != null) {
              callback.onSuccess(response.sicilyDetail);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable error) {
            // On failure struct keeps its previous value, and only the state and callback report
            // the error.
            liveState.setValue(new ItemState(awemeId, operation, 2));
            if (callback != null) {
              callback.onError(error);
            }
          }
        }));
  }

  @Override
  public void loadById(Long interval, LoadRequest<SicilyStruct> request) {
    // An item whose cached copy is flagged as deleted is never checked again.
    SicilyStruct localSicilyStruct = SicilyCacheStore.INSTANCE.get(awemeId);
    if (localSicilyStruct != null && FeedStructKt.isDeleted(localSicilyStruct)) {
      return;
    }
    long intervalTime =
        interval != null ? interval.longValue()
            : PlayCheckConfig.INSTANCE.getPlayCheckInterval();
    // The load is skipped when the last update falls within the interval. Example: with a 60000 ms
    // interval and a last update 30000 ms ago, now minus 60000 is at most the last update time, so
    // the method returns; with a last update 90000 ms ago, the load goes ahead.
    if (System.currentTimeMillis() - intervalTime <= SicilyCacheStore.INSTANCE
        .getLastUpdateTime(awemeId)) {
      return;
    }
    LoadRequest<SicilyStruct> playRequest = request;
    // A given request is used as it is. Otherwise a forced "play_check" request is built with
    // cache writes off and the tag and limit from the last network load.
    if (request == null) {
      playRequest =
          new LoadRequest.Builder().enableForceRefresh().setOperation("play_check").setTag(logId)
              .setUseCache(false).setLimit(offset).build();
    }
    load(playRequest);
  }

  @Override
  public void addDisposable(Disposable disposable) {
    disposables.addDisposable(disposable);
  }

  public void appendDisposable(Disposable disposable) {
    disposables.appendDisposable(disposable);
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }

  /**
   * LazyThreadSafetyMode.NONE does no locking. The value is first read through getClient from
   * load, on the thread that calls load.
   */
  public static final Lazy clientLazy =
      LazyKt.lazy(LazyThreadSafetyMode.NONE, ClientFactory.INSTANCE);

  public static final class ClientFactory extends Lambda<SicilyBffBasicClient> implements
      Function0<SicilyBffBasicClient> {

    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
      super(0);
    }

    @Override
    public final SicilyBffBasicClient invoke() {
      // Builds the detail client from the network made by createINetworkbyMonsterPlugin(false);
      // each call builds a new client, and the lazy caches the first result.
      return (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(
          NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2,
          null);
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Static entry point used by load; it takes the companion and reads the shared lazy client
     * through it.
     */
    public static final SicilyBffBasicClient getClient(Companion companion) {
      return companion.resolveClient();
    }

    private final SicilyBffBasicClient resolveClient() {
      return (SicilyBffBasicClient) clientLazy.getValue();
    }
  }

}
