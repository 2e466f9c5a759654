/*
 * Builds an input panel that shows chat input entries in a four-column grid. The constructor
 * stores the InputPanelParams and then runs initViews. initViews finds the RecyclerView in the
 * root view and fills a new ChatInputAdapter with the entries that ItemListBuilder derives from
 * those params. It then attaches a grid layout manager and an item decoration that computes
 * per-column insets from the screen width. The decoration reads the RecyclerView back through the
 * static getRecyclerView accessor, and the emoji_more view is hidden when
 * ImBaseValueGate.isTargetOne() is true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.item;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.emoji.base.EmojiCallback;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImBaseValueGate;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputPanelBase;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.sicily.common.ui.manager.WrapGridLayoutManager;

import kotlin.Metadata;

/**
 * 以四列网格展示输入面板中的Item
 */
@Metadata
public final class EmojiPanel extends InputPanelBase<InputView, EmojiCallback> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChatInputAdapter adapter;
    public final InputPanelParams dataSource;
    /**
     * Assigned in initViews and null until then.
     */
    public RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.im_emoji_layout;
    }

    public final void release() {
    }

    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13364).isSupported) {
            return;
        }
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        View view = this.rootView.findViewById(R.id.emoji_more);
        ChatInputAdapter chatInputAdapter = new ChatInputAdapter();
        this.adapter = chatInputAdapter;
        ItemListBuilder itemListBuilder = ItemListBuilder.INSTANCE;
        InputPanelParams inputPanelParams = this.dataSource;
        // The inherited emojiView is passed to buildItems as the InputView that the album entry
        // receives.
        chatInputAdapter.setItems(itemListBuilder.buildItems(inputPanelParams, this.emojiView));
        recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView2 = this.recyclerView;
        View view2 = this.rootView;
        // Span count 4 matches the position % 4 and position / 4 arithmetic in the decoration
        // below, so changing one requires changing the other.
        recyclerView2.setLayoutManager(new WrapGridLayoutManager(view2.getContext(), 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 13363).isSupported) {
                    return;
                }
                super.getItemOffsets(rect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                int screenWidth = UIUtils2.getScreenWidth(EmojiPanel.getRecyclerView(EmojiPanel.this).getContext());
                // Insets are derived in pixels from the screen width, not the RecyclerView width.
                // Example with a 1080 px screen and 3 px per dp: spacing = (1080 - 960) / 3 = 40,
                // columnWidth = 270, edgeColumnInset = 270 - 276 = -6, middleOuterInset = 40 -
                // (-6) = 46, and middleInnerInset = (270 - 204) - 46 = 20. These values can come
                // out negative, as edgeColumnInset does here.
                int spacing = (screenWidth - DpUtils.dpToPx(320.0d)) / 3;
                int columnWidth = screenWidth / 4;
                int edgeColumnInset = columnWidth - DpUtils.dpToPx(92.0d);
                int middleOuterInset = spacing - edgeColumnInset;
                int middleInnerInset = (columnWidth - DpUtils.dpToPx(68.0d)) - middleOuterInset;
                // The outer columns get a fixed 24 dp at the screen edge, and columns 1 and 2
                // mirror each other's insets. Example: position 5 is column 1 in row 1, so it gets
                // middleOuterInset on the left, middleInnerInset on the right and 16 dp on top.
                int column = position % 4;
                if (column == 0) {
                    rect.left = DpUtils.dpToPx(24.0d);
                    rect.right = edgeColumnInset;
                } else if (column == 1) {
                    rect.left = middleOuterInset;
                    rect.right = middleInnerInset;
                } else if (column == 2) {
                    rect.left = middleInnerInset;
                    rect.right = middleOuterInset;
                } else if (column == 3) {
                    rect.left = edgeColumnInset;
                    rect.right = DpUtils.dpToPx(24.0d);
                }
                // 第一行的上边距更大
                if (position / 4 != 0) {
                    rect.top = DpUtils.dpToPx(16.0d);
                } else {
                    rect.top = DpUtils.dpToPx(26.0d);
                }
            }
        });
        // The view is hidden only when the gate is on and the layout actually contains emoji_more.
        if (ImBaseValueGate.isTargetOne() && view != null) {
            ViewUtils.hide(view);
        }
    }

    /**
     * Static accessor that lets the anonymous decoration read the outer instance's recyclerView.
     */
    public static final RecyclerView getRecyclerView(EmojiPanel emojiPanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiPanel}, null, changeQuickRedirect, true, 13365);
        if (proxy.isSupported) {
            return (RecyclerView) proxy.result;
        }
        return emojiPanel.recyclerView;
    }

    public EmojiPanel(InputView inputView, ViewGroup viewGroup, InputPanelParams inputPanelParams) {
        // No callback is passed to the base panel.
        super(inputView, null, viewGroup);
        this.dataSource = inputPanelParams;
        // Runs after super(...) and the dataSource assignment, because initViews reads both
        // this.rootView and this.dataSource.
        initViews();
    }
}
