/*
 * Grid-cell selection badge that gives the index view one background drawable when unselected and
 * another when selected. On selection it also sets the button text colour and bold style. Each
 * override runs the superclass behaviour first, so these settings override anything the parent
 * applied.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import android.view.View;
import android.widget.TextView;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt;

import kotlin.Metadata;

@Metadata
public final class MediaNumberedHolder extends SelectableItemHolder.NumberedItemHolder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The last item passed to bind; it is null until the first bind.
   */
  public MediaItem item;

  @Override
  public void bindUnselected() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54942).isSupported)
      return; 
    super.bindUnselected();
    // Set after the superclass call so that it replaces any background the superclass applied.
    getIndexView().setBackgroundResource(2131230833);
  }

  @Override
  public void showSelected(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 54943).isSupported)
      return; 
    super.showSelected(paramInt);
    getIndexView().setBackgroundResource(2131230832);
    ViewAnimationsKt.setTextColorRes(getIndexView(), R.color.button_text);
    TextView textView = getIndexView();
    // Style 1 is Typeface.BOLD, applied to the view's current typeface so that its family is kept.
    textView.setTypeface(getIndexView().getTypeface(), 1);
  }

  public MediaNumberedHolder(View paramView) {
    super(paramView);
  }

  @Override
  public void bind(MediaItem paramMediaItem, int paramInt, MultiSelectViewHolder.ItemState paramItemState) {
    if (PatchProxy.proxy(new Object[] { paramMediaItem, Integer.valueOf(paramInt), paramItemState }, this, changeQuickRedirect, false, 54944).isSupported)
      return; 
    super.bind(paramMediaItem, paramInt, paramItemState);
    this.item = paramMediaItem;
  }
}
