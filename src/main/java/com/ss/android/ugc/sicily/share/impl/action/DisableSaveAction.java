/*
 * Share-panel entry used when saving is not allowed. It shows the save label with a disabled-save
 * icon, and performing it only shows a toast that saving is disabled, with no request or state
 * change. needsLogin returns false, so the entry declares no login requirement.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class DisableSaveAction
  extends ShareAction
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public com.ss.android.ugc.sicily.share.api.ShareAction getAction()
  {
    return com.ss.android.ugc.sicily.share.api.ShareAction.DISABLE_SAVE;
  }
  
  @Override
  public ActionUiInfo getUiInfo()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66809);
    if (result.isSupported) {
      return (ActionUiInfo)result.result;
    }
    // Uses the normal save label; only the icon marks the entry as disabled.
    return new ActionUiInfo(R.string.share_action_save, R.drawable.share_action_disable_save);
  }
  
  @Override
  public void performAction(Context context)
  {
    if (PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 66810).isSupported) {
      return;
    }
    ToastUtils.show(context, R.string.share_save_disabled);
  }
  
  @Override
  public boolean needsLogin()
  {
    return false;
  }
}
