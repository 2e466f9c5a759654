/*
 * Turns an IM SDK Conversation into a session-list entry (a SessionRequest), or returns null when
 * the conversation, its last message or its member index is unusable. The convertConversation
 * overloads check for null and send single chats to convertToChat and group chats to
 * convertToGroup. convertToChat builds a BaseSession or StrangerSession and takes its title from
 * wrapContentMsgHint. convertToGroup builds a SessionCellMenu or FoldGroupSession and takes its
 * title from buildGroupMsgHint. When a group sender's name is not yet known, buildGroupMsgHint
 * queries the user in the background. It then rebuilds the title through wrapGroupMsgHint, writes
 * it onto the same cell object and posts a SessionUpdateEvent on the default EventBus.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AnnouncementMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeNoticeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SenderContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.MessageHintUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.SessionUpdateEvent;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldGroupSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ImSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.SessionCellMenu;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.StrangerSession;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.model.ImStrangerLabel;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.RecallMessageHelper;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.profile.util.DateUtils2;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SessionConverter {
  /**
   * Every method here passes its arguments to PatchProxy.proxy before doing its own work. When the
   * returned result has isSupported set, that result is returned in place of the method's own
   * logic.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Uses includePin=false and hideName=false. A pinned conversation therefore gets index 50 and a
   * timestamp that may be moved forward to its update time.
   */
  public static SessionRequest convertConversation(Conversation conversation) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, patchRedirect, true, 22105);
    if (result.isSupported) {
      return (SessionRequest) result.result;
    }
    return convertConversation(conversation, false, false);
  }

  /**
   * Passes includePin=true, so the index and the pinned-timestamp adjustment are left untouched,
   * and only hideName varies.
   */
  public static SessionRequest convertConversation(Conversation conversation, boolean hideName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation,
        new Byte(hideName ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 22103);
    if (result.isSupported) {
      return (SessionRequest) result.result;
    }
    return convertConversation(conversation, true, hideName);
  }

  /**
   * Reads the JSON under the "aweme:stranger_label" local-ext key. When it parses to nothing, the
   * session is unchanged. Otherwise status and nickname are always overwritten (nickname from the
   * label's toast), while age, location, gender and item list are set only when present, so
   * earlier values survive a partial label.
   */
  public static void fillStrangerLabel(Conversation conversation, StrangerSession session) {
    if (PatchProxy.proxy(new Object[]{conversation, session}, null, patchRedirect, true, 22100).isSupported) {
      return;
    }
    ImStrangerLabel strangerLabel = GsonHelper.fromJson(conversation.getLocalExt().get("aweme:stranger_label"), ImStrangerLabel.class);
    if (strangerLabel == null) {
      return;
    }
    session.strangerStatus = strangerLabel.status;
    session.nickname = strangerLabel.toast;
    if (strangerLabel.birthday != null)
      session.age = DateUtils2.getAge(strangerLabel.birthday);
    if (strangerLabel.city != null)
      session.location = strangerLabel.city;
    if (strangerLabel.gender != null)
      session.gender = strangerLabel.gender;
    if (strangerLabel.itemInfo != null)
      session.itemList = strangerLabel.itemInfo;
  }

  /**
   * Returns null and logs when the conversation is null or is neither single nor group chat. Any
   * other outcome comes from the chat or group builder, which may also return null.
   */
  public static SessionRequest convertConversation(Conversation conversation, boolean includePin, boolean hideName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation,
        new Byte(includePin ? (byte) 1 : (byte) 0),
        new Byte(hideName ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 22098);
    if (result.isSupported) {
      return (SessionRequest) result.result;
    }
    if (conversation == null) {
      ImLog.logInfo("im", "conversation convert fail cause null");
      return null;
    }
    if (conversation.isSingleChat()) {
      return convertToChat(conversation, includePin, hideName);
    }
    if (conversation.isGroupChat()) {
      return convertToGroup(conversation, includePin, hideName);
    }
    ImLog.logInfo("im", "conversation convert fail cause type error:" + conversation.getConversationType() + ",id:" + conversation.getConversationId());
    return null;
  }

  /**
   * Builds the group title with hideName fixed to false. The background user-query callback in
   * buildGroupMsgHint calls this to recompute a title once the sender is known.
   */
  public static String wrapGroupMsgHint(
      SessionCellMenu cellMenu,
      BaseContent baseContent,
      Message2 message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cellMenu, baseContent, message}, null, patchRedirect, true, 22099);
    if (result.isSupported) {
      return (String) result.result;
    }

    return buildGroupMsgHint(cellMenu, baseContent, message, false);
  }

  /**
   * Requires a last message and a positive member index derived from the conversation id,
   * otherwise returns null. Fields are filled onto the new session and finishInit is called last,
   * after title, status and stranger data are set.
   */
  public static SessionRequest convertToChat(Conversation conversation, boolean includePin, boolean hideName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation,
        new Byte(includePin ? (byte) 1 : (byte) 0),
        new Byte(hideName ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 22101);
    if (result.isSupported) {
      return (SessionRequest) result.result;
    }

    BaseSession session;

    Message2 message = conversation.getLastMessage();
    if (message == null) {
      ImLog.logInfo("im", "conversation convertToChat fail cause lastMessage is null!");
      return null;
    }


    // A conversation id that does not yield a positive index is rejected here, before any session
    // object is created.
    long uid = ConversationMemberManager.getConversationIndex(conversation.getConversationId());
    if (uid <= 0L) {
      ImLog.logInfo("im", "conversation convertToChat fail cause cid is illegal,uid parse fail");
      return null;
    }
    if (ImCoreUtils.isStrangerConversation(conversation)) {
      String secUid = ImCoreUtils.getSecUidOfMember(conversation);
      session = new StrangerSession(secUid);
    } else {
      String secUid = ImCoreUtils.getSecUidOfMember(conversation);
      session = new BaseSession(secUid);
    }
    session.conversationId = conversation.getConversationId();
    session.conversationShortId = conversation.getConversationShortId();
    // When pins are not handled by the caller, a pinned conversation gets index 50 and any other
    // gets 0, so pinned entries can be ordered ahead.
    if (!includePin) {
      session.setIndex(conversation.isStickTop() ? 50 : 0);
    }
    session.requestId = conversation.getSortOrder();
    session.displayName = ConversationUtils.getDisplayName(conversation);
    // The unread count is narrowed to int. Values above Integer.MAX_VALUE would wrap around.
    session.setPriority((int) conversation.getUnreadCount());

    long msgTime = message.getCreatedAt();
    //single chat.
    if (!includePin && conversation.isStickTop()) {
      msgTime = Math.max(msgTime, conversation.getUpdatedTime());
    }
    session.setTimestamp(msgTime);

    // Message type 13 is always shown as sent successfully. Other types map their status code
    // through ImSession.statusFromCode.
    if (13 == message.getMsgType()) {
      session.status = ImSession.SendStatus.SUCCESS;
    } else {
      session.status = ImSession.statusFromCode(message.getMsgStatus());
    }

    // With hideName, the session key is the contact's display name, found by member index, or an
    // empty string when the cache has no contact.
    if (hideName) {
      IMContact contact = IMUserCache.getUser(String.valueOf(ConversationMemberManager.getConversationIndex(conversation.getConversationId())), "", "isConvertMsgBoxCellSession");
      session.key = contact != null ? contact.getDisplayName() : "";
    }
    // A recalled message shows the recall's tip, as in the chat.
    BaseContent baseContent = message.isRecalled() ? RecallMessageHelper.INSTANCE.getRecallMsgContent(message) : MessageContentUtils.content(message);
    if (baseContent == null) {
      ImLog.logDebug("Api", "baseContent == null");
    } else {
      session.title = wrapContentMsgHint(baseContent, message, false, false);
    }
    // The same type-code rule appears in convertToGroup. Codes 7, 83 and 52, or code 5 whose
    // content type is 505, mark the session enabled, and other messages leave the field as it was.
    if (message.getMsgType() == 7
        || message.getMsgType() == 83
        || message.getMsgType() == 52
        || (message.getMsgType() == 5
        && baseContent != null && 505 == baseContent.getType())) {
      session.enabled = true;
    }
    // The cast holds because the session was constructed as a StrangerSession under this same
    // check above.
    if (ImCoreUtils.isStrangerConversation(conversation)) {
      fillStrangerLabel(conversation, (StrangerSession) session);
    }

    IMUser imUser = session.getUser();
    if (imUser != null) {
      imUser.getAvatarThumb();
    }

    session.finishInit();
    return session;
  }

  /**
   * Requires a last message, otherwise returns null. Special groups become a FoldGroupSession
   * whose foldable flag follows GroupMemberManager.isUnavailableGroup, and other groups become a
   * plain SessionCellMenu. Index, priority and timestamp follow the same pin rules as
   * convertToChat.
   */
  public static SessionRequest convertToGroup(Conversation conversation, boolean includePin, boolean hideName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation,
        new Byte(includePin ? (byte) 1 : (byte) 0),
        new Byte(hideName ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 22106);
    if (result.isSupported) {
      return (SessionRequest) result.result;
    }
    SessionCellMenu session;
    Message2 message = conversation.getLastMessage();
    if (message == null) {
      ImLog.logInfo("im", "conversation convertToGroup fail cause lastMessage is null!");
      return null;
    }
    if (ImCoreUtils.isSpecialGroup(conversation)) {
      session = new FoldGroupSession();
      ((FoldGroupSession) session).isFoldable = GroupMemberManager.isUnavailableGroup(conversation);
    } else {
      session = new SessionCellMenu();
    }
    session.conversationId = conversation.getConversationId();
    if (!includePin) {
      session.setIndex(conversation.isStickTop() ? 50 : 0);
    }
    session.setPriority((int) conversation.getUnreadCount());

    long msgTime = message.getCreatedAt();
    //group chat
    if (!includePin && conversation.isStickTop()) {
      msgTime = Math.max(msgTime, conversation.getUpdatedTime());
    }
    session.requestId = conversation.getSortOrder();
    session.setTimestamp(msgTime);
    // The payload holds the group's avatar URL as resolved by GroupManager.
    session.payload = GroupManager.getSharedInstance().getConversationAvatarUrl(conversation);
    if (13 == message.getMsgType()) {
      session.status = ImSession.SendStatus.SUCCESS;
    } else {
      session.status = ImSession.statusFromCode(message.getMsgStatus());
    }

    BaseContent baseContent = MessageContentUtils.content(message);
    if (baseContent == null) {
      ImLog.logDebug("Api", "baseContent == null");
    } else {
      // The session itself is passed as the cell so that a delayed sender lookup can later rewrite
      // this session's title.
      session.title = buildGroupMsgHint(session, baseContent, message, hideName);
    }
    if (message.getMsgType() == 7
        || message.getMsgType() == 83
        || message.getMsgType() == 52
        || (message.getMsgType() == 5
        && baseContent != null && 505 == baseContent.getType())) {
      session.enabled = true;
    }
    // For type 1001 with parsed content, the message is marked once with
    // "group_notice_show"="show", its content is reserialized and it is saved through
    // MessageUtils.updateMessage. Later conversions find the key and skip the write. A null ext
    // map is replaced with a new one before marking.
    if (message.getMsgType() == 1001 && baseContent != null) {
      Map<String, String> localExt = message.getExt();
      if (localExt == null) {
        localExt = new HashMap<>();
      }
      if (!localExt.containsKey("group_notice_show")) {
        localExt.put("group_notice_show", "show");
        message.setExt(localExt);
        message.setContent(GsonHelper.toJson(baseContent));
        MessageUtils.updateMessage(message);
      }
    }
    // The key is the group's core-info name. It falls back to the generic group string when core
    // info is missing or its name is empty.
    if (conversation.getCoreInfo() != null) {
      String name = conversation.getCoreInfo().getName();
      if (!TextUtils.isEmpty(name)) {
        session.key = conversation.getCoreInfo().getName();
      } else {
        session.key = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.group);
      }
    } else {
      session.key = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.group);
    }
    session.finishInit();
    session.hasExtraAction = ImCoreUtils.shouldShowOwnerGuide(conversation);
    return session;
  }

  /**
   * Picks the hint format by content class. Story content and red-envelope content use their own
   * formatters and ignore bracket and hideName. Emoji and all other content call wrapMsgHint,
   * passing whether the sender is someone else, the bracket flag and the conversation type.
   */
  public static String wrapContentMsgHint(BaseContent baseContent, Message2 message, boolean bracket, boolean hideName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{baseContent, message,
        new Byte(bracket ? (byte) 1 : (byte) 0),
        new Byte(hideName ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 22104);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (baseContent instanceof StoryMessageContent) {
      return StoryMessageContent.wrapMessageHint(message, baseContent.getMsgHint());
    } else if (baseContent instanceof RedEnvelopeNoticeContent
        || baseContent instanceof RedEnvelopeContent) {
      return MessageHintUtils.formatHint(message, baseContent.getMsgHint());
    } else if (baseContent instanceof EmojiContent) {
      if (hideName) {
        IMContact contact = IMUserCache.getUser(String.valueOf(message.getSender()), message.getSecSender(), "wrapContentMsgHint1");
        return baseContent.wrapMsgHint(!message.isSelf(), bracket, contact != null ? contact.getDisplayName() : "", message.getConversationType());
      } else {
        return baseContent.wrapMsgHint(!message.isSelf(), bracket, null, message.getConversationType());
      }
    }
    // With hideName, the sender's cached display name (or "" when uncached) is passed as the name
    // argument; without it, null is passed.
    if (hideName) {
      IMContact contact = IMUserCache.getUser(String.valueOf(message.getSender()), message.getSecSender(), "wrapContentMsgHint2");
      return baseContent.wrapMsgHint(!message.isSelf(), bracket, contact != null ? contact.getDisplayName() : "", message.getConversationType());
    } else {
      return baseContent.wrapMsgHint(!message.isSelf(), bracket, null, message.getConversationType());
    }
  }

  /**
   * Returns the text shown under a group session. For a recalled message it gives an optional
   * operator prefix plus a recall tip. Otherwise it gives an optional "Name: " sender prefix plus
   * a content hint, and announcements keep only their bare hint.
   */
  public static String buildGroupMsgHint(
      SessionCellMenu cellMenu,
      BaseContent baseContent,
      Message2 msg,
      boolean hideName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cellMenu, baseContent, msg,
        new Byte(hideName ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 22102);
    if (result.isSupported) {
      return (String) result.result;
    }
    StringBuilder sb = new StringBuilder();
    if (msg.isRecalled()) {
      // The recall operator uid comes from the "s:recall_uid" ext entry. A missing or empty entry
      // gives 0, and a non-numeric one makes Long.parseLong throw.
      String uidStr = msg.getExt().get("s:recall_uid");
      long operatorUid = (uidStr != null && !TextUtils.isEmpty(uidStr)) ? Long.parseLong(uidStr) : 0l;
      FansGroupMember member = GroupManager.getSharedInstance().getGroupMember(cellMenu.getIdentity(), operatorUid, null, "GroupSession-wrapGroupContentMsgHint");
      // The operator's name is prefixed as "Name: " only for someone else's message whose operator
      // is a known group member and when names are not hidden.
      if (msg.isSelf() || member == null || hideName) {
        //do not display recall operator
      } else {
        sb.append(member.getMemberDisplayName()).append(": ");
      }

      // When the pair's first value is true, the tip depends on the operator role: owner, manager,
      // or any other role. When it is false, deleted messages get the delete tip, the user's own
      // recall shows the content's hint, and others show the rec-announcement string.
      Pair<Boolean, Integer> pair = MessageUtils.getRecallOperatorRole(msg);
      if (pair.first) {
        if (pair.second == GroupRole.OWNER.getValue()) {
          sb.append(ImageModuleProvider.getAppContext().getString(R.string.group_chat_recall_pin_tip_owner));
        } else if (pair.second == GroupRole.MANAGER.getValue()) {
          sb.append(ImageModuleProvider.getAppContext().getString(R.string.group_chat_recall_pin_tip_admin));
        } else {
          sb.append(ImageModuleProvider.getAppContext().getString(R.string.group_chat_self_recall_pin_tip));
        }
      } else {
        if (MessageUtils.isDeletedMessage(msg)) {
          sb.append(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.delete_group_chat_recall_tip));
        } else {
          if (msg.isSelf()) {
            sb.append(baseContent.getMsgHint());
          } else {
            sb.append(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.group_chat_rec_announcement));
          }
        }
      }
    } else {
      FansGroupMember member = GroupManager.getSharedInstance().getGroupMember(cellMenu.getIdentity(), msg.getSender(), msg.getSecSender(), "GroupSession-wrapGroupContentMsgHint-1");
      // Sender prefix on a non-recalled message: for example, another member "Ann" sending text
      // yields "Ann: " followed by the content hint.
      if (msg.isSelf() || msg.getMsgType() == 1002 || msg.getMsgType() == 1001) {
        //do not display sender for centre msg
      } else {
        // No prefix is added now. sessionType moves from 0 to 1 so that each cell issues at most
        // one user query. A query error only logs, and the title stays without a prefix.
        if (member == null || TextUtils.isEmpty(member.getMemberDisplayName()) || hideName) {
          if (cellMenu.sessionType <= 0) {
            //0: inited 1:requested
            cellMenu.sessionType = 1;
            IMUserCache.queryUser(String.valueOf(msg.getSender()),
                msg.getSecSender(),
                "wrapGroupContentMsgHint",
                new UserQueryCallback() {
                  public static ChangeQuickRedirect patchRedirect;

                  @Override
                  public void onQueryError(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 22097).isSupported) {
                      return;
                    }
                    ImLog.logError("IM-Api", "onQueryError: " + throwable.getMessage());
                  }

                  @Override
                  public void onQueryResult(IMUser imUser) {
                    if (PatchProxy.proxy(new Object[]{imUser}, this, patchRedirect, false, 22096).isSupported) {
                      return;
                    }
                    // The title is rebuilt only when a user came back. It goes through
                    // wrapGroupMsgHint (hideName false), is stored on the same cell and is
                    // announced with a SessionUpdateEvent for that identity.
                    if (imUser != null) {
                      String title = wrapGroupMsgHint(cellMenu, baseContent, msg);
                      cellMenu.title = title;
                      EventBus.getDefault().post(new SessionUpdateEvent(cellMenu.getIdentity(), title, 0));
                    }
                  }
                });
          }
        } else {
          sb.append(member.getMemberDisplayName()).append(": ");
        }
      }
      // Sender content receives the cell's identity instead of the conversation type. Emoji
      // content gets an empty name, and other content gets null.
      if (baseContent instanceof StoryMessageContent) {
        sb.append(StoryMessageContent.wrapMessageHint(msg, baseContent.getMsgHint()));
      } else if (baseContent instanceof RedEnvelopeNoticeContent
          || baseContent instanceof RedEnvelopeContent) {
        sb.append(MessageHintUtils.formatHint(msg, baseContent.getMsgHint()));
      } else if (baseContent instanceof EmojiContent) {
        sb.append(baseContent.wrapMsgHint(!msg.isSelf(), false, "", msg.getConversationType()));
      } else if (baseContent instanceof SenderContent) {
        sb.append(((SenderContent) baseContent).wrapMsgHint(!msg.isSelf(), false, null, cellMenu.getIdentity()));
      } else {
        sb.append(baseContent.wrapMsgHint(!msg.isSelf(), false, null, msg.getConversationType()));
      }
      // This also discards the content hint built just above, so an announcement shows only its
      // own getMsgHint text.
      if (baseContent instanceof AnnouncementMessageContent) {
        // eleminate the sender name
        sb = new StringBuilder();
        sb.append(baseContent.getMsgHint());
      }
    }
    return sb.toString();
  }
}
