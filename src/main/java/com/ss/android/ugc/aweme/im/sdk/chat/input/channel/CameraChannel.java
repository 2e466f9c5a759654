/*
 * Gates and launches the in-chat camera recorder. isAvailable first refuses during a call or when
 * the device is busy, then resolves the shoot way and entrance with defaults. It asks
 * isCameraDisabled whether the peer relationship blocks recording and logs the shoot attempt with
 * its outcome. On success it fills an Intent with the recipient's name and avatar for a group or
 * single chat, plus fixed launch extras, and hands it to RecordLauncher. isCameraDisabled uses the
 * same peer rule as the audio check and logs the follow status when it blocks.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.VoipHelper;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.SecUidHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.utils.RecordLauncher;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CameraChannel extends BaseChannel {
  public static final Companion Companion = new Companion(null);

  public static ChangeQuickRedirect changeQuickRedirect;

  public final int channelType;

  @Override
  public boolean isSupported() {
    // Reports the channel as unsupported, the same answer as the BaseChannel default.
    return false;
  }

  @Override
  public int getIconRes() {
    return 2131231330;
  }

  @Override
  public int getTitleRes() {
    return 2131756502;
  }

  @Override
  public String getChannelKey() {
    return "camera";
  }

  @Override
  public int getSelectedIconRes() {
    return 2131232361;
  }

  @Override
  public int getChannelType() {
    return this.channelType;
  }

  private final boolean isCameraDisabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13389);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // Group chats, and author-supporter chats with media sending enabled, skip the peer lookup and
    // are allowed.
    if (this.inputHost.chatSession.isGroupChat())
      return false; 
    if (this.inputHost.chatSession.isAuthorSupporterChat() && ConversationUtils.isSendMediaEnabled())
      return false; 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(ConversationMemberManager.Companion.getConversationIndex(this.inputHost.chatSession.getConversationId()));
    IMUser user = IMUserCache.getUser(stringBuilder.toString(), SecUidHelper.getSecUidByConversationId(this.inputHost.chatSession.getConversationId()), "isDisableSendRecordMedia");
    boolean bool = false;
    // Blocks when the peer is missing from the cache or is neither at follow status 2 nor a
    // friend, and logs the status, or null for a missing peer.
    if (user == null || (user.getFollowStatus() != 2 && !ImUserUtils.isFriend(user))) {
      bool = true;
      ImLog.logError("CameraChannel", "disable open camera: followStatus=" + ((user != null) ? Integer.valueOf(user.getFollowStatus()) : null));
    } 
    return bool;
  }

  public CameraChannel(InputPanelParams params) {
    super(params);
    this.channelType = 3;
  }

  @Override
  public boolean isAvailable(Context context) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 13390);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // The call and busy checks run before the peer check and without a shoot log, so those
    // refusals are not counted as shoot attempts.
    if (VoipHelper.INSTANCE.isInCall()) {
      UIUtils2.displayToast(context, 2131758006);
      return false;
    } 
    if (VoipHelper.INSTANCE.isDeviceBusy()) {
      UIUtils2.displayToast(context, 2131758007);
      return false;
    } 
    // Missing host values fall back to "im_story" and "out"; the same pair goes into both log
    // calls and the intent.
    String shootWay = this.inputHost.hintText;
    if (shootWay == null)
      shootWay = "im_story"; 
    String entrance = this.inputHost.chatSource;
    if (entrance == null)
      entrance = "out"; 
    if (isCameraDisabled()) {
      DmtToast.makeText(context, context.getResources().getString(2131756701)).show();
      // The refused attempt is still logged, with false as its outcome.
      ChatLogUtils.INSTANCE.logImShoot(this.inputHost.chatSession.getConversationId(), this.inputHost.chatSession.isGroupChat(), false, shootWay, entrance);
      return false;
    } 
    ChatLogUtils.INSTANCE.logImShoot(this.inputHost.chatSession.getConversationId(), this.inputHost.chatSession.isGroupChat(), true, shootWay, entrance);
    Intent intent = new Intent();
    String showName = null;
    // For a group, the name comes from the conversation's core info and may stay null; the avatar
    // extra is added only when GroupManager returns one.
    if (this.inputHost.chatSession.isGroupChat()) {
      Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.inputHost.chatSession.getConversationId());
      if (conversation != null) {
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        if (coreInfo != null)
          showName = coreInfo.getName();
      } 
      intent.putExtra("conversation_show_name", showName);
      UrlModel urlModel = GroupManager.getInstance().getConversationAvatar(conversation);
      if (urlModel != null)
        intent.putExtra("send_to_user_head", urlModel); 
    } else if (this.inputHost.chatSession.getSingleChatFromUser() != null) {
      IMContact contact = this.inputHost.chatSession.getSingleChatFromUser();
      intent.putExtra("conversation_show_name", (contact != null) ? contact.getDisplayName() : showName);
      UrlModel displayAvatar = null;
      if (contact != null)
        displayAvatar = contact.getDisplayAvatar();
      if (displayAvatar == null)
        displayAvatar = new UrlModel(); 
      intent.putExtra("send_to_user_head", displayAvatar);
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(ConversationMemberManager.Companion.getConversationIndex(this.inputHost.chatSession.getConversationId()));
      intent.putExtra("to_user_id", stringBuilder.toString());
    } 
    // These extras are set on every path that reaches the launch.
    intent.putExtra("shoot_way", shootWay);
    intent.putExtra("enter_from", "from_chat");
    intent.putExtra("extra_launch_type", 1);
    intent.putExtra("conversation_id", this.inputHost.chatSession.getConversationId());
    intent.putExtra("im_entrance", entrance);
    RecordLauncher.INSTANCE.dispatchIntent(context, intent, true, true);
    // Returns true once the intent is dispatched, whatever the recorder then does.
    return true;
  }

  @Metadata
  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
