/*
 * RecyclerView adapter for the online-status relation list. It maps each item class to one of nine
 * view types and holder factories, binds holders fully or refreshes only their status for a lone
 * "status" payload, and forwards row actions as a SessionSender. setItems clears the holders'
 * status caches and starts an Rx job that posts whether any listed friend is active. It then
 * either swaps the list with a full refresh, or computes a DiffUtil result on a computation thread
 * and dispatches it on the main thread. boardShown, highlightedPosition and the placeholder
 * drawable are static, so every instance shares them.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImExperimentFlagB;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFeatureGate2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntSettingFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.OnlineAbTest;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.relations.ContactClickListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemA;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.PromotInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemC;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemD;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemE;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.ChatRoomViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.OnlineBoardViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.OnlineUserViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.RecommendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.RelationBindViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.TopRecommendOnlineUserViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.UserActiveViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.WishViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.LongClickLogger;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class OnlineStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SessionSender {
    /**
     * Holds the static accessors for boardShown, highlightedPosition and the placeholder drawable;
     * the two xrtc error loggers also append it to their log text.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * No adapter method reads this flag; only the Companion accessors touch it.
     */
    public static Boolean boardShown = false;
    /**
     * Row index whose status clearHighlight redraws; -1 means none, and a null set through
     * setHighlightedPosition is handled the same way.
     */
    public static Integer highlightedPosition = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied into BaseRelation.position of every row bound to a TopRecommendOnlineUserViewHolder,
     * in both bind paths, so all those rows get the same value.
     */
    public int groupPosition;
    /**
     * Built once, on the first getValue, by PlaceholderDrawableProvider; Kotlin's default lazy is
     * synchronized, so concurrent first reads still build a single drawable, and a null result is
     * cached like any other.
     */
    public static final Lazy placeholderDrawable = LazyKt.lazy(PlaceholderDrawableProvider.INSTANCE);
    /**
     * Every setItems branch assigns a new ArrayList instead of mutating the current one; the diff
     * callback depends on this, because it detects a newer setItems by reference comparison.
     */
    public List<RelationDiffBase> items = new ArrayList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26642);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    /**
     * Redraws the online status of every row. Both holder caches are replaced first, so the
     * "status" payload rebinds that follow, handled by the three-argument onBindViewHolder, start
     * from empty caches. With no items nothing is notified.
     */
    public final void refreshOnlineStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26643).isSupported) {
            return;
        }
        OnlineUserViewHolder.Companion.setStatusCache(new HashMap<>());
        TopRecommendOnlineUserViewHolder.Companion.setOnlineStatusCache(new HashMap<>());
        if (this.items.size() > 0) {
            notifyItemRangeChanged(0, this.items.size(), "status");
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Reads the shared lazy drawable and builds it on the first call; it may return null,
         * because ContextCompat.getDrawable can.
         */
        public final Drawable getPlaceholderDrawable() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26608);
            if (proxy.isSupported) {
                return (Drawable) proxy.result;
            }
            return (Drawable) OnlineStatusAdapter.placeholderDrawable.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Boolean getBoardShown() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26607);
            return proxy.isSupported ? (Boolean) proxy.result : OnlineStatusAdapter.boardShown;
        }

        public final void setBoardShown(Boolean bool) {
            if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 26609).isSupported) {
                return;
            }
            OnlineStatusAdapter.boardShown = bool;
        }

        public final void setHighlightedPosition(Integer num) {
            if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 26611).isSupported) {
                return;
            }
            OnlineStatusAdapter.highlightedPosition = num;
        }
    }

    /**
     * Redraws the highlighted row with a "status" payload only when its index lies in [0,
     * items.size()), then always resets to -1. Example: highlightedPosition 3 with 2 items skips
     * the notify but still resets, and null also just resets.
     */
    public final void clearHighlight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26641).isSupported) {
            return;
        }
        Integer num = highlightedPosition;
        if (num != null && num.intValue() > -1) {
            Integer num2 = highlightedPosition;
            if (num2 == null) {
                Intrinsics.throwNpe();
            }
            if (num2.intValue() < this.items.size()) {
                Integer num3 = highlightedPosition;
                if (num3 == null) {
                    Intrinsics.throwNpe();
                }
                notifyItemChanged(num3.intValue(), "status");
            }
        }
        highlightedPosition = -1;
    }

    /**
     * Runs DrawableTouchAction through ImTaskExecutor.invokeIfEnabled, touches
     * ContactClickListener.companion and calls OnlineAbTest.isModeEnabled, discarding both
     * results; unless the patch proxy answers, it returns true.
     */
    public final boolean initOnlineBoard() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26636);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ImTaskExecutor.invokeIfEnabled(DrawableTouchAction.INSTANCE);
        ContactClickListener.companion.hashCode();
        OnlineAbTest.INSTANCE.isModeEnabled();
        return true;
    }

    /**
     * Pairs with onViewDetachedFromWindow: RelationBindViewHolder rows are selected while attached
     * and deselected when detached, and other holders are ignored.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 26635).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof RelationBindViewHolder) {
            ((RelationBindViewHolder) viewHolder).select();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 26634).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof RelationBindViewHolder) {
            ((RelationBindViewHolder) viewHolder).deselect();
        }
    }

    /**
     * Returns the BaseRelation items to check for online status. An empty list gives an empty
     * result, and so does a list whose element from CollectionsKt.firstOrNull is a selected BaseRelation. Otherwise the
     * method drops non-BaseRelation items, items where needsAttention() is true, and group
     * conversations. Example: [A, group G, B], with neither A nor B needing attention, gives [A,
     * B].
     */
    private final List<BaseRelation> filterOnlineFriends(List<? extends RelationDiffBase> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26633);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        Object first = kotlin.collections.CollectionsKt.firstOrNull(list);
        if (!(first instanceof BaseRelation)) {
            first = null;
        }
        BaseRelation baseRelation = (BaseRelation) first;
        // The condition reads: the list is empty, or its first item is a selected BaseRelation.
        // Either case yields a new empty list, which HasOnlineFriendPredicate turns into false
        // without any lookup.
        if (!(!list.isEmpty()) || (baseRelation != null && baseRelation.isSelected)) {
            return new ArrayList();
        }
        for (RelationDiffBase relationDiffBase : list) {
            if ((relationDiffBase instanceof BaseRelation) && !((BaseRelation) relationDiffBase).needsAttention() && !((BaseRelation) relationDiffBase).isGroupConversation()) {
                arrayList.add(relationDiffBase);
            }
        }
        return arrayList;
    }

    /**
     * Posts a RoomFlag saying whether any eligible friend is active, but only when both
     * ImFeatureGate2 and ImExperimentFlagB are enabled; otherwise nothing is posted. In both
     * branches the list is emitted and filtered on a computation thread, and they differ only in
     * where HasOnlineFriendPredicate runs and which logger receives errors. The call returns at
     * once.
     */
    private final void calculateOnlineStatus(List<? extends RelationDiffBase> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26640).isSupported) {
            return;
        }
        if (!ImFeatureGate2.INSTANCE.isEnabled()) {
            return;
        }
        if (!ImExperimentFlagB.instance.isEnabled()) {
            return;
        }
        HasOnlineFriendPredicate hasOnlineFriendPredicate = HasOnlineFriendPredicate.INSTANCE;
        if (ImTaskExecutor.isEnabled()) {
            // With ImTaskExecutor enabled, PredicateMapper also runs the predicate on the
            // computation thread, and only the Boolean reaches the main thread for
            // OnlineStatusEventPoster.
            Observable.create(new OnlineListSubscribe(list)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).map(new io.reactivex.functions.Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object apply(Object obj) {
                    return filter((List) obj);
                }

                public final List filter(List list2) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list2}, this, changeQuickRedirect, false, 26613);
                    // filterOnlineFriends is private, so the anonymous function reaches it through
                    // the static accessFilterOnlineFriends.
                    return proxy.isSupported ? (List) proxy.result : OnlineStatusAdapter.accessFilterOnlineFriends(OnlineStatusAdapter.this, list2);
                }
            }).map(new PredicateMapper(hasOnlineFriendPredicate)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OnlineStatusEventPoster.INSTANCE, OnlineStatusErrorLogger.INSTANCE);
        } else {
            // Otherwise the filtered list itself is delivered to the main thread, where
            // PredicateEventPoster runs the predicate and posts the result.
            Observable.create(new FallbackListSubscribe(list)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).map(new io.reactivex.functions.Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object apply(Object obj) {
                    return filter((List) obj);
                }

                public final List filter(List list2) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list2}, this, changeQuickRedirect, false, 26618);
                    return proxy.isSupported ? (List) proxy.result : OnlineStatusAdapter.accessFilterOnlineFriends(OnlineStatusAdapter.this, list2);
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PredicateEventPoster(hasOnlineFriendPredicate), FallbackErrorLogger.INSTANCE);
        }
    }

    /**
     * Checks run in order and the first match wins, so a class that matched several checks would
     * get the earliest number; RelationItemC, for instance, is tested before RelationItemA.
     * Unmatched items give 0, which onCreateViewHolder maps to TopRecommendOnlineUserViewHolder,
     * and every number here must keep its case in that switch.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 26637);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.items.get(i) instanceof InviteItem) {
            return 1;
        }
        if (this.items.get(i) instanceof PrivacyItem) {
            return 2;
        }
        if (this.items.get(i) instanceof SettingsItem) {
            return 3;
        }
        if (this.items.get(i) instanceof PromotInfo) {
            return 4;
        }
        if (this.items.get(i) instanceof RelationItemC) {
            return 8;
        }
        if (this.items.get(i) instanceof RelationItemA) {
            return 6;
        }
        if (this.items.get(i) instanceof RelationItemE) {
            return 7;
        }
        if (this.items.get(i) instanceof RelationItemD) {
            return 5;
        }
        return 0;
    }

    /**
     * Runs DiffUtil.calculateDiff with an ItemDiffCallback over the old and new lists; setItems
     * calls it on a computation thread through accessCalculateDiff.
     */
    private final DiffUtil.DiffResult calculateDiff(List<? extends RelationDiffBase> list, List<? extends RelationDiffBase> list2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, list2}, this, changeQuickRedirect, false, 26632);
        if (proxy.isSupported) {
            return (DiffUtil.DiffResult) proxy.result;
        }
        return DiffUtil.calculateDiff(new ItemDiffCallback(list, list2));
    }

    /**
     * Replaces the rows. Both holder status caches are reset, and the online-status job starts
     * with the new list before any branch runs. When ImIntSettingFlag is off, the current list is
     * empty, or its first row is a selected BaseRelation, the list is copied, given an InviteItem
     * if empty, and fully refreshed. Otherwise a diff from the current list to the new one is
     * computed off the main thread and applied there.
     */
    public final void setItems(final List<RelationDiffBase> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26628).isSupported) {
            return;
        }
        OnlineUserViewHolder.Companion.setStatusCache(new HashMap<>());
        TopRecommendOnlineUserViewHolder.Companion.setOnlineStatusCache(new HashMap<>());
        calculateOnlineStatus(list);
        if (!ImIntSettingFlag.instance.isEnabled()) {
            this.items = new ArrayList(list);
            if (this.items.isEmpty()) {
                this.items.add(new InviteItem());
            }
            notifyDataSetChanged();
            return;
        }
        // This check looks at the list currently shown, not the incoming one, so an empty current
        // list always takes the full-refresh path below.
        Object first = kotlin.collections.CollectionsKt.firstOrNull(this.items);
        if (!(first instanceof BaseRelation)) {
            first = null;
        }
        BaseRelation baseRelation = (BaseRelation) first;
        if ((!this.items.isEmpty()) && (baseRelation == null || !baseRelation.isSelected)) {
            // Captured so the main-thread callback can tell whether items was replaced while the
            // diff was being computed.
            final List<RelationDiffBase> oldItems = this.items;
            Observable.create(new DiffListSubscribe(list)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).map(new io.reactivex.functions.Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object apply(Object obj) {
                    return computeDiff((List) obj);
                }

                public final DiffUtil.DiffResult computeDiff(List list2) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list2}, this, changeQuickRedirect, false, 26624);
                    if (proxy.isSupported) {
                        return (DiffUtil.DiffResult) proxy.result;
                    }
                    OnlineStatusAdapter onlineStatusAdapter = OnlineStatusAdapter.this;
                    // Diffs against the list that was current when setItems was called.
                    return OnlineStatusAdapter.accessCalculateDiff(onlineStatusAdapter, oldItems, list2);
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object obj) {
                    applyDiff((DiffUtil.DiffResult) obj);
                }

                public final void applyDiff(DiffUtil.DiffResult diffResult) {
                    if (PatchProxy.proxy(new Object[]{diffResult}, this, changeQuickRedirect, false, 26625).isSupported) {
                        return;
                    }
                    OnlineStatusAdapter onlineStatusAdapter = OnlineStatusAdapter.this;
                    // If another setItems replaced items in the meantime, the diff no longer
                    // describes the shown list, so the rows are swapped with a full refresh
                    // instead. Example: two quick calls both capture list L; the first result to
                    // arrive assigns a new list, and the second then sees items != L and calls
                    // notifyDataSetChanged.
                    if (onlineStatusAdapter.items != oldItems) {
                        onlineStatusAdapter.items = new ArrayList(list);
                        onlineStatusAdapter.notifyDataSetChanged();
                        return;
                    }
                    // items must hold the new list before dispatchUpdatesTo, since the
                    // notifications it sends make RecyclerView read getItemCount and bind the new
                    // positions. This path adds no InviteItem when the new list is empty.
                    onlineStatusAdapter.items = new ArrayList(list);
                    diffResult.dispatchUpdatesTo(OnlineStatusAdapter.this);
                }
            }, DiffErrorLogger.INSTANCE);
            return;
        }
        this.items = new ArrayList(list);
        if (this.items.isEmpty()) {
            this.items.add(new InviteItem());
        }
        notifyDataSetChanged();
    }

    /**
     * Static bridge that lets the anonymous filter functions in calculateOnlineStatus call the
     * private filterOnlineFriends.
     */
    public static final List accessFilterOnlineFriends(OnlineStatusAdapter adapter, List list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adapter, list}, null, changeQuickRedirect, true, 26631);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return adapter.filterOnlineFriends(list);
    }

    /**
     * Full bind: each branch casts the row to the type its holder expects and passes null when the
     * row has another type. Holders that match none of the four checks are not bound by this
     * method.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 26627).isSupported) {
            return;
        }
        if (viewHolder instanceof TopRecommendOnlineUserViewHolder) {
            RelationDiffBase relationDiffBase = this.items.get(i);
            if (!(relationDiffBase instanceof BaseRelation)) {
                relationDiffBase = null;
            }
            BaseRelation baseRelation = (BaseRelation) relationDiffBase;
            if (baseRelation != null) {
                // The group position is written into the relation before bind, so the holder
                // already sees it while binding.
                baseRelation.position = this.groupPosition;
            }
            RelationDiffBase relationDiffBase2 = this.items.get(i);
            if (!(relationDiffBase2 instanceof BaseRelation)) {
                relationDiffBase2 = null;
            }
            ((RelationBindViewHolder) viewHolder).bind((BaseRelation) relationDiffBase2, i);
            return;
        }
        if (viewHolder instanceof EmptyStateViewHolder) {
            ((EmptyStateViewHolder) viewHolder).bind();
        } else if (viewHolder instanceof OnlineBoardViewHolder) {
            RelationDiffBase relationDiffBase3 = this.items.get(i);
            if (!(relationDiffBase3 instanceof PromotInfo)) {
                relationDiffBase3 = null;
            }
            ((RelationBindViewHolder) viewHolder).bind((PromotInfo) relationDiffBase3, i);
        } else if (viewHolder instanceof OnlineUserViewHolder) {
            RelationDiffBase relationDiffBase4 = this.items.get(i);
            if (!(relationDiffBase4 instanceof BaseRelation)) {
                relationDiffBase4 = null;
            }
            ((RelationBindViewHolder) viewHolder).bind((BaseRelation) relationDiffBase4, i);
        }
    }

    /**
     * The type numbers mirror getItemViewType: 1 InviteItem, 2 PrivacyItem, 3 SettingsItem, 4
     * PromotInfo, 5 RelationItemD, 6 RelationItemA, 7 RelationItemE, 8 RelationItemC, and anything
     * else goes to the top-recommend holder. Types 5, 7, 8 and the default also receive this
     * adapter along with the parent.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 26638);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        switch (i) {
            case 1:
                return InviteViewHolder.Companion.create(viewGroup);
            case 2:
                return PrivacyViewHolder.Companion.create(viewGroup);
            case 3:
                return SettingsViewHolder.Companion.create(viewGroup);
            case 4:
                return OnlineBoardViewHolder.FACTORY.create(viewGroup);
            case 5:
                return UserActiveViewHolder.FACTORY.create(viewGroup, this);
            case 6:
                return ChatRoomViewHolder.factory.create(viewGroup);
            case 7:
                return WishViewHolder.factory.create(viewGroup, this);
            case 8:
                return RecommendViewHolder.companion5.create(viewGroup, this);
            default:
                return TopRecommendOnlineUserViewHolder.Companion.createViewHolder(viewGroup, this);
        }
    }

    /**
     * Static bridge used by the diff pipeline in setItems to reach the private calculateDiff.
     */
    public static final DiffUtil.DiffResult accessCalculateDiff(OnlineStatusAdapter adapter, List list, List list2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adapter, list, list2}, null, changeQuickRedirect, true, 26639);
        if (proxy.isSupported) {
            return (DiffUtil.DiffResult) proxy.result;
        }
        return adapter.calculateDiff(list, list2);
    }

    /**
     * Partial bind: only a payload list that is exactly ["status"] refreshes in place. Any other
     * payload list, including an empty one or two merged "status" entries, goes to super, and
     * RecyclerView's default then runs the full two-argument bind.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i), list}, this, changeQuickRedirect, false, 26630).isSupported) {
            return;
        }
        if (list.size() == 1 && Intrinsics.areEqual(list.get(0), "status")) {
            if (viewHolder instanceof TopRecommendOnlineUserViewHolder) {
                RelationDiffBase relationDiffBase = this.items.get(i);
                if (!(relationDiffBase instanceof BaseRelation)) {
                    relationDiffBase = null;
                }
                BaseRelation baseRelation = (BaseRelation) relationDiffBase;
                if (baseRelation != null) {
                    baseRelation.position = this.groupPosition;
                }
                ((TopRecommendOnlineUserViewHolder) viewHolder).refreshStatusView();
            } else if (viewHolder instanceof OnlineBoardViewHolder) {
                RelationDiffBase relationDiffBase2 = this.items.get(i);
                if (!(relationDiffBase2 instanceof PromotInfo)) {
                    relationDiffBase2 = null;
                }
                PromotInfo promotInfo = (PromotInfo) relationDiffBase2;
                if (promotInfo != null) {
                    promotInfo.isShown = false;
                }
                ((OnlineBoardViewHolder) viewHolder).trackShown();
            } else if (viewHolder instanceof OnlineUserViewHolder) {
                ((OnlineUserViewHolder) viewHolder).updateUserStatus(1);
            }
        } else {
            super.onBindViewHolder(viewHolder, i, list);
        }
    }

    /**
     * Handles a row action for holders that were given this adapter. The code i2 selects
     * enter_method: 2 gives online_board_click_head, 1 gives click_online_board_cell, and any
     * other value adds none, while enter_from is always message. With no action on the request,
     * only a log line is written. In every case the priority is set to 0 and row i is rebound, so
     * i serves both as the row position and as the value passed to the logger and doAction.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender
    public void send(Context context, int i, SessionRequest request, int i2) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), request, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 26629).isSupported) {
            return;
        }
        if (request.extras == null) {
            // extras is created when missing, so the puts below always have a map to write into.
            request.extras = new HashMap<>();
        }
        if (i2 == 2) {
            request.extras.put("enter_method", "online_board_click_head");
        } else if (i2 == 1) {
            request.extras.put("enter_method", "click_online_board_cell");
        }
        request.extras.put("enter_from", "message");
        if (request.action != null) {
            LongClickLogger.logLongClickDetail(context, request.getIdentity(), i, "doAction");
            request.action.doAction(context, request, i2, i);
        } else {
            LongClickLogger.logLongClickDetail(context, request.getIdentity(), i, "getAction==null");
        }
        request.setPriority(0);
        notifyItemChanged(i);
    }

}
