/*
 * Click listener for the two-item list shown by FollowPromptAction.showCancelRequestDialog,
 * holding the action to run when the request is cancelled.
 */
package com.ss.android.ugc.core.follow.action;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class FollowPromptAction$RequestClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Function0 $onConfirm;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, changeQuickRedirect, false, 42436).isSupported) {
      return;
    }
    // Only the first item cancels the request.
    if (which == 0) {
      this.$onConfirm.invoke();
    }

  }

  public FollowPromptAction$RequestClickListener(Function0 onConfirm) {
    this.$onConfirm = onConfirm;
  }
}
