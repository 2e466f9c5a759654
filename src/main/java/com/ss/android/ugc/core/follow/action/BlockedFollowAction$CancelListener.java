/*
 * Click listener for the cancel button of the unblock prompt that BlockedFollowAction.handle
 * builds, holding the follow callback given at construction.
 */
package com.ss.android.ugc.core.follow.action;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.follow.FollowCallback;

import kotlin.Metadata;

@Metadata
public final class BlockedFollowAction$CancelListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final FollowCallback $callback;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // When PatchProxy.proxy reports the call as supported, the listener returns without running
    // its own body.
    if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, changeQuickRedirect, false, 42442).isSupported) {
      return;
    }
    FollowCallback followCallback = this.$callback;
  }

  public BlockedFollowAction$CancelListener(FollowCallback callback) {
    this.$callback = callback;
  }
}
