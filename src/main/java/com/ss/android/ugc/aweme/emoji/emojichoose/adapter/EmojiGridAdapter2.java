/*
 * Sets up a vertical emoji grid in a RecyclerView and binds each cell's image. The column count is
 * resolved once, lazily, and the same value feeds both the WrapGridLayoutManager and the
 * GridItemDecoration. The decoration's horizontal spacing comes from a 60dp minimum item width and
 * the start and end margins. setupRecyclerView attaches the layout manager, the decoration and
 * this adapter in that order. Binding picks between a fixed resource icon, a sticker file already
 * on disk, and the base class bindImage fallback.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.utils.EmojiFileNames;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 表情网格适配器
 */
public final class EmojiGridAdapter2 extends EmojiAdapter<EmojiItem> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion companion = new Companion(null);
  public final Context context3;
  public final int itemSpacing;
  /**
   * Held in a Kotlin Lazy, so the count is computed on the first getColumnCount call and the
   * cached value is reused by the layout manager and the decoration.
   */
  public final Lazy columnCount;
  public final int paddingStart;
  public final int paddingEnd;
  public final int itemMinWidth;
  public final int verticalSpacing;
  public final boolean isCompact;

  /**
   * Every dimension below reads this.context or this.isHorizontal, which come from the base class,
   * so they are computed only after super returns.
   */
  public EmojiGridAdapter2(Context context, int maxRows, int displayMode, boolean isCompact,
      EmojiTouchListener touchListener) {
    super(context, maxRows, displayMode, isCompact, touchListener);
    context3 = context;
    this.isCompact = isCompact;
    itemSpacing = (int) UIUtils2.dip2Px(this.context, 12f);
    // 紧凑模式固定 8 列
    columnCount = LazyKt.lazy(new Function0<Integer>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public Integer invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5997);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        // Compact mode fixes the grid at 8 columns; otherwise the shared helper decides.
        return EmojiGridAdapter2.this.isCompact ? 8 : EmojiColumnsHelper.instance.getFixedColumns();
      }
    });
    // Horizontal mode widens the start margin to 32dp, and the end margin is 16dp in both modes;
    // each is converted to pixels and truncated to int.
    paddingStart = (int) (this.isHorizontal ? UIUtils2.dip2Px(this.context, 32f) : UIUtils2.dip2Px(this.context, 16f));
    paddingEnd = (int) (this.isHorizontal ? UIUtils2.dip2Px(this.context, 16f) : UIUtils2.dip2Px(this.context, 16f));
    itemMinWidth = (int) UIUtils2.dip2Px(this.context, 60f);
    verticalSpacing = (int) UIUtils2.dip2Px(this.context, 16f);
  }

  /**
   * Returns the lazily cached column count.
   */
  private int getColumnCount() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5998);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }
    return ((Number) this.columnCount.getValue()).intValue();
  }

  @Override
  public void setupRecyclerView(RecyclerView recyclerView, boolean isHorizontal) {
    if (com.bytedance.hotfix.PatchProxy.proxy(new Object[] { recyclerView, Byte.valueOf(isHorizontal ? (byte) 1 : (byte) 0) }, this,
        changeQuickRedirect, false, 6000).isSupported) {
      return;
    }
    
    // The RecyclerView must already have RelativeLayout params: null throws TypeCastException
    // here, and any other params type fails the cast below. The values are applied as margins, not
    // padding.
    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
    if (layoutParams == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    }
    ((RelativeLayout.LayoutParams) layoutParams).setMargins(paddingStart, 0, paddingEnd, 0);
    
    Context ctx = context;
    int columns = getColumnCount();
    // The grid is always vertical, so the isHorizontal argument does not change the orientation.
    recyclerView.setLayoutManager(new WrapGridLayoutManager(ctx, columns, RecyclerView.VERTICAL, false));
    
    recyclerView.addItemDecoration(
        new GridItemDecoration(RecyclerView.VERTICAL, getColumnCount(),
            computeItemSpacing(itemMinWidth, paddingStart + paddingEnd, getColumnCount()), verticalSpacing,
            itemSpacing, itemSpacing, null, 64, null));
    // Attached last, after the layout manager and the decoration are in place.
    recyclerView.setAdapter(this);
  }

  @Override
  public void bindItem(EmojiAdapter<EmojiItem>.EmojiViewHolder holder, int position) {
    if (com.bytedance.hotfix.PatchProxy.proxy(new Object[] { holder, position }, this,
        changeQuickRedirect, false, 6001).isSupported) {
      return;
    }
    
    // A null or empty list or a null holder binds nothing, and position must be a valid index into
    // items.
    if (items != null && items.size() > 0 && holder != null) {
      EmojiItem emojiItem = items.get(position);
      if (emojiItem.model == null || holder.image == null) {
        return;
      }
      
      // One fixed icon resource is drawn straight from resources with a fixed description. Every
      // other item goes through the sticker path with a description made of a string resource
      // followed by the position, so position 3 ends in "3".
      if (emojiItem.iconRes == 2131231178) {
        loadResourceImage(holder.image, context, emojiItem.iconRes);
        EmojiViewUtils.INSTANCE.setContentDescription(holder.image, context.getString(2131755787));
      } else {
        holder.image.setDrawingCacheEnabled(true);
        bindStickerImage(holder.image, emojiItem);
        holder.image.setContentDescription(
            context.getString(2131755786) + position);
      }
    }
  }

  @Override
  public int getItemLayoutId() {
    return 2131493076;
  }

  /**
   * Prefers a copy already on disk, at EmojiFileNames.getDirectory() joined with the item's file
   * name, loaded by absolute path with the model's static flag. If that file does not exist, the
   * base class bindImage handles the item.
   */
  public void bindStickerImage(RemoteImageView imageView, EmojiItem emojiItem) {
    if (PatchProxy.proxy(new Object[]{imageView, emojiItem}, this, changeQuickRedirect, false, 5999).isSupported) {
      return;
    }
    
    String cacheDir = EmojiFileNames.getDirectory();
    String stickerPath = EmojiFileNames.getFileName(emojiItem.model);
    File stickerFile = new File(cacheDir, stickerPath);
    
    if (stickerFile.exists()) {
      boolean isStatic = EmojiNamesKt.isStatic(emojiItem.model);
      loadFileImage(imageView, stickerFile.getAbsolutePath(), isStatic);
    } else {
      bindImage(imageView, emojiItem);
    }
  }

  /**
   * Holds no state; the marker constructor only delegates to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
