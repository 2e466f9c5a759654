/*
 * Represents the panel's empty selection. It can be selected only while the host allows sending
 * emoji, and isAvailable accepts every call the proxy does not intercept.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public final class NoneChannel extends BaseChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * channelType is never assigned in this class, so it reads 0 unless other code sets this public
   * field.
   */
  public int channelType;

  @Override
  public int getSelectedIconRes() {
    return 2131232364;
  }

  @Override
  public String getChannelKey() {
    // Returns the literal string "null", the same key AudioChannel uses.
    return "null";
  }

  @Override
  public int getChannelType() {
    return this.channelType;
  }

  public NoneChannel(InputPanelParams params) {
    super(params);
  }

  @Override
  public boolean isSelectable() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13394);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    return this.inputHost.sendEmojiAllowed;
  }

  @Override
  public boolean isAvailable(Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13395);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    return true;
  }
}
