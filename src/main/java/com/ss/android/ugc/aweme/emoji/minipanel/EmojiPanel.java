/*
 * Shows a small grid of emoji in a RecyclerView found in the view supplied by the superclass. The
 * main constructor asks EmojiListProvider for at most max items and hands them to an
 * EmojiPanelAdapter, which shows the header view as its trailing footer. It then sets spacing and
 * the layout manager. The shorter constructors only fill in defaults and pass down to it. The
 * lifecycle and setter overrides are empty, and getChooseManager returns null.
 */
package com.ss.android.ugc.aweme.emoji.minipanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.base.AbstractEmojiPanel;
import com.ss.android.ugc.aweme.emoji.base.EmojiCallback;
import com.ss.android.ugc.aweme.emoji.base.EmojiDataHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseManager;

import java.util.List;

public class EmojiPanel extends AbstractEmojiPanel<EmojiInputListener, EmojiCallback>
        implements EmojiDataHolder {

    public View header;
    public RecyclerView.LayoutManager layoutManager;

    public EmojiPanelAdapter adapter;
    public RecyclerView recyclerView;
    public EmojiListProvider provider;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View getView() {
        // When the hotfix proxy reports its result as supported, that result replaces the
        // superclass view; the same check opens most methods in these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6141);
        if (result.isSupported) {
            return (View) result.result;
        }
        return super.getView();
    }

    public EmojiPanel(EmojiInputListener callback, ViewGroup container, List<String> emojis) {
        // Defaults: no header, no layout manager, eight items and no attacher.
        this(callback, container, emojis, null, null, 8, null);
    }

    public EmojiPanel(EmojiInputListener callback, ViewGroup container, List<String> emojis, View header, RecyclerView.LayoutManager layoutManager, final int max, RecyclerAttacher recyclerAttacher) {
        // Adds a null decorator, an item size of -1 so holders keep their layout size, and touch
        // handling off.
        this(callback, container, emojis, header, layoutManager, null, max, recyclerAttacher, -1, false);
    }

    public EmojiPanel(EmojiInputListener callback, ViewGroup container, List<String> emojis, View header, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decorator, final int max, RecyclerAttacher recyclerAttacher, int itemSize, boolean touchEnabled) {
        super(callback, null, container);
        this.header = header;
        this.layoutManager = layoutManager;

        final View view = getView();
        recyclerView = (RecyclerView) view.findViewById(R.id.emoji_list);
        provider = new EmojiListProvider(container.getContext());
        adapter = new EmojiPanelAdapter(callback, header, itemSize, touchEnabled);
        recyclerView.setAdapter(adapter);
        // The provider caps the list at max; with a null list or fewer keywords than max, it uses
        // RecentEmojiCache's default emojis instead.
        adapter.setEmojis(provider.fetchEmojis(emojis, max));
        if (layoutManager != null) {
            // The spacing decoration is added only with a caller's layout manager; the built-in
            // grid below gets none.
            RecyclerView.ItemDecoration itemDecoration = decorator == null ? new EmojiSpacingDecoration() : decorator;
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            // This assigns the parameter, so the layoutManager field stays null while the
            // RecyclerView gets an eight-column grid.
            layoutManager = new GridLayoutManager(view.getContext(), 8);
        }
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public int getLayoutId() {
        return R.layout.panel_emoji;
    }

    public void onDestroy() {
    }

    @Override
    public EmojiChooseManager getChooseManager() {
        return null;
    }
    public void onPause() {
    }

    public void onResume() {
    }

    public void setMaxItems(int maxItems) {
    }

    public void setTouchEnabled(boolean touchEnabled) {

    }
}
