/*
 * Supplies the secondary line shown under each contact in the relation list, built from the
 * contact's user data.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class RelationListAdapter extends com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationListAdapter
{
  public static ChangeQuickRedirect patchRedirect;

  @Override
  public String getSubtitle(IMContact paramIMContact)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramIMContact}, this, patchRedirect, false, 26126);
    if (result.isSupported) {
      return (String) result.result;
    }
    IMUser localIMUser = ImUserSearcher.toIMUser(paramIMContact, "RelationListAdapter-getDetailText");
    if (localIMUser != null)
    {
      // The nickname is shown, formatted through a string resource, only when both a remark name
      // and a nickname are set. If either is missing, the signature is used instead, and it may
      // itself be empty or null.
      if ((!TextUtils.isEmpty(localIMUser.getRemarkName())) && (!TextUtils.isEmpty(localIMUser.getNickName()))) {
        return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_search_nickname, new Object[] { localIMUser.getNickName() });
      }
      return localIMUser.getSignature();
    }
    // Contacts that cannot be converted to an IMUser get no subtitle.
    return null;
  }
}
