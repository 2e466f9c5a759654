/*
 * Toggles a feature flag on the input view before the emoji channel's own availability check. The
 * first tap while the flag is off only enables it, and later taps with the flag on send an emoji
 * message with a null argument through EmojiChannel.sendEmojiMessage.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public final class InputViewChannel extends EmojiChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final InputViewAb inputView;

  @Override
  public boolean isAvailable(Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13393);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    if (this.inputView.featureFlag.isEnabled()) {
      EmojiChannel.sendEmojiMessage(this.inputHost, null);
    } else {
      this.inputView.featureFlag.enable();
    } 
    // Both branches end here, so the flag handling never changes the answer, which comes from
    // EmojiChannel.isAvailable.
    return super.isAvailable(context);
  }

  public InputViewChannel(InputPanelParams params, InputViewAb inputView) {
    super(params);
    this.inputView = inputView;
  }
}
