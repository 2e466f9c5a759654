/*
 * Footer row with no bound state; reportFold only forwards to CellDisplayTracker.reportFoldCell,
 * returning early when the PatchProxy check reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.tracker.CellDisplayTracker;

import kotlin.Metadata;

@Metadata
public final class FooterViewHolder extends RecyclerView.ViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public FooterViewHolder(View paramView) {
    super(paramView);
  }
  
  public final void reportFold() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23207).isSupported)
      return; 
    CellDisplayTracker.reportFoldCell();
  }
}
