/*
 * Row holding a DmtStatusView that starts hidden with the default loading style. showLoading makes
 * it visible and starts loading, hideLoading resets and hides it, and each writes a debug log
 * line.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

public class RefreshStatusViewHolder extends BaseChatViewHolder {
  public static ChangeQuickRedirect patchRedirect;
  public DmtStatusView statusView;

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15396).isSupported) {
      return;
    }
    super.initViews();
    // showLoading and hideLoading use statusView without a null check, so initViews must run
    // before either.
    statusView = (DmtStatusView) findViewById(2131298324);
    statusView.setVisibility(View.GONE);
    DmtStatusView view = statusView;
    view.setBuilder(DmtStatusView.Builder.create(view.getContext()).withDefaultLoading());
  }

  public RefreshStatusViewHolder(View itemView, int type) {
    super(itemView, type);
  }

  public void showLoading() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15397).isSupported) {
      return;
    }
    statusView.setVisibility(View.VISIBLE);
    statusView.showLoading();
    // The logged width can be 0 if the view has not been laid out yet.
    ImLog.logDebug("loadOldTest", "startRefresh mLoadIcon width" + statusView.getWidth());
  }

  public void hideLoading() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15398).isSupported) {
      return;
    }
    // Reset before hiding, so the next showLoading starts from a cleared state.
    statusView.reset();
    statusView.setVisibility(View.GONE);
    ImLog.logDebug("loadOldTest", "stopRefresh");
  }
}
