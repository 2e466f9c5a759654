/*
 * Share-panel entry for muting. It reports the MUTE action and a mute label and icon for the
 * panel, and needsLogin returns false, so it declares no login requirement.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class MuteAction
  extends ShareAction
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public com.ss.android.ugc.sicily.share.api.ShareAction getAction()
  {
    return com.ss.android.ugc.sicily.share.api.ShareAction.MUTE;
  }
  
  @Override
  public ActionUiInfo getUiInfo()
  {
    // If the patch redirect handles the call, its result is returned in place of the default label
    // and icon, so the entry's appearance can be replaced at run time.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66816);
    if (result.isSupported) {
      return (ActionUiInfo)result.result;
    }
    return new ActionUiInfo(R.string.share_action_mute, R.drawable.share_action_mute);
  }
  
  @Override
  public void performAction(Context context)
  {
    if (PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 66817).isSupported) {
      return;
    }
  }
  
  @Override
  public boolean needsLogin()
  {
    return false;
  }
}
