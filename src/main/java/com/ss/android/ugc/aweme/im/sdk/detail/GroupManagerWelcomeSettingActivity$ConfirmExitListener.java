/*
 * Positive-button listener for the activity's leave dialog. A click passes true to the stored
 * callback, and confirmLeave ignores a true answer, so the page stays open.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function1;

public final class GroupManagerWelcomeSettingActivity$ConfirmExitListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect quickRedirect;
  public final Function1 val$onResult;

  public GroupManagerWelcomeSettingActivity$ConfirmExitListener(Function1 onResult)
  {
    val$onResult = onResult;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // A click that PatchProxy reports as handled returns before the callback runs.
    if (PatchProxy.proxy(new Object[] { paramDialogInterface, Integer.valueOf(paramInt) }, this, quickRedirect, false, 18027).isSupported) {
      return;
    }
    val$onResult.invoke(Boolean.valueOf(true));
  }
}
