/*
 * Serves as a sticker bounds host: a FrameLayout that inflates its item layout into itself at
 * construction and reports itself as the content view. The text, cover, avatar and divider views
 * are plain fields exposed through getters and setters, and this class itself assigns only
 * itemView. Tip text is copied into the tips view whenever one is bound and kept in tipsText
 * either way. Each of the two edge callbacks records one hidden flag, then recomputes the item
 * view's visibility from both flags together, so the result does not depend on which callback ran
 * last.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.editSticker.bounds.StickerBoundsHost;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.sicily.publish.R;
import kotlin.Metadata;

@Metadata
public final class StickerItemView extends FrameLayout implements StickerBoundsHost {
  public static ChangeQuickRedirect changeQuickRedirect;
  public DmtTextView tvName;
  public DmtTextView tvMusic;
  public DmtTextView tvTips;
  public CircleImageView mMusicCoverView;
  public CircleImageView ivOriginMusicCover;
  public View itemView;
  public View groupRightLine;
  public View groupBottomLine;
  public AvatarImageView avatarView;
  public boolean hasInit;
  /**
   * Written by setHorizontalEdge.
   */
  public boolean forceHidden;
  /**
   * Written by setVerticalEdge and combined with forceHidden whenever either flag changes.
   */
  public boolean userHidden;
  /**
   * Last text passed to setTipsText, kept even when no tips view is bound.
   */
  public String tipsText;

  public StickerItemView(Context context) {
    super(context);
    // Inflating here means itemView exists before any setter or edge callback runs.
    this.inflateItemView();
  }

  private final void inflateItemView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63083).isSupported) {
      return;
    }
    // attachToRoot is false so the inflated root itself is returned and kept in itemView; addView
    // then attaches it as a child of this layout.
    this.itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.sticker_item_view, this, false);
    this.addView(this.itemView);
  }

  @Override
  public View getContentView() {
    // The bounds host gets the whole FrameLayout, not the inflated item.
    return (View)this;
  }

  public final DmtTextView getTvName() {
    return this.tvName;
  }

  public final void setTvName(DmtTextView tvName) {
    this.tvName = tvName;
  }

  public final DmtTextView getTvMusic() {
    return this.tvMusic;
  }

  public final void setTvMusic(DmtTextView tvMusic) {
    this.tvMusic = tvMusic;
  }

  public final DmtTextView getTvTips() {
    return this.tvTips;
  }

  public final void setTvTips(DmtTextView tvTips) {
    this.tvTips = tvTips;
  }

  public final CircleImageView getMMusicCoverView() {
    return this.mMusicCoverView;
  }

  public final void setMMusicCoverView(CircleImageView musicCoverView) {
    this.mMusicCoverView = musicCoverView;
  }

  public final CircleImageView getIvOriginMusicCover() {
    return this.ivOriginMusicCover;
  }

  public final void setIvOriginMusicCover(CircleImageView ivOriginMusicCover) {
    this.ivOriginMusicCover = ivOriginMusicCover;
  }

  public final View getItemView() {
    return this.itemView;
  }

  /**
   * Replacing the reference does not remove the inflated child; later edge callbacks change the
   * visibility of the new view instead.
   */
  public final void setItemView(View itemView) {
    this.itemView = itemView;
  }

  public final View getGroupRightLine() {
    return this.groupRightLine;
  }

  public final void setGroupRightLine(View groupRightLine) {
    this.groupRightLine = groupRightLine;
  }

  public final View getGroupBottomLine() {
    return this.groupBottomLine;
  }

  public final void setGroupBottomLine(View groupBottomLine) {
    this.groupBottomLine = groupBottomLine;
  }

  public final AvatarImageView getMAvatarView() {
    return this.avatarView;
  }

  public final void setMAvatarView(AvatarImageView avatarView) {
    this.avatarView = avatarView;
  }

  public final boolean getHasInit() {
    return this.hasInit;
  }

  public final void setHasInit(boolean hasInit) {
    this.hasInit = hasInit;
  }

  public final String getTipsText() {
    return this.tipsText;
  }

  public final void setTipsText(String value) {
    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 63086).isSupported) {
      return;
    }
    // The tips view may be unbound, in which case only tipsText is updated.
    DmtTextView tipsView = this.tvTips;
    if (tipsView != null) {
      tipsView.setText((CharSequence)value);
    }

    this.tipsText = value;
  }

  public void setTips(String value) {
    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 63088).isSupported) {
      return;
    }
    // Delegates so that both tip setters store and display text the same way.
    this.setTipsText(value);
  }

  @Override
  public void setVerticalEdge(boolean userHidden) {
    // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
    if (PatchProxy.proxy(new Object[] {Byte.valueOf(userHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63089).isSupported) {
      return;
    }

    // Stored before recomputing so that the visibility below reflects this call together with the
    // last forceHidden value.
    this.userHidden = userHidden;
    View itemView = this.itemView;
    if (itemView != null) {
      itemView.setVisibility(!this.forceHidden && !this.userHidden ? View.INVISIBLE : View.VISIBLE);
    }

  }

  @Override
  public void setHorizontalEdge(boolean forceHidden) {
    if (PatchProxy.proxy(new Object[] {Byte.valueOf(forceHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63090).isSupported) {
      return;
    }

    // Stored before recomputing so that the visibility below reflects this call together with the
    // last userHidden value.
    this.forceHidden = forceHidden;
    View itemView = this.itemView;
    if (itemView != null) {
      itemView.setVisibility(!this.forceHidden && !this.userHidden ? View.INVISIBLE : View.VISIBLE);
    }

  }
}
