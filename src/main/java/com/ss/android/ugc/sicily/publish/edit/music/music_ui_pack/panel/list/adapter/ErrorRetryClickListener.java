/*
 * Click handler for the error row's retry view: it keeps the VerticalMusicErrorViewItem it was
 * built with and, on click, calls that item's onClick callback. ErrorViewHolder creates a new one
 * on each bind, so each listener fires the callback of its own item.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ErrorRetryClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final VerticalMusicErrorViewItem item;
  
  public ErrorRetryClickListener(VerticalMusicErrorViewItem paramVerticalMusicErrorViewItem)
  {
    this.item = paramVerticalMusicErrorViewItem;
  }
  
  // Runs the item's callback, if one was given
  @Override
  public final void onClick(View paramView)
  {
    // A supported proxy result ends the click here, so the item callback is skipped.
    if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 59852).isSupported) {
      return;
    }
    VerticalMusicErrorViewItem localItem = this.item;
    if (localItem != null)
    {
      Function0<Unit> localOnClick = localItem.onClick;
      if (localOnClick != null) {
        localOnClick.invoke();
      }
    }
  }
}
