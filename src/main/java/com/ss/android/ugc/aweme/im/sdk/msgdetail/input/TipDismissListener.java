/*
 * Marks the media browser tip as seen when its bubble hides by setting key_media_browser_tip_show
 * to true. After that, scheduleBubble in MediaBrowserInputView no longer posts the tip.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.input;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import kotlin.Metadata;

@Metadata
public final class TipDismissListener implements BubblePopup.OnHideListener {
  public static ChangeQuickRedirect quickRedirect;
  
  @Override
  public void onHide() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23929).isSupported)
      return; 
    ConversationSettingsManager.getInstance().putBoolean("key_media_browser_tip_show", true);
  }
}
