/*
 * Shows a loading state in a MultipleStatusView while the dialog, styled PublishStatusDialog, is
 * visible. The view is inflated in onCreate, so statusView stays null until the dialog is first
 * shown. show and dismiss do nothing when the owner activity is missing or finishing.
 */
package com.ss.android.ugc.sicily.publish.preview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.publish.R;

public class StatusDialog extends Dialog {
  public static ChangeQuickRedirect quickRedirect;
  
  public MultipleStatusView statusView;
  
  public StatusDialog(Activity paramActivity) {
    super(paramActivity, R.style.PublishStatusDialog);
    // Recorded so that show and dismiss can check the activity's state.
    setOwnerActivity(paramActivity);
  }
  
  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63568).isSupported)
      return; 
    setContentView(R.layout.dialog_publish_status);
    this.statusView = (MultipleStatusView)findViewById(R.id.dmt_status_view);
    this.statusView.setBuilder(MultipleStatusView.StatusConfig.create(getContext()));
  }
  
  @Override
  public void dismiss() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63569).isSupported || getOwnerActivity() == null || getOwnerActivity().isFinishing())
      return; 
    try {
      // Exceptions from the window dismissal are swallowed, and the status view is reset even when
      // one occurs.
      super.dismiss();
    } catch (Exception exception) {}
    MultipleStatusView multipleStatusView = this.statusView;
    if (multipleStatusView != null) {
      multipleStatusView.setVisibility(View.GONE);
      // The view is hidden and given status -1; a later show calls showLoading again.
      this.statusView.setStatus(-1);
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, quickRedirect, false, 63567).isSupported)
      return; 
    super.onCreate(paramBundle);
    initView();
  }
  
  @Override
  public void show() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63570).isSupported || getOwnerActivity() == null || getOwnerActivity().isFinishing())
      return; 
    // On the first call super.show runs onCreate, so statusView is inflated by the time
    // showLoading is reached.
    super.show();
    MultipleStatusView multipleStatusView = this.statusView;
    if (multipleStatusView != null)
      multipleStatusView.showLoading(); 
  }
}
