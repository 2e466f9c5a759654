/*
 * Backs a load-more RecyclerView of subscription message cards, each identified by the card id in
 * its raw server data. The list in cards grows at the end through appendCards and at the front
 * through prependCards, which adds only the cards ahead of the first id it already holds.
 * removeCard shrinks the list and tells the caller when it becomes empty. Binding hands each card
 * to a SubscriptionViewHolder built with the shared click listener, and reports a card's first
 * display to SubscriptionEventTracker, remembering shown ids in trackedCardIds. Most methods first
 * defer to PatchProxy.proxy and return its result when that result is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.RawCardData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionAdapter extends LoadMoreAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Null until cards arrive; appendCards, prependCards and removeCard each swap in another list
     * rather than editing this one, and prependCards may store the caller's own list when the
     * adapter is empty.
     */
    public List<SubscriptionCard> cards;

    /**
     * Ids already reported as shown; ids are only ever added, so a card removed and later
     * prepended again is not reported a second time.
     */
    public final Set<Long> trackedCardIds;

    public final androidx.fragment.app.FragmentActivity host;

    /**
     * Passed unchanged to every SubscriptionViewHolder that createContentHolder builds.
     */
    public final Function2<SubscriptionCard, Integer, Unit> clickListener;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23339);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        List<SubscriptionCard> list = this.cards;
        // True both before any cards arrive (null) and after the last one is removed (empty list).
        return list == null || list.isEmpty();
    }

    @Override
    public int getContentCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23332);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        List<SubscriptionCard> list = this.cards;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Returns null for a null or empty list instead of throwing on get(0).
     */
    public final SubscriptionCard getFirst() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23336);
        if (proxy.isSupported) {
            return (SubscriptionCard) proxy.result;
        }
        List<SubscriptionCard> current = this.cards;
        if (current == null || current.isEmpty()) {
            return null;
        }
        List<SubscriptionCard> list = this.cards;
        if (list != null) {
            return list.get(0);
        }
        return null;
    }

    public final void appendCards(List<SubscriptionCard> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23337).isSupported) {
            return;
        }
        // A null batch is ignored; an empty one still copies the list and redraws everything. With
        // cards [a, b] and a batch [c] the result is a new list [a, b, c]; ids are not checked for
        // duplicates.
        if (list != null) {
            List<SubscriptionCard> list2 = this.cards;
            if (list2 == null) {
                list2 = CollectionsKt.emptyList();
            }
            List<SubscriptionCard> merged = CollectionsKt.toMutableList((Collection<SubscriptionCard>) list2);
            merged.addAll(list);
            this.cards = merged;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder createFooterHolder(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 23334);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        int color = ContextCompat.getColor(viewGroup.getContext(), R.color.text_primary);
        // Stored in the inherited textColor field before the base footer is built.
        textColor = color;
        RecyclerView.ViewHolder createFooterHolder = super.createFooterHolder(viewGroup);
        AppCompatTextView loadingView = new AppCompatTextView(viewGroup.getContext());
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setTextColor(color);
        loadingView.setTextSize(13.0F);
        loadingView.setText("加载中");
        AppCompatTextView emptyView = new AppCompatTextView(viewGroup.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(color);
        emptyView.setTextSize(13.0F);
        emptyView.setText(R.string.notice_list_no_more);
        // Assumes the base footer's item view is a DmtStatusView, and swaps the no-more text in as
        // its builder's empty view.
        DmtStatusView statusView = (DmtStatusView) createFooterHolder.itemView;
        statusView.setBuilder(statusView.getBuilder().setEmptyView(emptyView));
        return createFooterHolder;
    }

    public final SubscriptionCard findCard(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 23331);
        if (proxy.isSupported) {
            return (SubscriptionCard) proxy.result;
        }
        // Linear scan that returns the first card with the given id, or null when none matches or
        // no list is loaded.
        List<SubscriptionCard> list = this.cards;
        if (list != null) {
            for (SubscriptionCard next : list) {
                if (next.getRawServerData().getCardId() == j) {
                    return next;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public SubscriptionAdapter(androidx.fragment.app.FragmentActivity host, Function2<? super SubscriptionCard, ? super Integer, Unit> clickListener) {
        this.host = host;
        this.clickListener = (Function2<SubscriptionCard, Integer, Unit>) clickListener;
        this.trackedCardIds = new LinkedHashSet<>();
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23338);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Every view type inflates the same layout, because getLayoutRes ignores its argument.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(i), viewGroup, false);
        return new SubscriptionViewHolder(inflate, this.clickListener);
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder viewHolder, int i) {
        long j;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 23329).isSupported) {
            return;
        }
        List<SubscriptionCard> list = this.cards;
        // A missing list or card, or a card without raw data, falls back to id 0 for tracking.
        SubscriptionCard subscriptionCard = list != null ? list.get(i) : null;
        if (subscriptionCard != null) {
            RawCardData rawServerData = subscriptionCard.getRawServerData();
            if (rawServerData != null) {
                j = rawServerData.getCardId();
            } else {
                j = 0L;
            }
        } else {
            j = 0L;
        }
        // Each card is reported only the first time it is bound.
        if (!this.trackedCardIds.contains(Long.valueOf(j))) {
            SubscriptionEventTracker.instance.reportCardShow(subscriptionCard);
        }
        // Adding an id that is already present leaves the set unchanged, so rebinding a card when
        // it scrolls back into view triggers no second report.
        this.trackedCardIds.add(Long.valueOf(j));
        // A holder of any other type is skipped without binding.
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) (!(viewHolder instanceof SubscriptionViewHolder) ? null : viewHolder);
        if (subscriptionViewHolder != null) {
            subscriptionViewHolder.bind(subscriptionCard, i);
        }
    }

    public final boolean removeCard(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 23335);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // remaining stays null when no list is loaded, so cards remains null and the method
        // returns false.
        List<SubscriptionCard> remaining = null;
        Integer removedIndex = null;
        List<SubscriptionCard> list = this.cards;
        if (list != null) {
            Collection<SubscriptionCard> arrayList = new ArrayList<>();
            int i = 0;
            for (SubscriptionCard next : list) {
                int i2 = i + 1;
                // Guards against the index wrapping negative after Integer.MAX_VALUE elements.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (next.getRawServerData().getCardId() == j) {
                    // With duplicate ids every copy is dropped, but only the last index is kept
                    // for the removal notice.
                    removedIndex = i;
                    if (0 != 0) {
                        arrayList.add(next);
                    }
                } else {
                    arrayList.add(next);
                }
                i = i2;
            }
            remaining = (List<SubscriptionCard>) arrayList;
        }
        this.cards = remaining;
        // Trace: with cards [5, 7], removing 5 gives [7], notifies position 0 and returns false;
        // removing 7 next gives [] and returns true. An unknown id still copies the list but sends
        // no notice.
        if (removedIndex != null) {
            notifyItemRemoved(removedIndex.intValue());
        }
        List<SubscriptionCard> list2 = this.cards;
        return list2 != null && list2.size() == 0;
    }

    public final boolean prependCards(List<SubscriptionCard> list) {
        SubscriptionCard match;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23330);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null or empty batch changes nothing and reports false.
        if (list == null || list.isEmpty()) {
            return false;
        }
        List<SubscriptionCard> list2 = this.cards;
        if (list2 == null || list2.isEmpty()) {
            // With nothing loaded yet, the batch is adopted as is.
            this.cards = list;
        } else {
            int i = 0;
            for (SubscriptionCard card : list) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each incoming card is looked up in the current list by id, with a linear scan
                // per card.
                Iterator<SubscriptionCard> iterator = list2.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    if (card.getRawServerData().getCardId() == match.getRawServerData().getCardId()) {
                        break;
                    }
                }
                // Only the cards in front of the first already known one are new.
                if (match != null) {
                    // A match at index 0 means the batch starts with a card already shown, so
                    // nothing is added and false is returned.
                    if (i == 0) {
                        return false;
                    }
                    // Trace: cards [3, 4] and batch [1, 2, 3] stop at index 2 on card 3, giving
                    // [1, 2, 3, 4] and a change notice for positions 0 and 1.
                    List<SubscriptionCard> merged = CollectionsKt.toMutableList((Collection<SubscriptionCard>) list.subList(0, i));
                    merged.addAll(list2);
                    this.cards = merged;
                    notifyItemRangeChanged(0, i - 0);
                    return true;
                }
                i = i2;
            }
            // No incoming id was known, so the whole batch goes in front: batch [1, 2] with cards
            // [3, 4] gives [1, 2, 3, 4].
            List<SubscriptionCard> merged = CollectionsKt.toMutableList((Collection<SubscriptionCard>) list);
            merged.addAll(list2);
            this.cards = merged;
            notifyItemRangeChanged(0, list.size());
        }
        return true;
    }

    private final int getLayoutRes(int i) {
        return R.layout.im_item_subscription_message;
    }
}
