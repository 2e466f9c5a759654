/*
 * Drives a quick-send grid whose position 0 is a panel row and whose other positions are media
 * cells in three columns. setItems rebuilds the item list with a PanelState first, getItemViewType
 * maps that to type 1 and media to type 2, and createHolder and bindHolder pick the matching
 * holder. Column and panel widths come from the RecyclerView saved in onAttachedToRecyclerView, so
 * binding before attach gets -1. GridSpacingDecoration adds the dividers and the bottom inset, and
 * attach/detach start and stop selection observing on MediaItemHolders. Each proxied method
 * returns PatchProxy.proxy's result instead of running its body when that result is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.QuickSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class QuickSendDialogAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Horizontal padding, subtracted twice (both sides) in getColumnWidth.
     */
    public static final int gridPadding = DisplayUtils.dpToPx(12);
    /**
     * Null until onAttachedToRecyclerView; width lookups then fall back to -1.
     */
    public RecyclerView recyclerView;
    public final MediaChooseViewModel chooseCallback;
    public final InputView chatInput;
    public final InputPanelParams chatInputDelegate;
    /**
     * Created on first getItems call; after setItems it holds one PanelState followed by
     * MediaItem2 entries.
     */
    public final Lazy items;
    public int selectedIndex;

    public final int getColumnWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12225);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        RecyclerView attachedView = this.recyclerView;
        if (attachedView != null) {
            // Measured width minus two dividers and two paddings, split into three columns with
            // integer division; e.g. width 1000, divider 4, padding 36 gives (1000 - 8 - 72) / 3 =
            // 306.
            return (attachedView.getMeasuredWidth() - (GridSpacingDecoration.Companion.getDividerWidth() * 2) - (gridPadding * 2)) / 3;
        }
        // Not attached yet, so no width is known.
        return -1;
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12227);
        return proxy.isSupported ? (RecyclerView.ItemDecoration) proxy.result : new GridSpacingDecoration();
    }

    private final List<Object> getItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12228);
        return (List) (proxy.isSupported ? proxy.result : this.items.getValue());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12229);
        // Counts the panel row too, so it is media count + 1 after setItems, and 0 before the
        // first call.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getItems().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Casts without checking, relying on createHolder producing only BaseViewHolder
        // subclasses.
        attachHolder((BaseViewHolder) holder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((BaseViewHolder) holder);
    }

    /**
     * Counterpart of attachHolder: an off-screen media holder stops observing selection changes.
     */
    public void detachHolder(BaseViewHolder<? extends Object> baseViewHolder) {
        if (!PatchProxy.proxy(new Object[]{baseViewHolder}, this, quickRedirect, false, 12230).isSupported) {
            super.onViewDetachedFromWindow(baseViewHolder);
            if (baseViewHolder instanceof MediaItemHolder) {
                ((MediaItemHolder) baseViewHolder).removeSelectionObserver();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView attachedView) {
        if (!PatchProxy.proxy(new Object[]{attachedView}, this, quickRedirect, false, 12222).isSupported) {
            this.recyclerView = attachedView;
            // Keeps the view so column and panel widths can be derived from it, and installs the
            // grid spacing for this adapter, dropping one left by an earlier attach.
            for (int i = attachedView.getItemDecorationCount() - 1; i >= 0; i--) {
                // Walks from the end so a removal does not shift indices still to be checked.
                if (attachedView.getItemDecorationAt(i) instanceof GridSpacingDecoration) {
                    attachedView.removeItemDecorationAt(i);
                }
            }
            attachedView.addItemDecoration(createItemDecoration());
            super.onAttachedToRecyclerView(attachedView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, 12226);
        // PanelState becomes type 1 and anything else type 2; createHolder branches on these
        // values.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getItems().get(position) instanceof QuickSendPanel.PanelState ? 1 : 2;
    }

    public void attachHolder(BaseViewHolder<? extends Object> baseViewHolder) {
        if (!PatchProxy.proxy(new Object[]{baseViewHolder}, this, quickRedirect, false, 12223).isSupported) {
            // Media holders observe selection only while on screen, paired with detachHolder.
            super.onViewAttachedToWindow(baseViewHolder);
            if (baseViewHolder instanceof MediaItemHolder) {
                ((MediaItemHolder) baseViewHolder).observeSelection();
            }
        }
    }

    /**
     * Replaces all content: the panel is put back at position 0, so media index i sits at position
     * i + 1, and an empty list leaves only the panel.
     */
    public final void setItems(List<MediaItem2> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 12224).isSupported) {
            getItems().clear();
            getItems().add(new QuickSendPanel.PanelState());
            getItems().addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public QuickSendDialogAdapter(MediaChooseViewModel mediaChooseViewModel, InputView inputView, InputPanelParams inputPanelParams) {
        this.chooseCallback = mediaChooseViewModel;
        this.chatInput = inputView;
        this.chatInputDelegate = inputPanelParams;
        this.items = LazyKt.lazy(ItemListFactory.INSTANCE);
        this.selectedIndex = -1;
    }

    /**
     * Spaces the media cells: a right divider except in the third column, a bottom divider except
     * on the last row, which gets a larger inset.
     */
    @Metadata
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect quickRedirect;
        public static final SpacingCompanion Companion = new SpacingCompanion(null);
        public static final int dividerWidth = DpUtils.dpToPx(1.4d);
        public static final int padding = DisplayUtils.dpToPx(12);
        /**
         * Extra space beneath the last media row.
         */
        public static final int bottomInset = DisplayUtils.dpToPx(56);

        @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (!PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, quickRedirect, false, 12220).isSupported) {
                // Position 0 holds the panel, so media indices start one lower
                int mediaIndex = recyclerView.getChildAdapterPosition(view) - 1;
                // The panel at position 0 gives -1, and a view with no adapter position gives a
                // lower value; neither gets offsets.
                if (mediaIndex >= 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Number of media items, excluding the panel.
                        int itemCount = layoutManager.getItemCount() - 1;
                        // Columns 0 and 1 get a right divider; e.g. index 4 gives 5 % 3 = 2, so it
                        // has one, while index 5 gives 0 and does not.
                        if ((mediaIndex + 1) % 3 != 0) {
                            rect.right = dividerWidth;
                        }
                        // Rows are compared by index / 3 against the last media index / 3. With 7
                        // media, index 6 is in row 2 and 6 / 3 is 2, so that cell gets the bottom
                        // inset instead of a divider.
                        if (mediaIndex / 3 == (itemCount - 1) / 3) {
                            rect.bottom = bottomInset;
                        } else {
                            rect.bottom = dividerWidth;
                        }
                    }
                }
            }
        }

        @Metadata
        public static final class SpacingCompanion {
            public static ChangeQuickRedirect quickRedirect;

            public SpacingCompanion() {
            }

            /**
             * Read by getColumnWidth so its width math uses the same divider as the decoration.
             */
            public final int getDividerWidth() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12218);
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : GridSpacingDecoration.dividerWidth;
            }

            public SpacingCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public BaseViewHolder<? extends Object> createHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, quickRedirect, false, 12232);
        // Type 2 builds a media holder wired to the choose view model; any other type builds the
        // panel with the input view and its params.
        return proxy.isSupported ? (BaseViewHolder) proxy.result : viewType == 2 ? QuickSendViewHolder.FACTORY.createHolder(viewGroup, this.chooseCallback) : QuickSendPanel.companion.create(viewGroup, this.chatInput, this.chatInputDelegate);
    }

    /**
     * Looks up the item at the position and binds only when item and holder kinds agree; a
     * mismatch binds nothing.
     */
    public void bindHolder(BaseViewHolder<? extends Object> baseViewHolder, int position) {
        if (!PatchProxy.proxy(new Object[]{baseViewHolder, Integer.valueOf(position)}, this, quickRedirect, false, 12231).isSupported) {
            Object item = getItems().get(position);
            if ((item instanceof MediaItem2) && (baseViewHolder instanceof QuickSendViewHolder)) {
                // Position 0 holds the panel; media are laid out in rows of three
                int mediaIndex = position - 1;
                // Media count, excluding the panel.
                int size = getItems().size() - 1;
                boolean isBottomLeft = false;
                // Set only when the last media item ends a full row; with 6 media, index 5 gives 5
                // == 5 and 6 % 3 == 0, but with 7 media the last index 6 is in column 0 and is not
                // marked.
                boolean isBottomRight = mediaIndex == size - 1 && (mediaIndex + 1) % 3 == 0;
                // Position at least size - 3 and first column; with 6 media, positions 3 and up
                // qualify, so index 3 at position 4 is marked.
                if (position >= size - 3 && (mediaIndex + 1) % 3 == 1) {
                    isBottomLeft = true;
                }
                QuickSendViewHolder quickSendViewHolder = (QuickSendViewHolder) baseViewHolder;
                // Top-left is media index 0 and top-right is media index 2, the ends of the first
                // row.
                quickSendViewHolder.updateCornerRadius(mediaIndex == 0, mediaIndex + 1 == 3, isBottomRight, isBottomLeft);
                // Width and height are both the column width, giving square cells, or -1 before
                // attach.
                quickSendViewHolder.bind((MediaItem2) item, getColumnWidth(), getColumnWidth());
            } else if ((item instanceof QuickSendPanel.PanelState) && (baseViewHolder instanceof QuickSendPanel)) {
                QuickSendPanel quickSendPanel = (QuickSendPanel) baseViewHolder;
                RecyclerView attachedView = this.recyclerView;
                // The panel spans the full RecyclerView width, or gets -1 when the adapter is not
                // attached.
                quickSendPanel.setContentWidth(attachedView != null ? attachedView.getWidth() : -1);
                quickSendPanel.bind((QuickSendPanel.PanelState) item);
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
