/*
 * A RecyclerView adapter for a red-packet detail list. Its item list mixes RedPacketDetail
 * entries, shown with a header holder, and RedPacketReceivedUser entries, shown with row holders,
 * followed by one load-more footer. setData replaces the list and appendData accepts a longer
 * replacement list and notifies only the added range. While hasMore is true and the list uses a
 * LinearLayoutManager, attaching a view near the end calls the LoadMoreListener, which is expected
 * to answer through appendData. The RecyclerView reference is stored on attach and cleared on
 * detach.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.detail.RedPacketDetailHeaderViewHolder;
import com.ss.android.ugc.aweme.im.sdk.redpacket.detail.RedPacketDetailViewHolder;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetail;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketReceivedUser;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * The item list is created empty on the first getItems() call and then reused; setData and
     * appendData change its contents and never replace it.
     */
    public final Lazy itemsLazy = LazyKt.lazy(EmptyListInitializer.INSTANCE);
    /**
     * Called from onViewAttachedToWindow; while it is null no load-more request goes out.
     */
    public LoadMoreListener loadMoreListener;
    /**
     * Held only while attached so the layout manager can be read; once it is null, the load-more
     * check finds no layout manager and does nothing.
     */
    public RecyclerView recyclerView;
    /**
     * Updated only when setData or appendData accept a list; while false the load-more check
     * returns early.
     */
    public boolean hasMore;
    /**
     * Passed to the holder creators only when a holder is created, so a later change does not
     * reach holders that already exist.
     */
    public String sessionId;

    @Metadata
    public interface LoadMoreListener {
        void onLoadMore();
    }

    @Metadata
    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public static final LoadMoreViewHolderFactory Factory = new LoadMoreViewHolderFactory((DefaultConstructorMarker) null);

        @Metadata
        public static final class LoadMoreViewHolderFactory {
            public static ChangeQuickRedirect changeQuickRedirect;

            public LoadMoreViewHolderFactory() {
            }

            public LoadMoreViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final LoadMoreViewHolder createViewHolder(ViewGroup viewGroup) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false,
                        25379);
                if (proxy.isSupported) {
                    return (LoadMoreViewHolder) proxy.result;
                }
                // attachToRoot is false because RecyclerView adds the item view to its parent
                // itself.
                View inflate = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.im_red_packet_detail_load_more, viewGroup, false);
                return new LoadMoreViewHolder(inflate);
            }
        }

        public LoadMoreViewHolder(View view) {
            super(view);
        }
    }

    /**
     * With 3 items the count is 4, and position 3 is the footer; an empty list still shows the
     * footer alone.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25397);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // One extra row for the load-more footer
        return getItems().size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 25391).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        // Stored after the super call so onViewAttachedToWindow can reach the layout manager.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 25392).isSupported) {
            return;
        }
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public final void setLoadMoreListener(LoadMoreListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 25395).isSupported) {
            return;
        }
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false,
                25393);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // View types are 0 for a RedPacketDetail, 2 for any other item and 1 for the footer
        // position; with 3 items, position 3 gives 1.
        if (position != getItems().size()) {
            return getItems().get(position) instanceof RedPacketDetail ? 0 : 2;
        }
        return 1;
    }

    public final void setSessionId(String sessionId) {
        if (PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 25398).isSupported) {
            return;
        }
        this.sessionId = sessionId;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 25390).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Runs for every attached holder, but with no more pages there is nothing to request.
        if (!this.hasMore) {
            return;
        }
        RecyclerView currentRecyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = null;
        if (currentRecyclerView != null) {
            layoutManager = currentRecyclerView.getLayoutManager();
        }
        // Any other layout manager, or none, becomes null here and skips the load-more request.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager)
                ? null
                : layoutManager);
        // Ask for more items once the list is scrolled near its end
        if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() >= getItems().size() - 4) {
            // For example, with 10 items a last visible position of 6 or more gets here; because
            // this runs on each view attach, the listener can be called several times before new
            // data arrives.
            LoadMoreListener listener = this.loadMoreListener;
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25387)
                .isSupported) {
            return;
        }
        // Footer holders match neither branch, so nothing is bound for the footer row.
        if (holder instanceof RedPacketDetailHeaderViewHolder) {
            RedPacketDetailHeaderViewHolder redPacketDetailHeaderViewHolder = (RedPacketDetailHeaderViewHolder) holder;
            Object item = getItems().get(position);
            if (item != null) {
                redPacketDetailHeaderViewHolder.setViewData((RedPacketDetail) item);
            } else {
                // A null item throws; an item of the other type fails the cast with
                // ClassCastException.
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        } else if (holder instanceof RedPacketDetailViewHolder) {
            RedPacketDetailViewHolder redPacketDetailViewHolder = (RedPacketDetailViewHolder) holder;
            Object item = getItems().get(position);
            if (item != null) {
                redPacketDetailViewHolder.bind((RedPacketReceivedUser) item);
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect,
                false, 25394);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Mirrors getItemViewType: 0 gives the header holder, 1 the footer and any other type the
        // row holder.
        if (viewType == 0) {
            RedPacketDetailHeaderViewHolder.Companion companion = RedPacketDetailHeaderViewHolder.Companion;
            String headerSessionId = this.sessionId;
            return companion.create(viewGroup, headerSessionId);
        } else if (viewType != 1) {
            RedPacketDetailViewHolder.Creator creator = RedPacketDetailViewHolder.CREATOR;
            String itemSessionId = this.sessionId;
            return creator.create(viewGroup, itemSessionId);
        } else {
            return LoadMoreViewHolder.Factory.createViewHolder(viewGroup);
        }
    }

    /**
     * Holds no members; it exists only as the static Companion field.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final List<Object> getItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25396);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Lazy initialises the list once and returns the same instance on every later call.
        return (List) this.itemsLazy.getValue();
    }

    public final void setData(List<Object> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false,
                25399).isSupported) {
            return;
        }
        // A null list is ignored: the items and hasMore stay as they were and no notification is
        // sent.
        if (list != null) {
            getItems().clear();
            getItems().addAll(list);
            this.hasMore = hasMore;
            // The full refresh also redraws the footer.
            notifyDataSetChanged();
        }
    }

    public final void appendData(List<Object> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false,
                25389).isSupported) {
            return;
        }
        // The new list replaces the old one and must only grow it
        if (list != null && (!list.isEmpty()) && list.size() > getItems().size()) {
            // Example: with 5 items and a new list of 8, the list is replaced and 3 rows are
            // reported inserted starting at position 5.
            int size = getItems().size();
            getItems().clear();
            getItems().addAll(list);
            this.hasMore = hasMore;
            notifyItemRangeInserted(size, list.size() - size);
            // The footer is at getItemCount() - 1, which is position 8 in that example, and is
            // reported changed.
            notifyItemChanged(getItemCount() - 1);
            return;
        }
        // Reached for a null, empty or not longer list; the items and hasMore stay unchanged and
        // both sizes are logged, with null for a null list.
        RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
        redPacketLogger.logError("RedPacketDetailAdapter", "setDataAfterLoadMore invalid: " + getItems().size() + ", " + (list != null ? Integer.valueOf(list.size()) : null));
    }
}
