/*
 * Builds the show analytics event for the phone binding prompt, with "chat" as its entry point,
 * and shares the base class's filtering and sending.
 */
package com.ss.android.ugc.aweme.im.sdk.bundling;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BundlingShowEvent extends BundlingEvent {
  public static ChangeQuickRedirect redirect;

  /**
   * Fixes the event name, so each instance always reports as the show event.
   */
  public BundlingShowEvent() {
    super("phone_bundling_show");
  }

  @Override
  public void fillParams() {
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 21965).isSupported) {
      return;
    }
    putParam("enter_from", "chat", ParamFilter.nonEmpty);
  }
}
