/*
 * Keeps a list of FeedItem entries for a RecyclerView and adds an optional foot item at its end
 * that can ask for more entries. Every list change goes through updateItems2, which stores the
 * entries without the foot in items2, appends footItem when footerEnabled is set, and passes the
 * result to the base updateItems. The showFootLoading methods and setFootEnabled put in a new foot
 * item, appendItems adds entries, and showErrorItem replaces all entries with a single retry item.
 * A foot's listener calls back through a function reference bound to this adapter, reaching
 * onLoadMore and then loadMoreListener, while a data observer keeps lastItemCount equal to
 * getItemCount.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter.VerticalMusicErrorViewItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.BaseListAdapter;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.AllFeedFootViewItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AllFeedAdapter extends FeedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Holds BaseListAdapter's simple name, not this class's.
     */
    public static final String TAG = BaseListAdapter.class.getSimpleName();
    /**
     * Foot entry appended after the feed entries; set in the constructor, so it is never null, and
     * replaced by each passing showFootLoading call and by setFootEnabled(true).
     */
    public AllFeedFootViewItem footItem;
    /**
     * When false, updateItems2 appends no foot and the showFootLoading methods change nothing.
     */
    public boolean footerEnabled;
    /**
     * Run by onLoadMore; while it is null a load-more request does nothing. This class never
     * assigns it.
     */
    public Function0<Unit> loadMoreListener;
    /**
     * Refreshed by the data observer registered in the constructor after each change event.
     */
    public int lastItemCount;
    /**
     * Run by the retry callback of the error item built in showErrorItem.
     */
    public final Function0<Unit> retryAction;
    /**
     * The feed entries without the foot; getItemCount reports 0 while this list is empty.
     */
    public final List<FeedItem> items2 = new ArrayList<>();

    /**
     * Target of every foot listener, reached through invokeLoadMore; forwards to loadMoreListener
     * if one is set.
     */
    private final void onLoadMore() {
        // When PatchProxy reports isSupported the call is handled there and the body is skipped;
        // the other methods that start this way follow the same rule.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60286).isSupported) {
            return;
        }
        Function0<Unit> function0 = this.loadMoreListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Puts in a foot in state 1 and republishes items2 with it, but only when the inherited items
     * are non-empty and the foot is enabled; otherwise footItem is left as it was.
     */
    public final void showFootLoadingCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60283).isSupported) {
            return;
        }
        Collection currentItems = this.items;
        if (currentItems != null && !currentItems.isEmpty() && this.footerEnabled) {
            // Function reference to onLoadMore
            final class CenterLoadMoreListener extends FunctionReferenceImpl implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Calls loadMore, which hands the bound receiver to invokeLoadMore and so reaches
                 * this adapter's onLoadMore.
                 */
                @Override
                public Unit invoke() {
                    loadMore();
                    return Unit.INSTANCE;
                }

                public final void loadMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60273).isSupported) {
                        return;
                    }
                    invokeLoadMore((AllFeedAdapter) receiver);
                }

                public CenterLoadMoreListener(AllFeedAdapter adapter) {
                    // The adapter passed here becomes the receiver that loadMore casts back to
                    // AllFeedAdapter; arity 0 matches Function0.
                    super(0, adapter, AllFeedAdapter.class, "onLoadMore", "onLoadMore()V", 0);
                }
            }
            CenterLoadMoreListener listener = new CenterLoadMoreListener(this);
            this.footItem = new AllFeedFootViewItem(1, listener);
            // Passing items2 itself is allowed because updateItems2 copies it before clearing it.
            updateItems2(this.items2, UpdateMode.PartUpdate);
        }
    }

    /**
     * Drops every feed entry and shows a single error item; the foot is still appended after it
     * when enabled.
     */
    public final void showErrorItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60277).isSupported) {
            return;
        }
        this.items2.clear();
        List<FeedItem> list = this.items2;
        // A plain lambda over the enclosing adapter rather than a function reference; its retry
        // runs retryAction directly.
        final class ErrorRetry extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke() {
                retry();
                return Unit.INSTANCE;
            }

            public final void retry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60272).isSupported) {
                    return;
                }
                AllFeedAdapter.this.retryAction.invoke();
            }

            public ErrorRetry() {
                super(0);
            }
        }
        ErrorRetry errorRetry = new ErrorRetry();
        list.add(new VerticalMusicErrorViewItem(errorRetry));
        updateItems2(this.items2, UpdateMode.PartUpdate);
    }

    /**
     * Same guard as showFootLoadingCenter, but the new foot has state -1, the state setFootEnabled
     * and the constructor also use.
     */
    public final void showFootLoadingEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60281).isSupported) {
            return;
        }
        Collection currentItems = this.items;
        if (currentItems != null && !currentItems.isEmpty() && this.footerEnabled) {
            // Function reference to onLoadMore
            final class EndLoadMoreListener extends FunctionReferenceImpl implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    loadMore();
                    return Unit.INSTANCE;
                }

                public final void loadMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60271).isSupported) {
                        return;
                    }
                    invokeLoadMore((AllFeedAdapter) receiver);
                }

                public EndLoadMoreListener(AllFeedAdapter adapter) {
                    super(0, adapter, AllFeedAdapter.class, "onLoadMore", "onLoadMore()V", 0);
                }
            }
            EndLoadMoreListener listener = new EndLoadMoreListener(this);
            this.footItem = new AllFeedFootViewItem(-1, listener);
            updateItems2(this.items2, UpdateMode.PartUpdate);
        }
    }

    /**
     * Adds to the end of items2 and republishes, so the foot stays last: 3 entries plus 2 gives 5
     * entries, then the foot when enabled.
     */
    public final void appendItems(List<? extends FeedItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 60279).isSupported) {
            return;
        }
        this.items2.addAll(list);
        updateItems2(this.items2, UpdateMode.PartUpdate);
    }

    /**
     * Only sets the flag and, when enabling, a fresh foot in state -1; nothing is republished, so
     * the change shows on the next pass through updateItems2. Disabling keeps the old footItem but
     * stops it being appended.
     */
    public final void setFootEnabled(boolean z) {
        // The boolean reaches PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60278).isSupported) {
            return;
        }
        this.footerEnabled = z;
        if (this.footerEnabled) {
            // Function reference to onLoadMore
            final class EnabledLoadMoreListener extends FunctionReferenceImpl implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    loadMore();
                    return Unit.INSTANCE;
                }

                public final void loadMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60270).isSupported) {
                        return;
                    }
                    invokeLoadMore((AllFeedAdapter) receiver);
                }

                public EnabledLoadMoreListener(AllFeedAdapter adapter) {
                    super(0, adapter, AllFeedAdapter.class, "onLoadMore", "onLoadMore()V", 0);
                }
            }
            EnabledLoadMoreListener listener = new EnabledLoadMoreListener(this);
            this.footItem = new AllFeedFootViewItem(-1, listener);
        }
    }

    /**
     * Returns 0 while items2 is empty, even if a foot was handed to the base list, so a foot alone
     * is never counted; otherwise defers to the base class.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60282);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Collection collection = this.items2;
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        return super.getItemCount();
    }

    // Stores the items without the foot, then hands them on with the foot appended when enabled.
    private final void updateItems2(List<? extends FeedItem> list, UpdateMode updateMode) {
        if (PatchProxy.proxy(new Object[]{list, updateMode}, this, changeQuickRedirect, false, 60276).isSupported) {
            return;
        }
        // Copy first: callers pass items2 itself, so clearing items2 before copying would empty
        // the list being copied.
        List arrayList = new ArrayList();
        // A null list clears items2 and leaves at most the foot.
        if (list != null) {
            arrayList.addAll(list);
        }
        this.items2.clear();
        this.items2.addAll(arrayList);
        // The foot goes only into the copy handed to the base, never into items2, so repeated
        // updates do not stack feet.
        if (this.footerEnabled) {
            arrayList.add(this.footItem);
        }
        super.updateItems(arrayList, updateMode);
    }

    /**
     * Routes outside updates through updateItems2 so items2 stays in step and the foot stays last;
     * the caller's updateMode is passed on unchanged.
     */
    @Override
    public void updateItems(List<? extends FeedItem> list, UpdateMode updateMode) {
        if (PatchProxy.proxy(new Object[]{list, updateMode}, this, changeQuickRedirect, false, 60285).isSupported) {
            return;
        }
        updateItems2(list, updateMode);
    }

    /**
     * Same guard as showFootLoadingCenter, with a foot in state 0.
     */
    public final void showFootLoadingStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60280).isSupported) {
            return;
        }
        Collection currentItems = this.items;
        if (currentItems != null && !currentItems.isEmpty() && this.footerEnabled) {
            // Function reference to onLoadMore
            final class StartLoadMoreListener extends FunctionReferenceImpl implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    loadMore();
                    return Unit.INSTANCE;
                }

                public final void loadMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60274).isSupported) {
                        return;
                    }
                    invokeLoadMore((AllFeedAdapter) receiver);
                }

                public StartLoadMoreListener(AllFeedAdapter adapter) {
                    super(0, adapter, AllFeedAdapter.class, "onLoadMore", "onLoadMore()V", 0);
                }
            }
            StartLoadMoreListener listener = new StartLoadMoreListener(this);
            this.footItem = new AllFeedFootViewItem(0, listener);
            updateItems2(this.items2, UpdateMode.PartUpdate);
        }
    }

    /**
     * Holds no members; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A starting foot in state -1 exists before any foot is enabled, and the observer is
     * registered here so every later change refreshes lastItemCount.
     */
    public AllFeedAdapter(Function0<Unit> function0) {
        // Base constructor with its default item list
        super(null, 1, null);
        this.retryAction = function0;
        // Function reference to onLoadMore
        final class InitialLoadMoreListener extends FunctionReferenceImpl implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke() {
                loadMore();
                return Unit.INSTANCE;
            }

            public final void loadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60269).isSupported) {
                    return;
                }
                invokeLoadMore((AllFeedAdapter) receiver);
            }

            public InitialLoadMoreListener(AllFeedAdapter adapter) {
                super(0, adapter, AllFeedAdapter.class, "onLoadMore", "onLoadMore()V", 0);
            }
        }
        InitialLoadMoreListener listener = new InitialLoadMoreListener(this);
        this.footItem = new AllFeedFootViewItem(-1, listener);
        // Each callback ignores its range arguments and stores the whole getItemCount(), which is
        // 0 while items2 is empty.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemRangeInserted(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 60267).isSupported) {
                    return;
                }
                AllFeedAdapter allFeedAdapter = AllFeedAdapter.this;
                allFeedAdapter.lastItemCount = allFeedAdapter.getItemCount();
            }

            @Override
            public void onChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60263).isSupported) {
                    return;
                }
                AllFeedAdapter allFeedAdapter = AllFeedAdapter.this;
                allFeedAdapter.lastItemCount = allFeedAdapter.getItemCount();
            }

            @Override
            public void onItemRangeRemoved(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 60264).isSupported) {
                    return;
                }
                AllFeedAdapter allFeedAdapter = AllFeedAdapter.this;
                allFeedAdapter.lastItemCount = allFeedAdapter.getItemCount();
            }

            @Override
            public void onItemRangeMoved(int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, 60265).isSupported) {
                    return;
                }
                AllFeedAdapter allFeedAdapter = AllFeedAdapter.this;
                allFeedAdapter.lastItemCount = allFeedAdapter.getItemCount();
            }

            @Override
            public void onItemRangeChanged(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 60266).isSupported) {
                    return;
                }
                AllFeedAdapter allFeedAdapter = AllFeedAdapter.this;
                allFeedAdapter.lastItemCount = allFeedAdapter.getItemCount();
            }
        });
    }

    /**
     * Static bridge the foot listeners call with their bound receiver; it runs that adapter's
     * onLoadMore, and PatchProxy gets null as the instance because the method is static.
     */
    public static final /* synthetic */ void invokeLoadMore(AllFeedAdapter allFeedAdapter) {
        if (PatchProxy.proxy(new Object[]{allFeedAdapter}, null, changeQuickRedirect, true, 60284).isSupported) {
            return;
        }
        allFeedAdapter.onLoadMore();
    }
}
