/*
 * An IMContact that carries no data: its name, id and user getters all return empty strings, and
 * its avatar is an empty UrlModel, so readers get blank values rather than nulls.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

public final class EmptyContact extends IMContact {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String getNickName() {
    return "";
  }

  @Override
  public String getDisplayName() {
    return "";
  }

  @Override
  public String toUidString() {
    return "";
  }

  @Override
  public String getUserName() {
    return "";
  }

  @Override
  public String getSecUid() {
    return "";
  }

  @Override
  public UrlModel getDisplayAvatar() {
    // When PatchProxy reports a supported result, that result is the avatar; otherwise each call
    // builds a new UrlModel, so two callers never share one instance.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 28433);
    if (result.isSupported) {
      return (UrlModel) result.result;
    } else {
      return new UrlModel();
    }
  }
}
