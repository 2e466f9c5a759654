/*
 * Opens the video entry by showing the stored input view. It extends ChatChannel directly, so
 * BaseChannel defaults such as tag, isDisabled and isSelectable do not apply.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public final class VideoChannel extends ChatChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final com.ss.android.ugc.aweme.im.sdk.chat.input.InputView inputView;

  @Override
  public boolean isAvailable(Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13392);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // No availability check comes before showing the view, so every call the proxy does not
    // intercept returns true.
    this.inputView.show();
    return true;
  }

  public VideoChannel(InputPanelParams params, com.ss.android.ugc.aweme.im.sdk.chat.input.InputView inputView) {
    super(params);
    this.inputView = inputView;
  }

  @Override
  public int getIconRes() {
    return 2131231331;
  }

  @Override
  public int getChannelType() {
    // The type is a constant 16, not a field as in the BaseChannel subclasses.
    return 16;
  }

  @Override
  public int getTitleRes() {
    return 2131755999;
  }

  @Override
  public String getChannelKey() {
    return "video_voip";
  }
}
