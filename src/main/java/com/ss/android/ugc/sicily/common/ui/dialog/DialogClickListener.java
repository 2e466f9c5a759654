/*
 * Adapts a Kotlin two-argument function to DialogInterface.OnClickListener, forwarding the dialog
 * and the clicked button's which value unchanged.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;

@Metadata
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect quickRedirect;

  public final Function2 action;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // If PatchProxy reports the call handled, the action is skipped.
    if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, quickRedirect, false, 48687).isSupported)
      return;
    action.invoke(dialog, which);
  }

  public DialogClickListener(Function2 action) {
    this.action = action;
  }
}
