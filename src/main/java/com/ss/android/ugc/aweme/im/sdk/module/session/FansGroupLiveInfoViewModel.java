/*
 * Keeps one shared, activity-scoped record of fans-group live rooms, plus a LiveData map of room
 * entries that it prunes whenever a room id is recorded. Visibility on the IM tab decides whether
 * the view model is registered with FansGroupLiveInfoHeater. While registered, the heater gets the
 * view model's owner map as its user-info cache and has its requests resumed; otherwise requests
 * are paused. updateImSessions gathers the identities of the shown fold-group sessions and asks
 * GroupManager for an owner map, and the callback replaces the cached owner map when it differs.
 * Recorded room ids are stored through ConversationSettingsManager and reloaded by
 * refreshLiveRoomIds, and every access to liveRoomIds synchronizes on the view model.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.heater.FansGroupLiveInfoHeater;
import com.ss.android.ugc.aweme.im.sdk.module.session.heater.HeaterListener;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldGroupSession;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

@Metadata
public final class FansGroupLiveInfoViewModel extends ViewModel implements HeaterListener {
    /**
     * Every method first passes its arguments to PatchProxy.proxy with this field, and when the
     * result reports isSupported that result is returned, or the method returns at once, instead
     * of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The factory holds no state, and the static get goes through it.
     */
    public static final ViewModelFactory factory = new ViewModelFactory(null);
    /**
     * Created on the first getOwnerMap call, and the same instance is given to the heater as its
     * cache, so the callback's clear and putAll change what the heater reads.
     */
    public final Lazy ownerMap$delegate = LazyKt.lazy(OwnerMapInitializer.INSTANCE);
    /**
     * Created lazily with no value, so the pruning steps do nothing until some map has been
     * posted.
     */
    public final Lazy liveRoomMap$delegate = LazyKt.lazy(LiveMapInitializer.INSTANCE);
    /**
     * True only while the screen is visible and on the IM tab, which lets onVisibleChange act only
     * on a real change.
     */
    public boolean visible;
    /**
     * Insertion-ordered set of recorded room ids, read and written only inside synchronized blocks
     * on this view model.
     */
    public Set<String> liveRoomIds = new LinkedHashSet<>();
    public final Set<String> pendingRoomIds = new LinkedHashSet<>();

    @Metadata
    public static final class ViewModelFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ViewModelFactory() {
        }

        /**
         * Takes an unused marker and delegates to the plain constructor, which is how the static
         * factory field is built.
         */
        public ViewModelFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final FansGroupLiveInfoViewModel create(FragmentActivity activity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 22162);
            // ViewModelProviders returns the same instance for the same activity, so every caller
            // within one activity shares this state.
            return proxy.isSupported ? (FansGroupLiveInfoViewModel) proxy.result : ViewModelProviders.of(activity).get(FansGroupLiveInfoViewModel.class);
        }
    }

    public static final FansGroupLiveInfoViewModel get(FragmentActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 22172);
        return proxy.isSupported ? (FansGroupLiveInfoViewModel) proxy.result : factory.create(activity);
    }

    public final MutableLiveData<Map<String, String>> getLiveRoomMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22167);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : liveRoomMap$delegate.getValue());
    }

    /**
     * Static route that lets the inner callback class reach the private getOwnerMap.
     */
    public static final ConcurrentHashMap ownerMapOf(FansGroupLiveInfoViewModel fansGroupLiveInfoViewModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fansGroupLiveInfoViewModel}, null, changeQuickRedirect, true, 22180);
        return proxy.isSupported ? (ConcurrentHashMap) proxy.result : fansGroupLiveInfoViewModel.getOwnerMap();
    }

    /**
     * Static route that lets the inner callback class call the private registerListeners.
     */
    public static final void registerFor(FansGroupLiveInfoViewModel fansGroupLiveInfoViewModel) {
        if (PatchProxy.proxy(new Object[]{fansGroupLiveInfoViewModel}, null, changeQuickRedirect, true, 22177).isSupported) {
            return;
        }
        fansGroupLiveInfoViewModel.registerListeners();
    }

    // isIMTab defaults to true when bit 2 of the mask is set
    public static void onVisibleChange$default(FansGroupLiveInfoViewModel fansGroupLiveInfoViewModel, boolean z, boolean z2, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{fansGroupLiveInfoViewModel, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 22168).isSupported) {
            return;
        }
        // For example, a mask of 2 or 3 forces isTab to true, while a mask of 0 keeps the passed
        // value.
        if ((i & 2) != 0) {
            z2 = true;
        }
        fansGroupLiveInfoViewModel.onVisibleChange(z, z2);
    }

    /**
     * The cache is set before the listener is added and requests resume, and callers may invoke
     * this more than once while already registered.
     */
    private final void registerListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22181).isSupported) {
            return;
        }
        FansGroupLiveInfoHeater.INSTANCE.setUserInfoCache(getOwnerMap());
        FansGroupLiveInfoHeater.INSTANCE.addListener(this);
        FansGroupLiveInfoHeater.INSTANCE.resumeRequest();
    }

    /**
     * Reverses registration: the listener is removed and the heater's requests are paused.
     */
    private final void unregisterListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22175).isSupported) {
            return;
        }
        FansGroupLiveInfoHeater.INSTANCE.removeListener(this);
        FansGroupLiveInfoHeater.INSTANCE.pauseRequest();
    }

    /**
     * Reloads the stored room ids, prunes the live map, and then registers with the heater whether
     * or not the screen is visible.
     */
    public final void refreshLiveRoomIds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22170).isSupported) {
            return;
        }
        String[] ab = ConversationSettingsManager.getInstance().getLiveRoomIds();
        synchronized (this) {
            // Merges only when more ids are stored than are held in memory: 3 stored against 2 in
            // memory merges, but 2 against 2 skips even if the contents differ.
            if (ab.length > this.liveRoomIds.size()) {
                for (String str : ab) {
                    this.liveRoomIds.add(str);
                }
                Map<String, String> value = getLiveRoomMap().getValue();
                // Entries are removed only from a mutable map, since removal goes through the
                // entry iterator.
                if (value != null && TypeIntrinsics.isMutableMap(value)) {
                    // drop entries whose room id has already been recorded
                    Iterator<Map.Entry<String, String>> it2 = value.entrySet().iterator();
                    while (it2.hasNext()) {
                        if (this.liveRoomIds.contains(it2.next().getValue())) {
                            it2.remove();
                        }
                    }
                    // Posts the same map instance after changing it in place, and the post is
                    // delivered on the main thread.
                    getLiveRoomMap().postValue(value);
                }
            }
        }
        registerListeners();
    }

    public final void addPendingRoomId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 22179).isSupported) {
            return;
        }
        this.pendingRoomIds.add(str);
    }

    /**
     * The set update, the stored copy and the map pruning run on a background thread through a
     * bolts Task, so the call returns at once.
     */
    public final void addLiveRoomId(final String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 22171).isSupported) {
            return;
        }
        Task.callInBackground(new Callable<Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Unit call() {
                recordLiveRoomId();
                return Unit.INSTANCE;
            }

            public final void recordLiveRoomId() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22165).isSupported) {
                    return;
                }
                final Object[] array;
                // The array snapshot is taken under the lock, so the stored write and the map
                // pruning run outside it.
                synchronized (FansGroupLiveInfoViewModel.this) {
                    FansGroupLiveInfoViewModel.this.liveRoomIds.add(str);
                    ImLog.logInfo("FansGroupLiveInfoViewModel", "add the liveRoomId " + FansGroupLiveInfoViewModel.this.liveRoomIds);
                    array = FansGroupLiveInfoViewModel.this.liveRoomIds.toArray(new String[0]);
                }
                ConversationSettingsManager a2 = ConversationSettingsManager.getInstance();
                if (array != null) {
                    // Stores the whole set rather than only the new id, so the stored list always
                    // matches the set in memory.
                    a2.setLiveRoomIds((String[]) array);
                    Map<String, String> value = FansGroupLiveInfoViewModel.this.getLiveRoomMap().getValue();
                    if (value != null && TypeIntrinsics.isMutableMap(value)) {
                        Iterator<Map.Entry<String, String>> it2 = value.entrySet().iterator();
                        while (it2.hasNext()) {
                            // Matches on the entry's value, not its key: every entry whose value
                            // equals the new id is removed.
                            if (Intrinsics.areEqual((Object) it2.next().getValue(), (Object) str)) {
                                it2.remove();
                            }
                        }
                        ImLog.logInfo("FansGroupLiveInfoViewModel", "recordLiveRoomId map size " + value.size());
                        FansGroupLiveInfoViewModel.this.getLiveRoomMap().postValue(value);
                    }
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        });
    }

    /**
     * Registers on the change to (visible and IM tab) and unregisters on the change away from it,
     * so (true,false) after (false,true) does nothing because the result stays false.
     */
    public void onVisibleChange(boolean z, boolean z2) {
        boolean z3 = false;
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22176).isSupported) {
            return;
        }
        ImLog.logInfo("FansGroupLiveInfoViewModel", "VisibleChange value is " + z + " isIMTab " + z2);
        if (z && z2) {
            z3 = true;
        }
        if (this.visible == z3) {
            return;
        }
        this.visible = z3;
        if (z3) {
            registerListeners();
        } else {
            unregisterListeners();
        }
    }

    public final void updateImSessions(List<? extends SessionRequest> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22173).isSupported) {
            return;
        }
        ImLog.logInfo("FansGroupLiveInfoViewModel", "update imSession List");
        // Keeps only FoldGroupSession requests whose isHidden is false, and drops every other
        // session type.
        Collection arrayList = new ArrayList();
        for (Object obj : list) {
            SessionRequest sessionRequest = (SessionRequest) obj;
            if ((sessionRequest instanceof FoldGroupSession) && !((BaseSession) sessionRequest).isHidden) {
                arrayList.add(obj);
            }
        }
        Iterable<SessionRequest> iterable = (List) arrayList;
        // Presized to the filtered list's length, with 10 used only when the size is unknown.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SessionRequest sessionRequest2 : iterable) {
            arrayList2.add(sessionRequest2.getIdentity());
        }
        // The callback may run later, after the owner map has been fetched.
        GroupManager.Companion.getInstance().requestOwnerMap(arrayList2, new OwnerMapUpdateCallback());
    }

    @Metadata
    public final class OwnerMapUpdateCallback extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        OwnerMapUpdateCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object map, Object map2) {
            invoke((Map<String, Pair<String, String>>) map, (Map<String, Pair<String, String>>) map2);
            return Unit.INSTANCE;
        }

        public final void invoke(Map<String, Pair<String, String>> map, Map<String, Pair<String, String>> map2) {
            if (PatchProxy.proxy(new Object[]{map, map2}, this, changeQuickRedirect, false, 22166).isSupported) {
                return;
            }
            // Map equality compares entries, so an identical result leaves the cache untouched and
            // triggers no new request.
            if (!Intrinsics.areEqual(map, FansGroupLiveInfoViewModel.ownerMapOf(FansGroupLiveInfoViewModel.this))) {
                ImLog.logInfo("FansGroupLiveInfoViewModel", "creatorIsOwners size is " + map2.size());
                // Clears and refills the same instance in place rather than swapping it, so the
                // heater's cache reference stays valid.
                FansGroupLiveInfoViewModel.ownerMapOf(FansGroupLiveInfoViewModel.this).clear();
                FansGroupLiveInfoViewModel.ownerMapOf(FansGroupLiveInfoViewModel.this).putAll(map);
                ImLog.logInfo("FansGroupLiveInfoViewModel", "not equal do request now fansGroupOwnerMap.size " + FansGroupLiveInfoViewModel.ownerMapOf(FansGroupLiveInfoViewModel.this).size());
                // Re-registers only while visible, so the heater can run again with the new
                // owners.
                if (FansGroupLiveInfoViewModel.this.visible) {
                    FansGroupLiveInfoViewModel.registerFor(FansGroupLiveInfoViewModel.this);
                    return;
                }
                return;
            }
            ImLog.logInfo("FansGroupLiveInfoViewModel", "equal! do not need request");
        }
    }

    /**
     * Returns the lazily created owner map unless the patch proxy supplies one.
     */
    private final ConcurrentHashMap<String, Pair<String, String>> getOwnerMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22169);
        return (ConcurrentHashMap) (proxy.isSupported ? proxy.result : ownerMap$delegate.getValue());
    }
}
