/*
 * Shows a horizontal strip of chat input items inside a panel view holder. Companion.create
 * inflates the panel layout and passes it, with the input view and panel params, to the
 * constructor. onInit then finds the RecyclerView and attaches a QuickSendAdapter and a
 * SpacingDecoration. bind builds the item list from the stored params and input view, reorders it,
 * gives it to the adapter and installs a horizontal LinearLayoutManager. setContentWidth resizes
 * one child view of the panel, and most methods first offer the call to PatchProxy and skip their
 * own body when it reports the call handled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.item.ChatInputAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.input.item.ImageItemHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.item.ItemListBuilder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.item.ItemViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class QuickSendPanel extends BaseViewHolder<QuickSendPanel.PanelState> {
    public static ChangeQuickRedirect redirect;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Input view given at creation; bind passes it to ItemListBuilder together with presenter to
     * build the items shown in the strip.
     */
    public final InputView inputContext;
    public final InputPanelParams presenter;
    /**
     * adapter and recyclerView stay null until onInit assigns them, so bind must not run before
     * onInit.
     */
    public QuickSendAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Carries no data; bind ignores its argument and rebuilds everything from the fields stored at
     * construction.
     */
    @Metadata
    public static final class PanelState {
    }

    @Override
    public void bindItemView() {
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect redirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates the panel layout using viewGroup for layout params but with attachToRoot false,
         * so the returned holder's view is not yet added to any parent.
         */
        public final QuickSendPanel create(ViewGroup viewGroup, InputView inputView, InputPanelParams inputPanelParams) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, inputView, inputPanelParams}, this, redirect, false, 12264);
            if (proxy.isSupported) {
                return (QuickSendPanel) proxy.result;
            }
            return new QuickSendPanel(LayoutInflater.from(viewGroup.getContext()).inflate(2131493590, viewGroup, false), inputView, inputPanelParams);
        }
    }

    @Metadata
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect redirect;
        public static final Companion companion = new Companion((DefaultConstructorMarker) null);
        /**
         * Both spacings are converted from dp to pixels once, when the class is initialised: 12dp
         * on the strip's outer edges and 8dp between neighbouring items.
         */
        public static final int edgeSpacing = DisplayUtils.dpToPx(12);
        public static final int innerSpacing = DisplayUtils.dpToPx(8);

        @Metadata
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (!PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, redirect, false, 12268).isSupported) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int itemCount = layoutManager.getItemCount();
                    int position = recyclerView.getChildAdapterPosition(view);
                    // Wider spacing on the outer edges of the first and last items.
                    if (position == 0) {
                        rect.left = edgeSpacing;
                        rect.right = innerSpacing;
                    } else if (position == itemCount - 1) {
                        rect.right = edgeSpacing;
                    } else {
                        rect.right = innerSpacing;
                    }
                }
            }
        }
    }

    @Metadata
    public static final class QuickSendAdapter extends ChatInputAdapter {
        public static ChangeQuickRedirect redirect;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Delegates so that every view holder this adapter makes comes from createItemHolder.
            return createItemHolder(viewGroup, i);
        }

        @Override
        public ItemViewHolder createItemHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, redirect, false, 12265);
            if (proxy.isSupported) {
                return (ItemViewHolder) proxy.result;
            }
            ItemViewHolder itemViewHolder;
            // View type 13 gets an ImageItemHolder and every other type a plain ItemViewHolder;
            // both inflate the same item layout without attaching it and pass false to the holder.
            if (i == 13) {
                itemViewHolder = new ImageItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493323, viewGroup, false), false);
            } else {
                itemViewHolder = new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493323, viewGroup, false), false);
            }
            return itemViewHolder;
        }
    }

    @Override
    public void onInit() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 12269).isSupported) {
            super.onInit();
            // The adapter and decoration are attached here once; later binds only replace the item
            // list and the layout manager.
            this.recyclerView = (RecyclerView) findView(2131298499);
            this.adapter = new QuickSendAdapter();
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.addItemDecoration(new SpacingDecoration());
        }
    }

    @Override
    public void bind(PanelState panelState) {
        if (!PatchProxy.proxy(new Object[]{panelState}, this, redirect, false, 12271).isSupported) {
            // Items are rebuilt from presenter and inputContext on every bind, then ordered by
            // ChatItemSorter before replacing the adapter's list.
            this.adapter.setItems(ChatItemSorter.instance.sortByPreferredOrder(ItemListBuilder.INSTANCE.buildItems(this.presenter, this.inputContext)));
            // A new horizontal, non-reversed LinearLayoutManager is created on every bind; until
            // the first bind the RecyclerView has none, which also keeps SpacingDecoration from
            // adding offsets.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * Sets the pixel width of one child view found by id; if that view has no layout params yet
     * nothing changes, and setLayoutParams is called again so the new width takes effect in
     * layout.
     */
    public final void setContentWidth(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 12270).isSupported) {
            View view = (View) findView(2131297109);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = i;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Only stores the two dependencies; views are looked up later in onInit.
     */
    public QuickSendPanel(View view, InputView inputView, InputPanelParams inputPanelParams) {
        super(view);
        this.inputContext = inputView;
        this.presenter = inputPanelParams;
    }
}
