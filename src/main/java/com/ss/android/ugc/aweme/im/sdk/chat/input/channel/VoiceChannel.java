/*
 * Starts an audio call from the chat panel. isAvailable logs the tap as an audio call from the
 * panel and hands the single-chat peer to VoipHelper.startCall.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.VoipHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;

import kotlin.Metadata;

@Metadata
public final class VoiceChannel extends ChatChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public boolean isAvailable(Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13391);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    ChatLogUtils.INSTANCE.logChatVideoCallClick(this.inputHost.chatSession.getConversationId(), this.inputHost.chatSession.isGroupChat(), "audio", "panel");
    // Unlike AudioChannel and CameraChannel, no in-call or device-busy check runs first. The peer
    // passed is whatever getSingleChatFromUser returns, and true is returned whatever startCall
    // does.
    VoipHelper.INSTANCE.startCall(this.inputHost.chatSession.getSingleChatFromUser(), "panel", 1, null);
    return true;
  }

  public VoiceChannel(InputPanelParams params) {
    super(params);
  }

  @Override
  public int getIconRes() {
    return 2131232276;
  }

  @Override
  public int getChannelType() {
    return 15;
  }

  @Override
  public int getTitleRes() {
    return 2131755998;
  }

  @Override
  public String getChannelKey() {
    return "voice_voip";
  }
}
