/*
 * Lays out an emoji package's stickers as a vertical grid and binds each cell. setupRecyclerView
 * takes the column count from EmojiColumnsHelper, adds spacing derived from a 12dp gap and a 60dp
 * minimum cell width, and attaches this adapter; bindItem then draws each sticker's image and sets
 * its spoken label.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

/**
 * 表情贴纸网格适配器: the stickers of an emoji package, in the fixed column count of
 * EmojiColumnsHelper, each bound from its own data with its name read out.
 */
public final class EmojiStickerAdapter extends EmojiAdapter<EmojiItem> {
  /**
   * 12dp in pixels, e.g. 36px at density 3; it is the grid gap and is passed doubled to
   * computeItemSpacing.
   */
  public final int gridSpacing;
  public final int itemMinWidth;

  public EmojiStickerAdapter(Context context, int maxRows, int displayMode, boolean isCompact,
      EmojiTouchListener touchListener) {
    super(context, maxRows, displayMode, isCompact, touchListener);
    gridSpacing = (int) UIUtils2.dip2Px(this.context, 12f);
    itemMinWidth = (int) UIUtils2.dip2Px(this.context, 60f);
  }

  @Override
  public void setupRecyclerView(RecyclerView recyclerView, boolean isHorizontal) {
    int columns = EmojiColumnsHelper.instance.getFixedColumns();
    recyclerView.setLayoutManager(new WrapGridLayoutManager(context, columns, RecyclerView.VERTICAL, false));
    recyclerView.addItemDecoration(new GridItemDecoration(RecyclerView.VERTICAL, columns,
        computeItemSpacing(itemMinWidth, 2 * gridSpacing, columns), gridSpacing, gridSpacing, gridSpacing, null, 64, null));
    recyclerView.setAdapter(this);
  }

  @Override
  public void bindItem(EmojiAdapter<EmojiItem>.EmojiViewHolder holder, int position) {
    // Skips the bind when the list is unset, the position is past its end, or the holder has no
    // image view, so a position left stale after the list shrinks draws nothing.
    if (items == null || position >= items.size() || holder == null || holder.image == null) {
      return;
    }
    EmojiItem emojiItem = items.get(position);
    bindImage(holder.image, emojiItem);
    // An unnamed sticker has its label cleared, since a recycled cell would otherwise keep the
    // previous sticker's name.
    if (!TextUtils.isEmpty(emojiItem.name)) {
      EmojiViewUtils.INSTANCE.setContentDescription(holder.itemView, emojiItem.name);
    } else {
      holder.itemView.setContentDescription(null);
    }
  }

  @Override
  public int getItemLayoutId() {
    return 2131493075;
  }
}
