/*
 * Tracks live-room state for chat list items: it walks the adapter positions visible in a
 * RecyclerView one at a time, queries LiveProxy for each item's room, caches each answer under the
 * item's id string, and tells tracked items with that id to refresh. Scans run 800 ms after
 * construction, whenever scrolling stops, and after refresh(); a scan only queues work when the
 * visible range has changed. Queries are serialized, because each success, error or missing
 * service calls processNextQueued for the next position. EventBus room status events also update
 * the cache, and ON_DESTROY unregisters and clears all state.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ImRoomStatusEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.TaskUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.IMService;
import com.ss.android.ugc.aweme.im.service.LiveProxy;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChatRoomLiveStateManager implements LifecycleObserver {

    /**
     * Adapter positions still to check, in scan order; drained by processNextQueued.
     */
    public final Lazy positionQueue;

    /**
     * Holds each queryLiveRoom subscription so onDestroy can dispose them all at once.
     */
    public final Lazy disposables;

    /**
     * Maps an id string to the latest room struct; written by query results and status events, and
     * handed to each newly tracked item.
     */
    public final Lazy liveRoomCache;

    /**
     * Items that receive refresh calls; trackItem keeps this list free of duplicates.
     */
    public final Lazy trackedItems;

    /**
     * Set passed along with the cache to each newly tracked item.
     */
    public final Lazy pendingUids;

    public final RecyclerView recyclerView;
    /**
     * True from startProcessing until processNextQueued finds the queue empty, so only one query
     * chain runs at a time.
     */
    public boolean isProcessing;
    /**
     * Last scanned range; both bounds start at -1, so the first scan that finds a visible item
     * always differs and queues work.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Posts the scan through TaskUtils rather than running it inline.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15154).isSupported) {
            return;
        }
        TaskUtils.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15149).isSupported) {
                    return;
                }
                ChatRoomLiveStateManager.refreshVisible(ChatRoomLiveStateManager.this);
            }
        });
    }

    /**
     * On success, the result is cached under the original string, matching items are refreshed and
     * the chain moves on; on error, the chain just moves on.
     */
    private final void fetchLiveRoom(final String str, String source) {
        if (PatchProxy.proxy(new Object[]{str, source}, this, changeQuickRedirect, false, 15155).isSupported) {
            return;
        }
        Ref.LongRef parsedId = new Ref.LongRef();
        parsedId.element = 0L;
        try {
            parsedId.element = Long.parseLong(str);
        } catch (Exception ignored) {
            // A non-numeric id is queried as 0
        }
        IMService imService = ImSdkCore.getInstance().getProxy();
        if (imService == null) {
            // Advancing here keeps the chain from stalling with isProcessing stuck at true.
            processNextQueued();
            return;
        }
        LiveProxy liveProxy = imService.getLiveProxy();
        if (liveProxy == null) {
            processNextQueued();
            return;
        }
        // Adding the subscription lets onDestroy dispose a query that has not answered yet.
        getDisposables().add(liveProxy.queryLiveRoom(parsedId.element, source).subscribe(new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onLiveRoom((NewLiveRoomStruct) obj);
            }

            public final void onLiveRoom(NewLiveRoomStruct newLiveRoomStruct) {
                if (PatchProxy.proxy(new Object[]{newLiveRoomStruct}, this, changeQuickRedirect, false, 15142).isSupported) {
                    return;
                }
                ChatRoomLiveStateManager.access$getCacheOf(ChatRoomLiveStateManager.this).put(str, newLiveRoomStruct);
                ChatRoomLiveStateManager.access$notifyUid(ChatRoomLiveStateManager.this, str);
                ChatRoomLiveStateManager.processNext(ChatRoomLiveStateManager.this);
            }
        }, new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onError((Throwable) obj);
            }

            public final void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 15143).isSupported) {
                    return;
                }
                ChatRoomLiveStateManager.processNext(ChatRoomLiveStateManager.this);
            }
        }));
    }

    /**
     * Runs only while a ChatRoomActivity is on top and the list uses a LinearLayoutManager. Moving
     * from range 0..2 to 3..6 clears the queue, adds 3, 4, 5 and 6, and starts processing; seeing
     * 3..6 again queues nothing.
     */
    private final void enqueueVisibleItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15150).isSupported) {
            return;
        }
        if (!(ActivityStack.getTopActivity() instanceof ChatRoomActivity)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && (layoutManager instanceof LinearLayoutManager)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            // A first position of -1 means no item is visible, so nothing is queued.
            if (findFirstVisibleItemPosition >= 0) {

                if (findFirstVisibleItemPosition != firstVisiblePosition || findLastVisibleItemPosition != lastVisiblePosition) {
                    firstVisiblePosition = findFirstVisibleItemPosition;
                    lastVisiblePosition = findLastVisibleItemPosition;
                    // Positions left over from the old range are dropped; a chain that is already
                    // running simply continues with the new ones.
                    getPositionQueue().clear();

                    if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                        while (true) {
                            getPositionQueue().add(findFirstVisibleItemPosition);
                            findFirstVisibleItemPosition++;
                            if (findFirstVisibleItemPosition > findLastVisibleItemPosition) {

                                break;
                            }
                        }
                    }
                    // If a chain is already running, this returns at once, and that chain drains
                    // the refilled queue.
                    startProcessing();
                }
            }
        }
    }

    private final void startProcessing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15156).isSupported) {
            return;
        }
        if (isProcessing) {

            return;
        }
        isProcessing = true;
        processNextQueued();
    }

    /**
     * Pops one position per call. A fetch ends this call, and its callback resumes the chain; any
     * other outcome recurses at once, so a run of positions without a fetch is handled in a single
     * call stack.
     */
    private final void processNextQueued() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15166).isSupported) {
            return;
        }
        if (getPositionQueue().isEmpty()) {
            // Clearing the flag here lets the next changed scan start a new chain.
            isProcessing = false;
            return;
        }
        Integer poll = getPositionQueue().poll();
        // A position that is no longer laid out yields null, which fails the instanceof check and
        // is skipped.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(poll.intValue());
        if (viewHolder instanceof LiveRoomCallback) {
            LiveRoomCallback liveRoomCallback = (LiveRoomCallback) viewHolder;
            String roomId = liveRoomCallback.getRoomId();
            String sourceTitle = liveRoomCallback.getSourceTitle();
            // Skipped only when the state is already cached and the item reports it as loading
            if (roomId != null && roomId.length() > 0
                    && (!getLiveRoomCache().containsKey(roomId) || !liveRoomCallback.isLoading())) {
                fetchLiveRoom(roomId, sourceTitle);
                return;
            }
        }
        processNextQueued();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15163).isSupported) {
            return;
        }
        // Unregistering first stops status events from writing into the cache being cleared;
        // clearing disposables disposes pending queries so their callbacks do not run later.
        EventBusUtils.unregisterIfRegistered(this);
        getPositionQueue().clear();
        getTrackedItems().clear();
        getLiveRoomCache().clear();
        getDisposables().clear();
    }

    /**
     * Runs on the main thread; the event's uid replaces any cached room for that key, and items
     * whose getRoomId equals it are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveStatusEvent(ImRoomStatusEvent imRoomStatusEvent) {
        if (PatchProxy.proxy(new Object[]{imRoomStatusEvent}, this, changeQuickRedirect, false, 15168).isSupported) {
            return;
        }
        getLiveRoomCache().put(imRoomStatusEvent.uid, imRoomStatusEvent.room);
        notifyItemsByUid(imRoomStatusEvent.uid);
    }

    private final void notifyItemsByUid(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 15158).isSupported) {
            return;
        }
        // TextUtils.equals treats two null strings as equal, so a null uid matches items with a
        // null id.
        for (LiveRoomCallback liveRoomCallback : getTrackedItems()) {
            if (TextUtils.equals(str, liveRoomCallback.getRoomId()) && liveRoomCallback != null) {
                liveRoomCallback.refresh();
            }
        }
    }

    public final void trackItem(LiveRoomCallback liveRoomCallback) {
        if (PatchProxy.proxy(new Object[]{liveRoomCallback}, this, changeQuickRedirect, false, 15164).isSupported) {
            return;
        }
        // New items get the current cache and pending set before being added; an item already in
        // the list, by equals, is ignored.
        List<LiveRoomCallback> list = getTrackedItems();
        boolean contains = list.contains(liveRoomCallback);
        if (!contains) {
            liveRoomCallback.updateLiveRooms(getLiveRoomCache(), getPendingUids());
            getTrackedItems().add(liveRoomCallback);
        }
    }

    /**
     * Static bridges that let the anonymous runnables, listener and consumers reach the private
     * methods.
     */
    public static final void refreshVisible(ChatRoomLiveStateManager chatRoomLiveStateManager) {
        if (PatchProxy.proxy(new Object[]{chatRoomLiveStateManager}, null, changeQuickRedirect, true, 15165).isSupported) {
            return;
        }
        chatRoomLiveStateManager.enqueueVisibleItems();
    }

    public static final void access$notifyUid(ChatRoomLiveStateManager chatRoomLiveStateManager, String str) {
        if (PatchProxy.proxy(new Object[]{chatRoomLiveStateManager, str}, null, changeQuickRedirect, true, 15153).isSupported) {
            return;
        }
        chatRoomLiveStateManager.notifyItemsByUid(str);
    }

    public static final HashMap access$getCacheOf(ChatRoomLiveStateManager chatRoomLiveStateManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chatRoomLiveStateManager}, null, changeQuickRedirect, true, 15157);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        return chatRoomLiveStateManager.getLiveRoomCache();
    }

    public static final void processNext(ChatRoomLiveStateManager chatRoomLiveStateManager) {
        if (PatchProxy.proxy(new Object[]{chatRoomLiveStateManager}, null, changeQuickRedirect, true, 15160).isSupported) {
            return;
        }
        chatRoomLiveStateManager.processNextQueued();
    }

    /**
     * These getters create each collection on first access through its lazy factory.
     */
    private final Queue<Integer> getPositionQueue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15159);
        if (proxy.isSupported) {
            return (Queue<Integer>) proxy.result;
        }
        return (Queue<Integer>) positionQueue.getValue();
    }

    private final io.reactivex.disposables.CompositeDisposable getDisposables() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15152);
        if (proxy.isSupported) {
            return (io.reactivex.disposables.CompositeDisposable) proxy.result;
        }
        return (io.reactivex.disposables.CompositeDisposable) disposables.getValue();
    }

    private final HashMap<String, NewLiveRoomStruct> getLiveRoomCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15162);
        if (proxy.isSupported) {
            return (HashMap<String, NewLiveRoomStruct>) proxy.result;
        }
        return (HashMap<String, NewLiveRoomStruct>) liveRoomCache.getValue();
    }

    private final List<LiveRoomCallback> getTrackedItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15167);
        if (proxy.isSupported) {
            return (List<LiveRoomCallback>) proxy.result;
        }
        return (List<LiveRoomCallback>) trackedItems.getValue();
    }

    private final Set<Long> getPendingUids() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15161);
        if (proxy.isSupported) {
            return (Set<Long>) proxy.result;
        }
        return (Set<Long>) pendingUids.getValue();
    }

    /**
     * Registers for EventBus and lifecycle callbacks, listens for scrolling to stop, and schedules
     * a first scan after 800 ms.
     */
    public ChatRoomLiveStateManager(RecyclerView recyclerView, LifecycleOwner lifecycleOwner) {
        this.recyclerView = recyclerView;
        this.firstVisiblePosition = -1;
        this.lastVisiblePosition = -1;
        this.positionQueue = LazyKt.lazy(PositionQueueFactory.INSTANCE);
        this.disposables = LazyKt.lazy(DisposableFactory.INSTANCE);
        this.liveRoomCache = LazyKt.lazy(LiveRoomMapFactory.INSTANCE);
        this.trackedItems = LazyKt.lazy(ItemListFactory.INSTANCE);
        this.pendingUids = LazyKt.lazy(LongSetFactory.INSTANCE);
        EventBusUtils.registerSafely(this);
        lifecycleOwner.getLifecycle().addObserver(this);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView2, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 15140).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView2, newState);
                // Re-check visible items once scrolling has stopped
                if (newState == 0) {

                    // State 0 is RecyclerView's idle state.
                    ChatRoomLiveStateManager.refreshVisible(ChatRoomLiveStateManager.this);
                    return;
                }
            }
        });
        // The first scan is delayed 800 ms and goes through the same path as scroll-stop scans.
        TaskUtils.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15141).isSupported) {
                    return;
                }
                ChatRoomLiveStateManager.refreshVisible(ChatRoomLiveStateManager.this);
            }
        }, 800L);
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
