/*
 * Sets up a vertical sticker grid in a RecyclerView and binds each cell's image, its accessibility
 * description and an optional name label. The column count is read from EmojiColumnsHelper each
 * time it is needed, three times during setup, instead of being held in a field. setupRecyclerView
 * applies the margins, the layout manager, the decoration and this adapter in that order. bindItem
 * prefers a sticker file already on disk and falls back to the base class bindImage.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.utils.EmojiFileNames;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import java.io.File;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 贴纸网格适配器
 */
public final class StickerGridAdapter extends EmojiAdapter<EmojiItem> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion companion = new Companion(null);
  public final Context context4;
  public final int gridSpacing;
  public final int paddingStart;
  public final int paddingEnd;
  public final int itemMinWidth;
  public final int verticalSpacing;

  public StickerGridAdapter(Context context, int maxRows, int displayMode, boolean isCompact,
      EmojiTouchListener touchListener) {
    super(context, maxRows, displayMode, isCompact, touchListener);
    context4 = context;
    gridSpacing = (int) UIUtils2.dip2Px(this.context, 12f);
    // The start margin depends on isCompact, 32dp when compact and 16dp otherwise; the end margin
    // is 16dp in both cases.
    paddingStart = (int) (isCompact ? UIUtils2.dip2Px(this.context, 32f) : UIUtils2.dip2Px(this.context, 16f));
    paddingEnd = (int) (isCompact ? UIUtils2.dip2Px(this.context, 16f) : UIUtils2.dip2Px(this.context, 16f));
    itemMinWidth = (int) UIUtils2.dip2Px(this.context, 60f);
    verticalSpacing = (int) UIUtils2.dip2Px(this.context, 16f);
  }

  @Override
  public void setupRecyclerView(RecyclerView recyclerView, boolean isHorizontal) {
    if (com.bytedance.hotfix.PatchProxy.proxy(new Object[] { recyclerView, Byte.valueOf(isHorizontal ? (byte) 1 : (byte) 0) }, this,
        changeQuickRedirect, false, 6002).isSupported) {
      return;
    }
    
    // Requires RelativeLayout params on the RecyclerView: null throws TypeCastException, and any
    // other params type fails the cast.
    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
    if (layoutParams == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    }
    ((RelativeLayout.LayoutParams) layoutParams).setMargins(paddingStart, 0, paddingEnd, 0);
    
    recyclerView.setLayoutManager(new WrapGridLayoutManager(context,
        EmojiColumnsHelper.instance.getFixedColumns(),
        RecyclerView.VERTICAL,
        false));
    
    // Horizontal spacing comes from the 60dp minimum item width, the combined start and end
    // margins and the column count. verticalSpacing is 16dp and gridSpacing is 12dp.
    recyclerView.addItemDecoration(
        new GridItemDecoration(RecyclerView.VERTICAL, EmojiColumnsHelper.instance.getFixedColumns(),
            computeItemSpacing(itemMinWidth, paddingStart + paddingEnd, EmojiColumnsHelper.instance.getFixedColumns()),
            verticalSpacing, gridSpacing, gridSpacing, null, 64, null));
    recyclerView.setAdapter(this);
  }

  @Override
  public void bindItem(EmojiAdapter<EmojiItem>.EmojiViewHolder holder, int position) {
    if (com.bytedance.hotfix.PatchProxy.proxy(new Object[] { holder, position }, this,
        changeQuickRedirect, false, 6003).isSupported) {
      return;
    }
    
    // A null or empty list, a null holder or a holder without an image binds nothing, and position
    // must index into items.
    if (items == null || items.size() <= 0 || holder == null || holder.image == null) {
      return;
    }
    
    EmojiItem emojiItem = items.get(position);
    // The on-disk path comes from EmojiFileNames.getFilePath. If that file exists it is loaded
    // with the model's static flag; otherwise bindImage handles the item.
    String stickerPath = EmojiFileNames.getFilePath(emojiItem.model);
    
    if (new File(stickerPath).exists()) {
      loadFileImage(holder.image, stickerPath, EmojiNamesKt.isStatic(emojiItem.model));
    } else {
      bindImage(holder.image, emojiItem);
    }
    
    // The description goes on the whole item view. It is cleared for an empty name, so a recycled
    // holder does not keep the previous item's text.
    if (!TextUtils.isEmpty(emojiItem.name)) {
      EmojiViewUtils.INSTANCE.setContentDescription(holder.itemView, emojiItem.name);
    } else {
      holder.itemView.setContentDescription(null);
    }
    
    // The label is optional in the layout. It shows the localized name only when the item has one
    // and is set to GONE otherwise, which also resets recycled holders.
    if (holder.text != null) {
      if (emojiItem.hasLocalizedName()) {
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(EmojiNamesKt.getLocalizedName(emojiItem.model));
      } else {
        holder.text.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemLayoutId() {
    return 2131493075;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
