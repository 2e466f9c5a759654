/*
 * Holds the state of a chat GIF search: it turns a keyword and query index into a request for the
 * current conversation, and exposes results, loading, error and position as lazily created live
 * data. refreshGif is the entry point. It ignores repeat calls, clears everything on an empty
 * keyword, and parks a new request in pendingRequest while a load is running. Creating the view
 * model also loads the map from search-key text to uid, either from the server or from the local
 * GifSearchDb. setConversation must run before any non-empty refreshGif, because requests read the
 * conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import com.bytedance.im.core.model.MemberIdUtils;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProviders;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.abtest.GifSearchKeyExperiment;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model.GifSearchRequest;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model.GifSearchResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model.GifSearchVocab;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.db.GifSearchDb;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.db.SearchKey;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2.StickerBean;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.fresco.BaseListModel;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Obtained per activity through getInstance. Each lazy field is built by its singleton factory the
 * first time its getter is called.
 */
@Metadata
public final class GifSearchViewModel extends BaseListModel<StickerBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * This field is static, so one 50-entry cache serves every instance in the process. It maps a
     * string to a list of request and object pairs.
     */
    public static final Lazy resultCache = LazyKt.lazy(LruCacheFactory.INSTANCE);
    public final Lazy disposables = LazyKt.lazy(DisposableFactory.INSTANCE);
    public final Lazy gifListLiveData = LazyKt.lazy(ItemObservableFactory.INSTANCE);
    public final Lazy loadingState = LazyKt.lazy(IntObservableFactory.INSTANCE);
    public final Lazy errorState = LazyKt.lazy(IntStateFactory.INSTANCE);
    public final Lazy positionState = LazyKt.lazy(IntCounterFactory.INSTANCE);
    public ChatParams conversation;
    /**
     * This is the last request passed to handleRequest, and refreshGif compares every new call
     * against it.
     */
    public GifSearchRequest currentRequest;
    /**
     * Only the newest request that arrived during a load is kept here; each new one replaces the
     * previous one.
     */
    public GifSearchRequest pendingRequest;
    /**
     * Maps search-key text to uid. It is filled asynchronously after construction, so it can be
     * empty or partly filled for a short time. A repeated text keeps its first position in the
     * LinkedHashMap but takes the latest uid.
     */
    public final Map<String, String> searchKeyMap = new LinkedHashMap<>();

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * ViewModelProviders scopes the instance to the activity, so repeated calls with the same
         * activity return the same view model while its store lives.
         */
        public final GifSearchViewModel getViewModel(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 13203);
            if (proxy.isSupported) {
                return (GifSearchViewModel) proxy.result;
            }
            return ViewModelProviders.of(fragmentActivity).get(GifSearchViewModel.class);
        }
    }

    /**
     * Static entry point that defers to Companion.getViewModel unless the patch proxy supplies a
     * result.
     */
    public static final GifSearchViewModel getInstance(FragmentActivity fragmentActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, null, changeQuickRedirect, true, 13220);
        return proxy.isSupported ? (GifSearchViewModel) proxy.result : Companion.getViewModel(fragmentActivity);
    }

    /**
     * Starts the search-key load each time an instance is created, which happens once for each
     * activity scope that first asks for the view model.
     */
    public GifSearchViewModel() {
        loadSearchKeys();
    }

    /**
     * The first call creates the container through DisposableFactory.
     */
    private final CompositeDisposable getDisposables() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13217);
        return proxy.isSupported ? (CompositeDisposable) proxy.result : (CompositeDisposable) this.disposables.getValue();
    }

    public final ChatParams getConversation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13221);
        return proxy.isSupported ? (ChatParams) proxy.result : this.conversation;
    }

    public final VersionedLiveData<StickerBean> getGifList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13226);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : (VersionedLiveData) this.gifListLiveData.getValue();
    }

    public final VersionedLiveData<Integer> getLoadingState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13227);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : (VersionedLiveData) this.loadingState.getValue();
    }

    public final VersionedLiveData<Integer> getErrorState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13238);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : (VersionedLiveData) this.errorState.getValue();
    }

    public final VersionedLiveData<Integer> getPositionState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13234);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : (VersionedLiveData) this.positionState.getValue();
    }

    /**
     * Detaches the activity. It removes every observer that activity added to the four live data
     * objects, then passes the activity to unSubscribeAll. Calling the getters here also creates
     * any live data that has not been built yet.
     */
    public final void observeLifecycle(FragmentActivity fragmentActivity) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 13219).isSupported) {
            return;
        }
        getGifList().removeObservers(fragmentActivity);
        getLoadingState().removeObservers(fragmentActivity);
        getErrorState().removeObservers(fragmentActivity);
        getPositionState().removeObservers(fragmentActivity);
        unSubscribeAll(fragmentActivity);
    }

    public final void setConversation(ChatParams chatParams) {
        if (PatchProxy.proxy(new Object[]{chatParams}, this, changeQuickRedirect, false, 13232).isSupported) {
            return;
        }
        this.conversation = chatParams;
    }

    /**
     * Precondition: setConversation was called, because conversation is read without a null check.
     * The second argument is "im_group" for a group chat and "im" otherwise. Only a single chat
     * passes the member id that MemberIdUtils derives from the conversation id; any other chat
     * passes "0".
     */
    private final GifSearchRequest buildRequest(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 13229);
        if (proxy.isSupported) {
            return (GifSearchRequest) proxy.result;
        }
        ChatParams chatParams = this.conversation;
        String str2 = chatParams.isGroupChat() ? "im_group" : "im";
        ChatParams chatParams2 = this.conversation;
        String conversationId = chatParams2.getConversationId();
        ChatParams chatParams3 = this.conversation;
        String valueOf = chatParams3.isSingleChat() ? String.valueOf(MemberIdUtils.getMemberId(conversationId)) : "0";
        return new GifSearchRequest(str, str2, valueOf, conversationId, i);
    }

    /**
     * A non-empty keyword does nothing when both it and the index equal currentRequest's. For
     * example, with current ("cat", 0), refreshGif("cat", 0) returns at once, while ("cat", 1) or
     * ("Cat", 0) builds a new request, because the comparison is exact and case-sensitive.
     */
    public final void refreshGif(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 13218).isSupported) {
            return;
        }
        ImLog.logDebug("GifSearchViewModel", "refreshGif: " + str + ", " + i + ", " + this.currentRequest);
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            // An empty keyword clears the current search and its results
            this.currentRequest = null;
            this.pendingRequest = null;
            // clear disposes the running subscriptions but leaves the container usable for new
            // ones.
            getDisposables().clear();
            reset();
            setRefreshResult(new ArrayList<>(), false);
        } else if (this.currentRequest == null || !str.equals(this.currentRequest.keyword) || this.currentRequest.queryIndex != i) {
            GifSearchRequest buildRequest = buildRequest(str, i);
            // During a load the request is only parked and currentRequest stays the old one.
            // Repeating the parked keyword therefore builds the request again and parks it again.
            if (isLoading()) {
                this.pendingRequest = buildRequest;
            } else {
                this.currentRequest = buildRequest;
                handleRequest(buildRequest);
            }
        }
    }

    private final void handleRequest(GifSearchRequest gifSearchRequest) {
    }

    public final void loadMoreGif() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13225).isSupported) {
            return;
        }
        ImLog.logDebug("GifSearchViewModel", "loadMoreGif: " + this.currentRequest);
    }

    // Fetches the search keys from the server once the configured interval has passed, otherwise reads the cached ones
    private final void loadSearchKeys() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13223).isSupported) {
            return;
        }
        // The stored update time defaults to 0, so the first run fetches. For example, a last
        // update 10,000 ms ago with a 3,600,000 ms interval reads the database instead. Only a
        // response with status_code 0 and a non-empty checksum moves this time forward, so a
        // failed call is tried again the next time an instance is created.
        if (System.currentTimeMillis() - ConversationSettingsManager.getInstance().getGifSearchKeyUpdateTime(0L) > GifSearchKeyExperiment.Companion.getConfig().refreshInterval) {
            // The last stored checksum, with "" as the default, is sent with the request.
            String n = ConversationSettingsManager.getInstance().getGifSearchKeyChecksum("");
            // Subscription happens on the io scheduler. On error, SearchKeyErrorConsumer only
            // logs, so nothing fills searchKeyMap for this instance.
            ImApiUtil.getImApi().getAllSearchKeyFromServer(n).subscribeOn(Schedulers.io()).subscribe(new Consumer<GifSearchResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(GifSearchResponse gifSearchResponse) {
                    onSuccess(gifSearchResponse);
                }

                public final void onSuccess(GifSearchResponse gifSearchResponse) {
                    List<GifSearchVocab> list;
                    Integer num = null;
                    if (PatchProxy.proxy(new Object[]{gifSearchResponse}, this, changeQuickRedirect, false, 13213).isSupported) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("tryLoadAllGifSearchKeyFromServer onSuccess: ");
                    if (gifSearchResponse != null && (list = gifSearchResponse.vocabs) != null) {
                        num = Integer.valueOf(list.size());
                    }
                    sb.append(num);
                    ImLog.logDebug("GifSearchViewModel", sb.toString());
                    List<SearchKey> arrayList = new ArrayList<>();
                    // A null response, null vocabs or an empty list fall back to the valid keys
                    // already in GifSearchDb, and the database and stored checksum are left
                    // unchanged.
                    if (gifSearchResponse == null || (list = gifSearchResponse.vocabs) == null || !(!list.isEmpty())) {
                        for (SearchKey searchKey : GifSearchDb.getInstance().loadAll()) {
                            if (searchKey.isValid()) {
                                GifSearchViewModel.this.searchKeyMap.put(searchKey.text, searchKey.uid);
                            }
                        }
                    } else {
                        // Only valid keys are mapped and saved. saveAll receives the filtered
                        // list, and the response checksum is stored after it.
                        List<GifSearchVocab> list2 = gifSearchResponse.vocabs;
                        for (GifSearchVocab gifSearchVocab : list2) {
                            SearchKey searchKey2 = new SearchKey(gifSearchVocab.keyword, gifSearchVocab.id);
                            if (searchKey2.isValid()) {
                                arrayList.add(searchKey2);
                                GifSearchViewModel.this.searchKeyMap.put(searchKey2.text, searchKey2.uid);
                            }
                        }
                        GifSearchDb.getInstance().saveAll(arrayList);
                        ConversationSettingsManager.getInstance().setGifSearchKeyChecksum(gifSearchResponse.checksum);
                    }
                    // An empty vocab list still advances the time if status_code is 0 and the
                    // checksum is non-empty, after the database fallback above has run.
                    if (gifSearchResponse.status_code == 0 && gifSearchResponse != null) {
                        if ((gifSearchResponse != null ? gifSearchResponse.checksum : null) != null && gifSearchResponse.checksum.length() > 0) {
                            ConversationSettingsManager.getInstance().setGifSearchKeyUpdateTime(System.currentTimeMillis());
                        }
                    }
                }
            }, SearchKeyErrorConsumer.INSTANCE);
        } else {
            // Within the interval, the valid keys in GifSearchDb are copied into searchKeyMap on a
            // bolts background thread, and invalid ones are skipped.
            Task.callInBackground(new Callable<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit call() {
                    fillSearchKeyMap();
                    return Unit.INSTANCE;
                }

                public final void fillSearchKeyMap() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13215).isSupported) {
                        return;
                    }
                    for (SearchKey searchKey : GifSearchDb.getInstance().loadAll()) {
                        if (searchKey.isValid()) {
                            GifSearchViewModel.this.searchKeyMap.put(searchKey.text, searchKey.uid);
                        }
                    }
                }
            });
        }
    }
}
