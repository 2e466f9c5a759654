/*
 * Holder for the error row that ties the layout's retry view to the bound item: each onBind
 * attaches a new ErrorRetryClickListener carrying that item, so a tap on retry runs the item's
 * onClick callback.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder;

import kotlin.Metadata;

@Metadata
public final class ErrorViewHolder
  extends BaseAllFeedHolder<VerticalMusicErrorViewItem>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Field initializers run after super(paramView) returns, so itemView is read once the superclass
   * is set up; findViewById gives null if the layout has no such id.
   */
  public View retryButton = this.itemView.findViewById(R.id.music_panel_error_retry);
  
  public ErrorViewHolder(View paramView)
  {
    super(paramView);
  }
  
  @Override
  public void onBind(VerticalMusicErrorViewItem paramVerticalMusicErrorViewItem)
  {
    if (PatchProxy.proxy(new Object[] { paramVerticalMusicErrorViewItem }, this, changeQuickRedirect, false, 59853).isSupported) {
      return;
    }
    super.onBind(paramVerticalMusicErrorViewItem);
    View localView = this.retryButton;
    if (localView != null) {
      // Replacing the listener on every bind stops a recycled holder from calling an earlier
      // item's callback.
      localView.setOnClickListener(new ErrorRetryClickListener(paramVerticalMusicErrorViewItem));
    }
  }
}
