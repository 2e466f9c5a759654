/*
 * Gates the audio entry of the chat input panel. isAvailable refuses, with a distinct toast for
 * each case, when isAudioDisabled blocks the peer, when a call is in progress, or when the device
 * is busy, checked in that order. isAudioDisabled applies the same peer rule as the album check,
 * but without its commerce-level exemption or its logging.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.VoipHelper;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.SecUidHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class AudioChannel extends BaseChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final int channelType;

  public AudioChannel(InputPanelParams params) {
    super(params);
    this.channelType = 5;
  }

  @Override
  public int getSelectedIconRes() {
    return 2131232351;
  }

  @Override
  public String getChannelKey() {
    // The key is the four-character string "null", the same key NoneChannel returns, not a null
    // reference.
    return "null";
  }

  @Override
  public int getChannelType() {
    return this.channelType;
  }

  @Override
  public boolean isAvailable(Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13382);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // Because this check comes first, a blocked peer is the reason reported even during a call.
    if (isAudioDisabled()) {
      UIUtils2.displayToast(context, 2131756702);
      return false;
    } 
    if (VoipHelper.INSTANCE.isInCall()) {
      UIUtils2.displayToast(context, 2131758006);
      return false;
    } 
    if (VoipHelper.INSTANCE.isDeviceBusy()) {
      UIUtils2.displayToast(context, 2131758008);
      return false;
    } 
    return true;
  }

  public final boolean isAudioDisabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13381);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // Group chats, and author-supporter chats when media sending is enabled, are allowed before
    // any user lookup.
    if (this.inputHost.chatSession.isGroupChat())
      return false; 
    if (this.inputHost.chatSession.isAuthorSupporterChat() && ConversationUtils.isSendMediaEnabled())
      return false; 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(ConversationMemberManager.Companion.getConversationIndex(this.inputHost.chatSession.getConversationId()));
    IMUser user = IMUserCache.getUser(stringBuilder.toString(), SecUidHelper.getSecUidByConversationId(this.inputHost.chatSession.getConversationId()), "isDisableSendAudio");
    // Blocked when the peer is not cached, or is neither at follow status 2 nor a friend; a cached
    // friend with follow status 0, for example, gives false.
    return (user == null || (user.getFollowStatus() != 2 && !ImUserUtils.isFriend(user)));
  }
}
