/*
 * Incoming variant of the picture holder: it never reports itself as outgoing, so no progress view
 * or upload record is touched, and it loads the "medium" url from the bound content, one of the
 * two sizes the parent fetches when urls are missing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils;

public class PictureReceiveHolder extends PictureMessageHolder {
  public static ChangeQuickRedirect redirect5;

  @Override
  public boolean isOutgoing() {
    return false;
  }

  @Override
  public UrlModel getUrlModel(Message2 message2) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, redirect5, false, 15788);
    if (proxy.isSupported) {
      return (UrlModel) proxy.result;
    }
    // The message argument is not read; the url comes from the content field of the current
    // binding.
    return ChatMediaUtils.buildUrlModel(content.getUrl("medium"), null);
  }

  public PictureReceiveHolder(View view, int viewType) {
    super(view, viewType);
  }
}
