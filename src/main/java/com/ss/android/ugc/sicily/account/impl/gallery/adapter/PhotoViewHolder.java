/*
 * Renders one selectable interest photo cell and enforces the selection limit across the whole
 * list. bind copies an item's title, cover, selected flag and order number into the views. A
 * debounced tap then selects or deselects the item, writes the flag back into it, and reports it
 * through Callback2. Because the limit and the order numbers span every cell, taps also edit the
 * shared FluentList through snapshots: reaching the limit disables the other unselected items, and
 * a deselection renumbers the selected items and re-enables the rest. The limit check reads the
 * callback's count and the renumbering reads its ids, so the callback must stay in step with the
 * items' flags.
 */
package com.ss.android.ugc.sicily.account.impl.gallery.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.cache.Cache2;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.config.InterestSelectConfigHolder;
import com.ss.android.ugc.sicily.account.impl.verify.InterestStruct;
import com.ss.android.ugc.sicily.common.ui.drawable.GradientBuilder;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    /**
     * 20dp converted to pixels. RoundingOptionsFactory uses it as the corner radius of the cover
     * image.
     */
    public static final float badgeSize = ViewUtilsKt.dpToPx((float) 20);
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PhotoAdapter.Callback2 callback;
    public final View checkView = this.itemView.findViewById(R.id.photo_check);
    /**
     * The owning list. Its cached items are edited through snapshots so that other cells update.
     */
    public final FluentList<InterestStruct, ?, ?> adapter;
    /**
     * Shows the item's selectedIndex. It is visible only while this cell is selected.
     */
    public final TextView countView = ((TextView) this.itemView.findViewById(R.id.photo_count));
    public final Context context;
    public final SmartImageView imageView = ((SmartImageView) this.itemView.findViewById(R.id.photo_image));
    /**
     * The bound item, or null when bind received null. Taps write the selection back into it.
     */
    public InterestStruct item;
    /**
     * Built on first use by RoundingOptionsFactory, once per holder. NONE skips locking, so the
     * value must be read from a single thread.
     */
    public final Lazy roundingOptions$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, RoundingOptionsFactory.INSTANCE);
    /**
     * Mirrors what the views show. Only setSelectedState assigns it.
     */
    public boolean selected;
    public final TextView titleView;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The static entry points let the click listener reach the private methods; each one forwards
     * to the holder it is given.
     */
    public static final void applySelected(PhotoViewHolder holder, boolean selected) {
        if (PatchProxy.proxy(new Object[]{holder, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 46266).isSupported) {
            return;
        }
        holder.setSelectedState(selected);
    }

    /**
     * Decides whether a tap may add one more selection; it runs before the new item is counted.
     * With maxSelectCount 5: at 4 selected it disables every unselected item, because this tap
     * fills the last slot, and returns true. At 5 or more it shows the limit toast and returns
     * false. Below 4 it just returns true.
     */
    private final boolean canSelectMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46265);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int maxCount = InterestSelectConfigHolder.instance.getConfig().maxSelectCount;
        int selectedCount = this.callback.getSelectedCount();
        if (selectedCount == maxCount - 1) {
            setUnselectedDisabled(false);
        }
        if (selectedCount >= maxCount) {
            ToastUtils.show(this.context, DisplayUtils.getFormattedString(R.string.photo_select_max, Integer.valueOf(maxCount)));
            return false;
        }
        return true;
    }

    public static final boolean checkCanSelectMore(PhotoViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 46269);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return holder.canSelectMore();
    }

    /**
     * Renumbers every selected item after a change. For each selected id it finds the first list
     * item with that interestId and sets selectedIndex to the callback's order plus one, so order
     * 0 shows as 1. A replace is staged only when the number changed. All replaces go into one
     * snapshot, which is committed once at the end. Ids with no matching item are skipped.
     */
    private final void updateCounts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46271).isSupported) {
            return;
        }
        List<String> selectedIds = this.callback.getSelectedIds();
        Cache2<InterestStruct> list = this.adapter.getList();
        com.bytedance.ies.fluent.cache.Editor<InterestStruct> edit = this.adapter.createSnapshot();
        for (String selectedId : selectedIds) {
            InterestStruct interestStruct = list.findFirst(new SameTagPredicate(selectedId));
            if (interestStruct != null) {
                int indexOf = this.adapter.indexOf(interestStruct);
                int order = this.callback.getOrder(selectedId) + 1;
                if (interestStruct.selectedIndex != order) {
                    interestStruct.selectedIndex = order;
                    edit.replace(indexOf, interestStruct);
                }
            }
        }
        com.bytedance.ies.fluent.cache.Editor.EditorDefaults.commitWithDefaults(edit, null, 1, null);
    }

    /**
     * Bit 0 of mask forces enabled to true whatever value was passed. The deselect path calls it
     * with (false, 1), which therefore re-enables all unselected items.
     */
    public static void setUnselectedDisabled$default(PhotoViewHolder photoViewHolder, boolean enabled, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{photoViewHolder, Byte.valueOf(enabled ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 46273).isSupported) {
            return;
        }
        if ((mask & 1) != 0) {
            enabled = true;
        }
        photoViewHolder.setUnselectedDisabled(enabled);
    }

    /**
     * Rewrites the views from the given item. A null item gives an empty title, an empty cover
     * list and the unselected state.
     */
    public final void bind(InterestStruct interestStruct) {
        if (PatchProxy.proxy(new Object[]{interestStruct}, this, changeQuickRedirect, false, 46270).isSupported) {
            return;
        }
        this.item = interestStruct;
        TextView textView = this.titleView;
        InterestStruct titleItem = this.item;
        String cover = null;
        textView.setText(titleItem != null ? titleItem.interestName : null);
        SmartImageView smartImageView = this.imageView;
        InterestStruct coverItem = this.item;
        if (coverItem != null) {
            cover = coverItem.coverUrl;
        }
        // listOfNotNull turns a missing cover URL into an empty list. The pressed_mask colour
        // shows until the image loads.
        Lighten.load(new ImageUrlModel(CollectionsKt.listOfNotNull(cover))).circle(getRoundingOptions()).intoTarget(smartImageView).placeholder(R.color.pressed_mask).display(null);
        InterestStruct stateItem = this.item;
        setSelectedState(stateItem != null ? stateItem.selected : false);
        // For an unselected item, the check view's selected state marks the item as disabled: it
        // is on when enabled is false.
        if (!this.selected) {
            View view = this.checkView;
            view.setSelected(interestStruct != null && !interestStruct.enabled);
        }
        // The badge text changes only for a positive order; otherwise the previous text is left as
        // it was.
        if ((interestStruct != null ? interestStruct.selectedIndex : -1) > 0) {
            TextView textView2 = this.countView;
            textView2.setText(String.valueOf(interestStruct != null ? Integer.valueOf(interestStruct.selectedIndex) : null));
        }
    }

    public static final void refreshCounts(PhotoViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 46268).isSupported) {
            return;
        }
        holder.updateCounts();
    }

    /**
     * Keeps the selected field, the badge visibility and the check view in step. Every selection
     * change goes through here.
     */
    private final void setSelectedState(boolean selected) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 46264).isSupported) {
            return;
        }
        this.selected = selected;
        ViewUtilsKt.setVisibleOrGone(this.countView, this.selected);
        View view = this.checkView;
        view.setSelected(this.selected);
    }

    /**
     * The parameter is the value written to each unselected item's enabled flag: false disables
     * them at the limit and true restores them. Only items whose flag differs are replaced, all in
     * one snapshot with one commit. If no item is unselected, nothing is edited.
     */
    private final void setUnselectedDisabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 46272).isSupported) {
            return;
        }
        // Matches items whose id is not among the currently selected ids
        @Metadata
        final class UnselectedFilter extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object obj) {
                return invoke((InterestStruct) obj);
            }

            public final boolean invoke(InterestStruct interestStruct) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{interestStruct}, this, changeQuickRedirect, false, 46262);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A null item is tested as a null id.
                return !CollectionsKt.contains((Iterable) PhotoViewHolder.this.callback.getSelectedIds(), interestStruct != null ? (Object) interestStruct.interestId : (Object) null);
            }

            public UnselectedFilter() {
                super(1);
            }
        }
        List<InterestStruct> filterAll = this.adapter.getList().filterAll(new UnselectedFilter());
        if (filterAll != null && !filterAll.isEmpty()) {
            com.bytedance.ies.fluent.cache.Editor<InterestStruct> edit = this.adapter.createSnapshot();
            for (InterestStruct interestStruct : filterAll) {
                if (interestStruct != null) {
                    int index = this.adapter.indexOf(interestStruct);
                    if (interestStruct.enabled != enabled) {
                        interestStruct.enabled = enabled;
                        edit.replace(index, interestStruct);
                    }
                }
            }
            com.bytedance.ies.fluent.cache.Editor.EditorDefaults.commitWithDefaults(edit, null, 1, null);
            return;
        }
    }

    /**
     * Returns the lazily built options, creating them on the first call.
     */
    private final CircleOptions getRoundingOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46267);
        return (CircleOptions) (result.isSupported ? result.result : this.roundingOptions$delegate.getValue());
    }

    /**
     * The view's Context is kept for toasts. The click listener is installed once here, so it
     * always acts on whichever item is bound at the time of the tap.
     */
    public PhotoViewHolder(View view, PhotoAdapter.Callback2 callback2, FluentList<InterestStruct, ?, ?> adapter) {
        super(view);
        this.callback = callback2;
        this.adapter = adapter;
        this.context = view.getContext();
        this.titleView = (TextView) this.itemView.findViewById(R.id.photo_title);
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46260).isSupported) {
                    return;
                }
                // Select path. Only an unselected cell gets here, and only if the limit check
                // allows it; that check may already have disabled the other cells.
                if (!PhotoViewHolder.this.selected && PhotoViewHolder.checkCanSelectMore(PhotoViewHolder.this)) {
                    PhotoViewHolder.applySelected(PhotoViewHolder.this, true);
                    // The item's flag is written before the callback runs, so onItemSelected sees
                    // the new state.
                    InterestStruct currentItem = PhotoViewHolder.this.item;
                    if (currentItem != null) {
                        currentItem.selected = PhotoViewHolder.this.selected;
                    }
                    if (currentItem != null) {
                        PhotoViewHolder.this.callback.onItemSelected(currentItem);
                    }
                    // selectedIndex is read after onItemSelected, so any number the callback
                    // assigned to the item appears on the badge.
                    TextView countTextView = PhotoViewHolder.this.countView;
                    InterestStruct countItem = PhotoViewHolder.this.item;
                    countTextView.setText(String.valueOf(countItem != null ? Integer.valueOf(countItem.selectedIndex) : null));
                } else if (PhotoViewHolder.this.selected) {
                    PhotoViewHolder.applySelected(PhotoViewHolder.this, false);
                    InterestStruct deselectedItem = PhotoViewHolder.this.item;
                    if (deselectedItem != null) {
                        deselectedItem.selected = PhotoViewHolder.this.selected;
                    }
                    if (deselectedItem != null) {
                        PhotoViewHolder.this.callback.onItemSelected(deselectedItem);
                    }
                    PhotoViewHolder.refreshCounts(PhotoViewHolder.this);
                    PhotoViewHolder.setUnselectedDisabled$default(PhotoViewHolder.this, false, 1, null);
                }
            }
        }, 1, null);
        // Gives the badge a filled background with 14dp rounded corners.
        GradientBuilder.factory.create(this.countView).colorRes(R.color.follow_button_unfollow_bg).cornerRadius(ViewUtilsKt.dpToPxFloat(14.0f)).applyBackground();
    }
}
