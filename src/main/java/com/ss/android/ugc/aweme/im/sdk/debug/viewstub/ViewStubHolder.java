/*
 * A panel built over a ViewStub, extending ExPanel. Its bind methods do nothing here. It adds a
 * static helper that sends a key and message to ImLog.logInfo. A detach callback passes the view
 * to the superclass unless PatchProxy claims the call.
 */
package com.ss.android.ugc.aweme.im.sdk.debug.viewstub;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.exview.ExPanel;

public class ViewStubHolder extends ExPanel {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The stub goes straight to ExPanel; this class keeps no fields of its own.
   */
  public ViewStubHolder(ViewStub viewStub) {
    super(viewStub);
  }

  /**
   * Empty, so binding an inflated view has no effect in this class.
   */
  @Override
  public void bindView(View view) {}

  /**
   * Empty, so the chat parameters are ignored here.
   */
  public void bindChatItem(ChatParams chatItem) {}

  @Override
  public void onViewDetachedFromWindow(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16959).isSupported) {
      return;
    }
    super.onViewDetachedFromWindow(v);
  }

  /**
   * This is static, so it can be called without a holder instance. The key and info reach
   * ImLog.logInfo unchanged.
   */
  public static void reportMessage(String key, String info) {
    if (PatchProxy.proxy(new Object[]{key, info}, null, changeQuickRedirect, true, 16958).isSupported) {
      return;
    }
    ImLog.logInfo(key, info);
  }
}
