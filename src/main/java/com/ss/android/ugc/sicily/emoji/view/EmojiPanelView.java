/*
 * A FrameLayout emoji panel that inflates its layout, wires a debounced close button, and fills a
 * seven-column grid RecyclerView with the items from EmojiManager. The adapter receives this view
 * as its EmojiListener. Picks arriving through getPriority and close clicks are both forwarded to
 * the optional EmojiPanelOperator, and both are ignored while none is set.
 */
package com.ss.android.ugc.sicily.emoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.emoji.EmojiManager;
import com.ss.android.ugc.sicily.emoji.adapter.EmojiAdapter;
import com.ss.android.ugc.sicily.emoji.listener.EmojiListener;
import com.ss.android.ugc.sicily.emoji.listener.EmojiPanelOperator;
import com.ss.android.ugc.sicily.emoji.model.EmojiItem;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Emoji表情面板
 */
@Metadata
public final class EmojiPanelView extends FrameLayout implements EmojiListener {
	/**
	 * Companion declares no members and is kept only as a shared static instance.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Set through setPanelOperator and may stay null, in which case panel events go nowhere.
	 */
	public EmojiPanelOperator panelOperator;

	public static ChangeQuickRedirect changeQuickRedirect;

	public EmojiPanelView(
			Context context) {
		// Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
		this(context, null, 0, 6, null);
	}

	public EmojiPanelView(
			Context context, AttributeSet attrs) {
		// Mask 4 keeps attrs and sets defStyleAttr to 0.
		this(context, attrs, 0, 4, null);
	}

	public EmojiPanelView(
			Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// attachToRoot is true, so the inflated children sit directly under this FrameLayout,
		// where the findViewById calls below look for them.
		LayoutInflater.from(context).inflate(R.layout.emoji_panel_view, this, true);
		ViewClickKt.setDebouncedClickListener$default(this.findViewById(R.id.emoji_panel_close), null, new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void onClick(View it) {
				if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 49990).isSupported) {
					return;
				}
				// The operator is read at click time, so an operator set after construction still
				// receives close clicks.
				EmojiPanelOperator operator = EmojiPanelView.this.panelOperator;
				if (operator != null) {
					operator.onCloseClicked();
				}
			}
		}, 1, null);
		// Must run after inflation, because it looks up the RecyclerView by id.
		this.initRecyclerView();
	}

	// mask 中置位的参数使用默认值
	public EmojiPanelView(
			Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	@Metadata
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	private void initRecyclerView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49992).isSupported) {
			return;
		}
		RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.emoji_panel_recycler_view);
		recyclerView.addItemDecoration(new EmojiGridSpacingDecoration());
		Context context = this.getContext();
		// Lays out seven items per row, so for example 30 emoji fill four full rows and put two
		// items on a fifth.
		recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
		EmojiManager manager = EmojiManager.Companion.getInstance();
		List<EmojiItem> items = manager.getItems();
		// The adapter gets the manager's list and this view as the listener for item picks.
		recyclerView.setAdapter(new EmojiAdapter(items, this));
	}

	@Override
	public void getPriority(EmojiItem emojiItem) {
		if (PatchProxy.proxy(new Object[]{emojiItem}, this, changeQuickRedirect, false, 49993).isSupported) {
			return;
		}
		EmojiPanelOperator operator = this.panelOperator;
		if (operator != null) {
			// Forwards the chosen item unchanged, and nothing happens while no operator is set.
			operator.getPriority(emojiItem);
		}

	}

	public final void setPanelOperator(EmojiPanelOperator operator) {
		if (PatchProxy.proxy(new Object[]{operator}, this, changeQuickRedirect, false, 49995).isSupported) {
			return;
		}
		this.panelOperator = operator;
	}
}
