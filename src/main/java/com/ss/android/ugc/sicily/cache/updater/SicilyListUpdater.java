/*
 * Loads full SicilyStruct details for a list of ids. It answers from SicilyCacheStore when every
 * id is cached, and otherwise calls the multi-detail endpoint through a lazily built shared
 * client. Progress goes out on the state LiveData as an ItemState holding the joined ids, the
 * operation and a status code, and the request's optional callback receives either the list or the
 * error. Before a network result reaches the caller, filtered ids are marked deleted, each
 * returned struct is passed through the cache service's update, and the log pb is stored under the
 * request tag. Subscriptions are held in a DisposableContainer that is disposed when the owner is
 * destroyed.
 */
package com.ss.android.ugc.sicily.cache.updater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache.SicilyCacheStore;
import com.ss.android.ugc.sicily.cache_api.Callback2;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.cache_api.ItemState;
import com.ss.android.ugc.sicily.cache_api.ListUpdater;
import com.ss.android.ugc.sicily.cache_api.LoadRequest;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableContainer;
import com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.FilterStruct;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SicilyListUpdater implements ListUpdater, ManagedDisposable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * NONE mode does no locking, so if several threads make the first access at the same time, the
     * factory could run more than once.
     */
    public static final Lazy<SicilyBffBasicClient> clientLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SicilyBffClientFactory.INSTANCE);
    /**
     * Provides access to the shared client through ClientHolder.getClient.
     */
    public static final ClientHolder companion = new ClientHolder(null);
    /**
     * Holds every network subscription made by fetch, so that dispose() cancels any request still
     * in flight.
     */
    public final DisposableContainer disposables;
    /**
     * Tag from the latest request; fetch copies it into a final local so that a later fetch can't
     * change the tag used for an earlier response's log pb.
     */
    public String logPbId;
    /**
     * Status codes used here are 0 when a network request starts, 1 on success from either the
     * cache or the network, and 2 for empty ids or a failed request.
     */
    public final MutableLiveData<ItemState> state;
    /**
     * Latest result, set by both the cache path and the network path.
     */
    public List<SicilyStruct> structs;

    @Metadata
    public static final class ClientHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClientHolder() {
        }

        public /* synthetic */ ClientHolder(DefaultConstructorMarker marker) {
            this();
        }

        private final SicilyBffBasicClient getClient() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46807);
            if (proxy.isSupported) {
                return (SicilyBffBasicClient) proxy.result;
            }
            // The first call runs SicilyBffClientFactory; later calls return the same client.
            return SicilyListUpdater.clientLazy.getValue();
        }

        /**
         * Static bridge that the outer class calls; it still lets the proxy supply a client before
         * falling back to the holder's lazy value.
         */
        public static final SicilyBffBasicClient getClient(ClientHolder holder) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 46808);
            return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : holder.getClient();
        }
    }

    public SicilyListUpdater(LifecycleOwner owner) {
        final Lifecycle lifecycle;
        this.disposables = new DisposableContainer();
        // With a null owner, or an owner whose lifecycle is null, no observer is added and
        // dispose() must be called by the holder of this object.
        if (!(owner == null || (lifecycle = owner.getLifecycle()) == null)) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // androidx.lifecycle.LifecycleEventObserver
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // On ON_DESTROY the observer removes itself and disposes all pending requests,
                    // so no consumer below runs after the owner is gone.
                    if (!PatchProxy.proxy(new Object[]{source, event}, this, changeQuickRedirect, false, 46805).isSupported && event == Lifecycle.Event.ON_DESTROY) {
                        owner.getLifecycle().removeObserver(this);
                        SicilyListUpdater.this.dispose();
                    }
                }
            });
        }
        this.state = new MutableLiveData<>();
    }

    @Override // com.ss.android.ugc.sicily.cache_api.ListUpdater
    public void fetch(List<String> list, LoadRequest<List<SicilyStruct>> request) {
        if (PatchProxy.proxy(new Object[]{list, request}, this, changeQuickRedirect, false, 46815).isSupported) {
            return;
        }
        List<String> idList;
        String awemeIds;
        if (list != null && (idList = CollectionsKt.filterNotNull(list)) != null) {
            // A limit of -1 means no truncation, so every id is joined and "..." is never
            // appended.
            awemeIds = CollectionsKt.joinToString(idList, ",", "", "", -1, "...", null);
        } else {
            awemeIds = null;
        }
        final Callback2<List<SicilyStruct>> callback = request != null ? request.callback : null;
        String operation;
        if (request == null || (operation = request.operation) == null) {
            operation = "load";
        }
        // A null list, or a list with no non-null ids, fails at once with status 2 and an
        // IllegalArgumentException, without touching the cache or the network.
        if (awemeIds == null || awemeIds.length() == 0) {
            this.state.setValue(new ItemState(awemeIds, operation, 2));
            if (callback != null) {
                callback.onError(new IllegalArgumentException("sid is null or empty"));
            }
            return;
        }
        // Serve from the cache only when every requested id is already cached
        if (request == null || !request.forceRefresh) {
            // Loops over the unfiltered list, so a single null or empty id sends the whole request
            // to the network. The list is non-null here because awemeIds was built from it.
            boolean allCached = true;
            for (String id : list) {
                if (id == null || id.length() == 0 || SicilyCacheStore.INSTANCE.get(id) == null) {
                    allCached = false;
                    break;
                }
            }
            // Reads each id from the store a second time to build the result in request order;
            // duplicate ids produce duplicate entries.
            if (allCached) {
                List<SicilyStruct> cachedStructs = new ArrayList<>();
                for (String id : list) {
                    cachedStructs.add(SicilyCacheStore.INSTANCE.get(id));
                }
                this.structs = cachedStructs;
                this.state.setValue(new ItemState(awemeIds, operation, 1));
                if (callback != null) {
                    callback.onSuccess(this.structs);
                }
                return;
            }
        }
        // Recorded before the request starts, and used only once a response with a log pb comes
        // back.
        this.logPbId = request != null ? request.tag : null;
        final String requestLogPbId = this.logPbId;
        // Published before the network call so that observers see the loading state first.
        this.state.setValue(new ItemState(awemeIds, operation, 0));
        SicilyBffBasicClient client = ClientHolder.getClient(companion);
        StringBuilder sb = new StringBuilder();
        sb.append("" + awemeIds + "]");
        // Null passes through to the endpoint, which then applies its own default.
        Integer limit = request != null ? request.limit : null;
        // Final copies that the consumers below capture, so each response reports the ids and
        // operation of its own request.
        final String requestIds = awemeIds;
        final String requestOperation = operation;
        // The doOnNext step is attached before the main-thread hop, so the cache is already
        // updated when the success consumer sets state and calls back. The returned Disposable
        // goes into disposables for cancellation on destroy.
        appendDisposable(ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1MultiSicilyDetail$default(client, sb.toString(), limit, 0, null)).doOnNext(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object response) {
                applyResponse((SicilyBffBasicClient.MultiSicilyDetailResponse) response);
            }

            // Runs for every response before the subscriber. It first marks filtered ids as
            // deleted, then replaces sicilyDetails with the cache service's updated copies, then
            // stores the log pb.
            public final void applyResponse(SicilyBffBasicClient.MultiSicilyDetailResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 46809).isSupported) {
                    return;
                }
                List<SicilyStruct> updatedStructs = null;
                if (response != null) {
                    List<FilterStruct> filterList = response.filterList;
                    if (filterList != null) {
                        // Filtered items are marked as deleted
                        for (FilterStruct filterStruct : filterList) {
                            String awemeId = filterStruct.getAwemeId();
                            // Prefers the cached struct, then the struct with the same id in this
                            // response, and only then a new struct from StructFactory.
                            SicilyStruct sicilyStruct = ISicilyCacheService.Companion.getInstance().get(awemeId);
                            if (sicilyStruct == null) {
                                List<SicilyStruct> details = response.sicilyDetails;
                                if (details != null) {
                                    for (SicilyStruct candidate : details) {
                                        if (Intrinsics.areEqual((Object) FeedStructKt.getAwemeId(candidate), (Object) awemeId)) {
                                            sicilyStruct = candidate;
                                            break;
                                        }
                                    }
                                }
                                if (sicilyStruct == null) {
                                    sicilyStruct = StructFactory.create(awemeId);
                                }
                            }
                            // Creates the permission and status objects when they are missing, so
                            // the delete flag can always be set; the objects are then attached
                            // back to the struct.
                            SicilyPermissionStruct permission = FeedStructKt.getPermission(sicilyStruct);
                            if (permission == null) {
                                permission = new SicilyPermissionStruct();
                            }
                            SicilyStatusStruct status = permission.getStatus();
                            if (status == null) {
                                status = new SicilyStatusStruct();
                            }
                            status.setDelete(true);
                            permission.setStatus(status);
                            FeedStructKt.setPermission(sicilyStruct, permission);
                        }
                    }
                }
                // A null details list leaves updatedStructs null, so the caller receives null
                // rather than an empty list.
                List<SicilyStruct> details = response.sicilyDetails;
                if (details != null) {
                    List<SicilyStruct> cachedDetails = new ArrayList<>();
                    for (SicilyStruct struct : details) {
                        // The returned object from update, not the raw network struct, is what
                        // callers receive and what gets tied to the log pb.
                        cachedDetails.add(ISicilyCacheService.Companion.getInstance().update(struct));
                    }
                    updatedStructs = cachedDetails;
                }
                response.sicilyDetails = updatedStructs;
                LogPbStruct logPb = response.logPb;
                // The log pb is stored only when the request carried a tag; an untagged request
                // drops it.
                if (logPb != null) {
                    String logPbId = requestLogPbId;
                    if (logPbId != null) {
                        IExtraCacheService.Companion.getInstance().putLogPb(response.sicilyDetails, logPbId, logPb);
                    }
                }
            }
        }))).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object response) {
                onResponse((SicilyBffBasicClient.MultiSicilyDetailResponse) response);
            }

            public final void onResponse(SicilyBffBasicClient.MultiSicilyDetailResponse response) {
                if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 46810).isSupported) {
                    // Receives the cache-updated list that applyResponse wrote back into the
                    // response.
                    SicilyListUpdater.this.structs = response.sicilyDetails;
                    SicilyListUpdater.this.state.setValue(new ItemState(requestIds, requestOperation, 1));
                    if (callback != null) {
                        callback.onSuccess(response.sicilyDetails);
                    }
                }
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object throwable) {
                onFailure((Throwable) throwable);
            }

            public final void onFailure(Throwable th) {
                if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 46811).isSupported) {
                    // Reached on a network error or on an exception thrown inside applyResponse;
                    // status 2 is published and the error goes to the callback.
                    SicilyListUpdater.this.state.setValue(new ItemState(requestIds, requestOperation, 2));
                    if (callback != null) {
                        callback.onError(th);
                    }
                }
            }
        }));
    }

    /**
     * Delegates to the shared container; fetch uses this method to register each network
     * subscription.
     */
    public void appendDisposable(Disposable disposable) {
        if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 46814).isSupported) {
            this.disposables.appendDisposable(disposable);
        }
    }

    /**
     * Also delegates to the container, through its addDisposable.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (!PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 46813).isSupported) {
            this.disposables.addDisposable(disposable);
        }
    }

    /**
     * Cancels every subscription in the container; the lifecycle observer calls this on
     * ON_DESTROY.
     */
    @Override
    public void dispose() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46816).isSupported) {
            this.disposables.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46812);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.disposables.isDisposed();
    }
}
