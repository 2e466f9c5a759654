/*
 * Turns chat, sharing, album, shooting, emoji and live-episode actions into analytics events. Most
 * methods build key/value parameters with EventParamsBuilder (logOnlineStatus uses a JSONObject
 * instead) and pass them to EventReporter.onEvent under a fixed or caller-given event name. Every
 * method first offers its arguments to PatchProxy.proxy with the shared patchRedirect field, and
 * returns early when that call reports the redirect as supported; methods that return a value hand
 * back the proxied result. Many chat events share one pattern: a group flag picks "group" or
 * "private" for chat_type, and only private chats look up ConversationMemberManager's conversation
 * index, adding it as to_user_id when it is positive. Share events read most of their values from
 * the SharePackage extras Bundle, and shareToChatByItemType routes a share to the forward, video,
 * episode or system-upload logger according to the package's targetId.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.helper.MessageModelFactory;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.constants.IMEnum;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.LazyFeatureSwitch;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiEntryHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VsContent;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.model.ChatItemModel;
import com.ss.android.ugc.aweme.im.sdk.relations.SharePackageKt;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.utils.GsonUtils;
import com.ss.android.ugc.aweme.utils.StringUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class ChatLogUtils {
  /**
   * Static redirect handle passed to every PatchProxy.proxy call in this class; static methods
   * pass null as the receiver and true as the static flag, while instance methods pass this and
   * false.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Singleton that the non-static loggers are called on, for example shareToChatByItemType calling
   * the private logShareToChatSystemUpload through it.
   */
  public static final ChatLogUtils INSTANCE = new ChatLogUtils();
  
  /**
   * Must stay declared after INSTANCE: static fields initialise in textual order, so if this line
   * came first, INSTANCE would still be null and getClass() would throw. It evaluates to
   * "ChatLogUtils".
   */
  public static final String TAG = INSTANCE.getClass().getSimpleName();
  
  /**
   * Reports the caller-named event with action_type "open" when the flag is true and "install"
   * when it is false.
   */
  public static final void logActionEvent(String paramString, boolean paramBoolean) {
    String str;
    // The boolean travels as a Byte of 1 or 0 because PatchProxy takes an Object array; the same
    // encoding is used by every boolean-taking method below.
    if (PatchProxy.proxy(new Object[] { paramString, new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29652).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    if (paramBoolean) {
      str = "open";
    } else {
      str = "install";
    } 
    EventReporter.onEvent(paramString, eventParamsBuilder.appendParam("action_type", str).params);
  }
  
  public static final void logAlbumChooseComplete() {
    if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29690).isSupported)
      return; 
    EventReporter.onEvent("album_choose_complete", EventParamsBuilder.newBuilder().params);
  }
  
  public static final void logAlbumEnter() {
    if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29637).isSupported)
      return; 
    EventReporter.onEvent("album_enter_click", EventParamsBuilder.newBuilder().params);
  }
  
  /**
   * Reports how long the album took to render, with the duration passed through unchanged as a
   * long.
   */
  public static final void logAlbumRenderCompletion(long paramLong) {
    if (PatchProxy.proxy(new Object[] { new Long(paramLong) }, null, patchRedirect, true, 29696).isSupported)
      return; 
    // Sampling: Math.random() is uniform over [0, 1), so the event is dropped whenever the draw is
    // 0.5 or higher and sent on roughly half of the calls.
    if (Math.random() >= 0.5D)
      return; 
    EventReporter.onEvent("album_render_completion", EventParamsBuilder.newBuilder().appendParam("duration", paramLong).params);
  }
  
  /**
   * Builds the parameter map for sharing a live episode to chats, using the package extras, the
   * recipients' contact ids and their count, and then merging in any extra log values carried in
   * vs_room_log_params. paramList must be non-null because its size() is read directly.
   */
  public static final Map<String, String> buildShareLogMap(SharePackage paramSharePackage, List<IMContact> paramList) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramSharePackage, paramList }, null, patchRedirect, true, 29666);
    if (patchProxyResult.isSupported)
      return (Map<String, String>)patchProxyResult.result; 
    // A null package yields an empty map rather than throwing, so callers can still report with no
    // parameters.
    if (paramSharePackage == null)
      return (Map)new LinkedHashMap<String, Object>(); 
    // Falls back to "chat" only when the platform key is absent from the Bundle; the other extras
    // are read without a default and may be null.
    String str2 = paramSharePackage.extras.getString("platform", "chat");
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("platform", str2);
    String str3 = paramSharePackage.extras.getString("aid");
    eventParamsBuilder = eventParamsBuilder.appendParam("group_id", str3);
    str3 = paramSharePackage.extras.getString("from_group_id");
    eventParamsBuilder = eventParamsBuilder.appendParam("from_group_id", str3);
    str3 = paramSharePackage.extras.getString("author_id");
    eventParamsBuilder = eventParamsBuilder.appendParam("author_id", str3);
    str3 = paramSharePackage.extras.getString("enter_from");
    eventParamsBuilder = eventParamsBuilder.appendParam("enter_from", str3);
    // conversation_id holds the list's toString form, for example "[a, b]", rather than a single
    // id, and chat_cnt counts every contact in paramList.
    String str1 = ContactIdUtils.getContactIds(paramList).toString();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", str1);
    int i = paramList.size();
    Map<String, String> map = eventParamsBuilder.appendParam("chat_cnt", i).params;
    String str4 = paramSharePackage.extras.getString("vs_room_log_params");
    // The extra value is JSON that Gson parses into a String-to-String map. The anonymous
    // TypeToken subclass is what keeps the generic type available to Gson at run time.
    if (StringUtils.isNotEmpty(str4)) {
      Type type = (new TypeToken<Map<String, ? extends String>>() {
        
        }).getType();
      Map<String, String> map1 = (Map<String, String>)GsonUtils.getGson().fromJson(str4, type);
      if (map1 != null) {
        // Each entry whose value passes the isNotEmpty check is put into the builder's params map
        // and overwrites any key already set above. For example, a JSON "platform" entry would
        // replace the platform taken from the extras, while an entry with an empty value is
        // skipped.
        for (Map.Entry<String, String> entry : map1.entrySet()) {
          if (StringUtils.isNotEmpty(entry.getValue())) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null)
              value = ""; 
            map.put(key, value);
          } 
        } 
      } 
    } 
    return map;
  }
  
  // Default-argument bridge: bit 8 of the mask resets the album preview flag.
  public static void logChatMoreClick(String paramString, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, int paramInt, Object paramObject) {
    if (PatchProxy.proxy(new Object[] { paramString, new Byte(paramBoolean1 ? (byte)1 : (byte)0), new Byte(paramBoolean2 ? (byte)1 : (byte)0), new Byte(paramBoolean3 ? (byte)1 : (byte)0), new Integer(paramInt), paramObject }, null, patchRedirect, true, 29687).isSupported)
      return; 
    if ((paramInt & 0x8) != 0)
      paramBoolean3 = false; 
    // Any other bits in the mask leave all three flags exactly as they were passed.
    logChatMoreClick(paramString, paramBoolean1, paramBoolean2, paramBoolean3);
  }
  
  /**
   * Reports a tap on the chat "more" panel. to_status is "open" or "close" according to the second
   * flag, and the third flag only matters while the panel is opening.
   */
  public static final void logChatMoreClick(String paramString, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3) {
    if (PatchProxy.proxy(new Object[] { paramString, new Byte(paramBoolean1 ? (byte)1 : (byte)0), new Byte(paramBoolean2 ? (byte)1 : (byte)0), new Byte(paramBoolean3 ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29671).isSupported)
      return; 
    long l = -1L;
    // A group chat keeps the -1 sentinel, so the to_user_id check below never adds a user id for
    // groups.
    if (!paramBoolean1)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString); 
    String str = paramBoolean3 ? "1" : "0";
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", paramString);
    if (paramBoolean1) {
      paramString = "group";
    } else {
      paramString = "private";
    } 
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_type", paramString);
    // Only a positive index is reported; zero or negative results from the lookup leave to_user_id
    // out.
    if (l > 0L)
      eventParamsBuilder.appendParam("to_user_id", l); 
    // album_preview ("1" or "0") is sent only for the open state, so a close event never carries
    // it.
    if (paramBoolean2)
      eventParamsBuilder.appendParam("album_preview", str); 
    if (paramBoolean2) {
      paramString = "open";
    } else {
      paramString = "close";
    } 
    EventReporter.onEvent("chat_more_click", eventParamsBuilder.appendParam("to_status", paramString).params);
  }
  
  /**
   * Reports a video-call button tap with the usual conversation_id, chat_type and optional
   * to_user_id, plus the caller's click source and media type. It is an instance method, so it is
   * reached through INSTANCE.
   */
  public final void logChatVideoCallClick(String paramString1, boolean paramBoolean, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, new Byte(paramBoolean ? (byte)1 : (byte)0), paramString2, paramString3 }, this, patchRedirect, false, 29639).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString1); 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", paramString1);
    if (paramBoolean) {
      paramString1 = "group";
    } else {
      paramString1 = "private";
    } 
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_type", paramString1);
    if (l > 0L)
      eventParamsBuilder.appendParam("to_user_id", l); 
    EventReporter.onEvent("chat_video_call_click", eventParamsBuilder.appendParam("click_from", paramString3).appendParam("media_type", paramString2).params);
  }
  
  /**
   * Same conversation fields as the video-call logger, but it adds no further parameters to the
   * chat_voice_click event.
   */
  public final void logChatVoiceClick(String paramString, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramString, new Byte(paramBoolean ? (byte)1 : (byte)0) }, this, patchRedirect, false, 29646).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString); 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", paramString);
    if (paramBoolean) {
      paramString = "group";
    } else {
      paramString = "private";
    } 
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_type", paramString);
    if (l > 0L)
      eventParamsBuilder.appendParam("to_user_id", l); 
    EventReporter.onEvent("chat_voice_click", eventParamsBuilder.params);
  }
  
  /**
   * Reports a hint tap in a chat cell, with all three caller strings passed through unchanged; the
   * show variant below uses the same keys.
   */
  public static final void logChatCellHintClick(String paramString1, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, null, patchRedirect, true, 29635).isSupported)
      return; 
    EventReporter.onEvent("chat_cell_hint_click", EventParamsBuilder.newBuilder().appendParam("conversation_id", paramString1).appendParam("group_type", paramString2).appendParam("hint_type", paramString3).params);
  }
  
  public static final void logChatCellHintShow(String paramString1, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, null, patchRedirect, true, 29643).isSupported)
      return; 
    EventReporter.onEvent("chat_cell_hint_show", EventParamsBuilder.newBuilder().appendParam("conversation_id", paramString1).appendParam("group_type", paramString2).appendParam("hint_type", paramString3).params);
  }
  
  /**
   * Nothing is reported for a null message. chat_type is "group" only when the message's
   * conversation type equals GROUP_CHAT, and every other type counts as "private".
   */
  public static final void logDownloadVideoToChat(String paramString1, Message2 paramMessage2, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramMessage2, paramString2 }, null, patchRedirect, true, 29658).isSupported)
      return; 
    if (paramMessage2 != null) {
      String str;
      if (IMEnum.ConversationType.GROUP_CHAT == paramMessage2.getConversationType()) {
        str = "group";
      } else {
        str = "private";
      } 
      String str1 = "enterFrom " + paramString1 + " chatType " + str + "  downloadMethod " + paramString2 + " mob suc";
      EventReporter.onEvent("download_video_chat", EventParamsBuilder.newBuilder().appendParam("enter_from", paramString1).appendParam("chat_type", str).appendParam("enter_method", paramString2).params);
    } 
  }
  
  /**
   * Reports the emoji tab click only when the flag is true and the tab index is exactly 6. Any
   * other index, or a false flag, returns without sending anything.
   */
  public static final void logEmojiTabClick(boolean paramBoolean, int paramInt) {
    if (PatchProxy.proxy(new Object[] { new Byte(paramBoolean ? (byte)1 : (byte)0), new Integer(paramInt) }, null, patchRedirect, true, 29640).isSupported)
      return; 
    boolean bool = false;
    if (paramInt == 6) {
      bool = true;
    } else {
      bool = false;
    } 
    if (!paramBoolean || !bool)
      return; 
    // is_generated is 1 or 0, depending on EmojiEntryHelper's hasEmojiData at the moment of the
    // call.
    EventReporter.onEvent("click_emoji_tab", EventParamsBuilder.newBuilder().appendParam("tab_name", "xmoji").appendParam("is_generated", EmojiEntryHelper.instance.hasEmojiData() ? 1 : 0).appendParam("enter_from", "chat").params);
  }
  
  /**
   * Sends the caller-named event with a single enter_from parameter.
   */
  public static final void logEnterFromEvent(String paramString1, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2 }, null, patchRedirect, true, 29673).isSupported)
      return; 
    EventReporter.onEvent(paramString1, EventParamsBuilder.newBuilder().appendParam("enter_from", paramString2).params);
  }
  
  public static final void logForwardIcon(String paramString1, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2 }, null, patchRedirect, true, 29664).isSupported)
      return; 
    EventReporter.onEvent("im_forward_icon", EventParamsBuilder.newBuilder().appendParam("event_type", paramString1).appendParam("message_type", paramString2).params);
  }
  
  /**
   * Reports a story video forwarded to chats, splitting the recipients into direct users and other
   * contacts. An empty list sends nothing, and the package and its extras must be non-null.
   */
  public static final void logForwardVideoToChat(SharePackage paramSharePackage, String paramString, List<IMContact> paramList) {
    if (PatchProxy.proxy(new Object[] { paramSharePackage, paramString, paramList }, null, patchRedirect, true, 29684).isSupported)
      return; 
    if (paramList.isEmpty())
      return; 
    ArrayList<IMUser> arrayList = new ArrayList<IMUser>();
    Iterator<IMContact> iterator = paramList.iterator();
    while (iterator.hasNext()) {
      IMContact iMContact = iterator.next();
      if (iMContact instanceof IMUser)
        arrayList.add((IMUser)iMContact); 
    } 
    // Only IMUser recipients feed to_user_id and forward_to_private_cnt. For example, three
    // recipients of which two are IMUser give a private count of 2.
    List list = CollectionsKt.toMutableList((Collection)arrayList);
    String str = ContactIdUtils.getContactIds(list).toString();
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("enter_from", "message").appendParam("forward_from", paramSharePackage.extras.getString("enter_from")).appendParam("to_user_id", str);
    int i = list.size();
    eventParamsBuilder = eventParamsBuilder.appendParam("forward_to_private_cnt", i);
    i = paramList.size();
    int j = list.size();
    int k;
    if (paramString == null || paramString.length() == 0) {
      k = 0;
    } else {
      k = 1;
    } 
    // forward_to_group_cnt is the total minus the IMUser count, so in the example above it is 3 -
    // 2 = 1. is_with_text is 1 for any non-empty text and 0 for null or "".
    EventReporter.onEvent("forward_video_to_chat", eventParamsBuilder.appendParam("forward_to_group_cnt", i - j).appendParam("is_with_text", k).params);
  }
  
  /**
   * Sends the caller-named group anchor event, with message_cnt passed as an int.
   */
  public static final void logGroupAnchorEvent(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3, paramString4, new Integer(paramInt) }, null, patchRedirect, true, 29644).isSupported)
      return; 
    EventReporter.onEvent(paramString1, EventParamsBuilder.newBuilder().appendParam("conversation_id", paramString2).appendParam("group_type", paramString3).appendParam("anchor_type", paramString4).appendParam("message_cnt", paramInt).params);
  }
  
  public static final void logImShootEvent(String paramString1, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, null, patchRedirect, true, 29649).isSupported)
      return; 
    EventReporter.onEvent("im_shoot_event", EventParamsBuilder.newBuilder().appendParam("enter_from", paramString1).appendParam("event_type", paramString2).appendParam("chat_type", paramString3).params);
  }
  
  public static final void logIndexBarClick() {
    if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29665).isSupported)
      return; 
    // Uses onEventV3 with only an event name and no parameter map, unlike the other loggers here.
    EventReporter.onEventV3("index_bar_click");
  }
  
  /**
   * is_any_pop_view_showing is encoded as 1 or 0, while uid and queue_size are passed through
   * unchanged.
   */
  public static final void logInnerPushMonitor(String paramString, int paramInt, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramString, new Integer(paramInt), new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29689).isSupported)
      return; 
    EventReporter.onEvent("inner_push_refactor_monitor", EventParamsBuilder.newBuilder().appendParam("uid", paramString).appendParam("queue_size", paramInt).appendParam("is_any_pop_view_showing", paramBoolean ? 1 : 0).params);
  }
  
  /**
   * Sends the caller-named event with the message, card and article ids as longs.
   */
  public static final void logMessageCardShow(String paramString, long paramLong1, long paramLong2, long paramLong3) {
    if (PatchProxy.proxy(new Object[] { paramString, new Long(paramLong1), new Long(paramLong2), new Long(paramLong3) }, null, patchRedirect, true, 29653).isSupported)
      return; 
    EventReporter.onEvent(paramString, EventParamsBuilder.newBuilder().appendParam("message_id", paramLong1).appendParam("card_id", paramLong2).appendParam("article_id", paramLong3).params);
  }
  
  public static final void logMiniAppCardShare(String paramString1, String paramString2, String paramString3) {
    String str2;
    String str3;
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, null, patchRedirect, true, 29679).isSupported)
      return; 
    // Here chat_type is inferred from the lookup instead of a caller flag: a positive index means
    // "private" and its text becomes to_user_id. Zero or a negative index means "group" with an
    // empty to_user_id string, so the key is always present.
    long l1 = ConversationMemberManager.Companion.getConversationIndex(paramString2);
    if (l1 > 0L) {
      str2 = String.valueOf(l1);
    } else {
      str2 = "";
    } 
    if (l1 > 0L) {
      str3 = "private";
    } else {
      str3 = "group";
    } 
    EventReporter.onEvent("im_share_mini_app_card", EventParamsBuilder.newBuilder().appendParam("action_type", paramString1).appendParam("chat_type", str3).appendParam("conversation_id", paramString2).appendParam("to_user_id", str2).appendParam("content_type", paramString3).params);
  }
  
  public static final void logMsgTypeAction(String paramString, int paramInt, boolean paramBoolean) {
    String str;
    if (PatchProxy.proxy(new Object[] { paramString, new Integer(paramInt), new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29688).isSupported)
      return; 
    // The same open/install mapping as logActionEvent, with the message type added as msg_type.
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    if (paramBoolean) {
      str = "open";
    } else {
      str = "install";
    } 
    EventReporter.onEvent(paramString, eventParamsBuilder.appendParam("msg_type", paramInt).appendParam("action_type", str).params);
  }
  
  public static final void logOnlineStatus(String paramString1, boolean paramBoolean1, boolean paramBoolean2, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, new Byte(paramBoolean1 ? (byte)1 : (byte)0), new Byte(paramBoolean2 ? (byte)1 : (byte)0), paramString2, paramString3 }, null, patchRedirect, true, 29681).isSupported)
      return; 
    // Builds a JSONObject instead of an EventParamsBuilder map, and the event name comes from the
    // caller.
    JSONObject jSONObject = new JSONObject();
    // put can throw JSONException, which is caught and ignored. The event is still sent with
    // whatever keys were added before the failure.
    try {
      String str;
      jSONObject.put("online_dot", paramBoolean2 ? 1 : 0);
      jSONObject.put("online_status", paramString2);
      jSONObject.put("to_user_id", paramString3);
      if (paramBoolean1) {
        str = "group";
      } else {
        // This logger reports "personal" for a one-to-one chat, whereas the other loggers here use
        // "private".
        str = "personal";
      } 
      jSONObject.put("chat_type", str);
    } catch (Throwable throwable) {} 
    EventReporter.onEvent(paramString1, jSONObject);
  }
  
  public static final void logPublishFastShoot() {
    if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29694).isSupported)
      return; 
    // Fixed parameters only: shoot_way "im_story" with is_fast_shoot 1.
    EventReporter.onEvent("publish", EventParamsBuilder.newBuilder().appendParam("shoot_way", "im_story").appendParam("is_fast_shoot", 1).params);
  }
  
  public final void logShootIconShow() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29677).isSupported)
      return; 
    // Instance method with a fixed enter_from of "chat_list".
    EventReporter.onEvent("im_shoot_icon_show", EventParamsBuilder.newBuilder().appendParam("enter_from", "chat_list").params);
  }
  
  public static final void logShowLabel(String paramString) {
    if (PatchProxy.proxy(new Object[] { paramString }, null, patchRedirect, true, 29693).isSupported)
      return; 
    // The label tag and entry point are fixed, so only the user id varies.
    EventReporter.onEvent("show_label", EventParamsBuilder.newBuilder().appendParam("to_user_id", paramString).appendParam("enter_from", "chat_cell").appendParam("label_tag", "relation_tag").params);
  }
  
  /**
   * Reports a successful share that came from a system upload. platform, enter_from and
   * enter_method are fixed, and to_user_id is added only for private chats with a positive index.
   */
  public static final void logSystemUploadShare(Bundle paramBundle, String paramString, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramBundle, paramString, new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29683).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString); 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("platform", "chat");
    eventParamsBuilder = eventParamsBuilder.appendParam("enter_from", "system_upload").appendParam("conversation_id", paramString);
    if (l > 0L)
      eventParamsBuilder.appendParam("to_user_id", l); 
    if (paramBoolean) {
      paramString = "group";
    } else {
      paramString = "private";
    } 
    EventReporter.onEvent("share_video_success_system_upload", eventParamsBuilder.appendParam("chat_type", paramString).appendParam("enter_method", "system_upload").params);
  }
  
  public static final void logTemaiCouponEvent(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10 }, null, patchRedirect, true, 29668).isSupported)
      return; 
    // The parameters are positional. The first is the event name, then product, shop, author,
    // coupon and conversation ids in order; the seventh is group_type, the eighth enter_from, the
    // ninth status and the tenth coupon_type. EVENT_ORIGIN_FEATURE is fixed as "TEMAI".
    EventReporter.onEvent(paramString1, EventParamsBuilder.newBuilder().appendParam("EVENT_ORIGIN_FEATURE", "TEMAI").appendParam("enter_from", paramString8).appendParam("product_id", paramString2).appendParam("shop_id", paramString3).appendParam("author_id", paramString4).appendParam("coupon_id", paramString5).appendParam("conversation_id", paramString6).appendParam("enter_from", paramString8).appendParam("group_type", paramString7).appendParam("status", paramString9).appendParam("coupon_type", paramString10).params);
  }
  
  /**
   * Dispatcher for share-to-chat logging. A system share always goes to the system-upload logger
   * whatever its targetId is; otherwise "story_video", "aweme" and "live_episode" pick the
   * forward, video and episode loggers. Any other target sends nothing.
   */
  public static final void shareToChatByItemType(SharePackage paramSharePackage, String paramString, List<IMContact> paramList) {
    if (PatchProxy.proxy(new Object[] { paramSharePackage, paramString, paramList }, null, patchRedirect, true, 29675).isSupported)
      return; 
    if (SharePackageKt.isFromSystemShare(paramSharePackage)) {
      // Goes through INSTANCE because logShareToChatSystemUpload is a private instance method and
      // this caller is static.
      INSTANCE.logShareToChatSystemUpload(paramSharePackage, paramString, paramList);
      return;
    } 
    String str = paramSharePackage.targetId;
    if (Intrinsics.areEqual(str, "story_video")) {
      logForwardVideoToChat(paramSharePackage, paramString, paramList);
    } else if (Intrinsics.areEqual(str, "aweme")) {
      logShareVideoToChat(paramSharePackage, paramString, paramList);
    } else if (Intrinsics.areEqual(str, "live_episode")) {
      shareEpisodeToChat(paramSharePackage, paramList);
    } else {
      String str1 = "itemType " + str + " not moc";
    } 
  }
  
  /**
   * Logs a system-upload share to chats. An empty recipient list sends nothing, and the event uses
   * fixed platform and entry values.
   */
  private final void logShareToChatSystemUpload(SharePackage paramSharePackage, String paramString, List<IMContact> paramList) {
    if (PatchProxy.proxy(new Object[] { paramSharePackage, paramString, paramList }, this, patchRedirect, false, 29692).isSupported)
      return; 
    if (paramList.isEmpty())
      return; 
    ArrayList<IMUser> arrayList = new ArrayList<IMUser>();
    Iterator<IMContact> iterator = paramList.iterator();
    while (iterator.hasNext()) {
      IMContact iMContact = iterator.next();
      if (iMContact instanceof IMUser)
        arrayList.add((IMUser)iMContact); 
    } 
    // to_user_id lists ids of IMUser recipients only, while conversation_id on the next line is
    // built from every recipient; chat_cnt likewise counts all of them.
    String str = ContactIdUtils.getContactIds(CollectionsKt.toMutableList((Collection)arrayList)).toString();
    EventReporter.onEvent("share_video_to_chat_system_upload", EventParamsBuilder.newBuilder().appendParam("enter_from", "system_upload").appendParam("enter_method", "system_upload").appendParam("platform", "chat").appendParam("conversation_id", ContactIdUtils.getContactIds(paramList).toString()).appendParam("to_user_id", str).appendParam("chat_cnt", paramList.size()).params);
  }
  
  /**
   * Reports the outcome of sharing a video to a chat, taking group_id, author_id and enter_from
   * from the Bundle, which must be non-null. status is "1" when the second flag is true and "0"
   * otherwise, and the caller's error code is passed through unchanged.
   */
  public static final void logShareVideoResponse(Bundle paramBundle, String paramString1, boolean paramBoolean1, boolean paramBoolean2, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramBundle, paramString1, new Byte(paramBoolean1 ? (byte)1 : (byte)0), new Byte(paramBoolean2 ? (byte)1 : (byte)0), paramString2 }, null, patchRedirect, true, 29669).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean1)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString1); 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("platform", "chat");
    String str = paramBundle.getString("aid");
    eventParamsBuilder = eventParamsBuilder.appendParam("group_id", str);
    str = paramBundle.getString("author_id");
    EventParamsBuilder eventParamsBuilder1 = eventParamsBuilder.appendParam("author_id", str);
    str = paramBundle.getString("enter_from");
    eventParamsBuilder1 = eventParamsBuilder1.appendParam("enter_from", str).appendParam("conversation_id", paramString1);
    if (l > 0L)
      eventParamsBuilder1.appendParam("to_user_id", l); 
    if (paramBoolean1) {
      paramString1 = "group";
    } else {
      paramString1 = "private";
    } 
    if (paramBoolean2) {
      str = "1";
    } else {
      str = "0";
    } 
    EventReporter.onEvent("share_video_response", eventParamsBuilder1.appendParam("chat_type", paramString1).appendParam("enter_method", "more_button").appendParam("status", str).appendParam("error_code", paramString2).params);
  }
  
  /**
   * Reports a video shared to a chat, with the entry method normalised by the switch below and the
   * platform read from the Bundle.
   */
  public static final void logShareVideoSuccess(Bundle paramBundle, String paramString, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramBundle, paramString, new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29674).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString); 
    String str3 = paramBundle.getString("enter_method");
    // Only known enter methods are reported as they are; everything else counts as the more button.
    if (str3 != null) {
      switch (str3) {
        case "im_forward":
        case "long_press":
        case "download_more":
        case "long_press_more":
        case "share_after_publish":
        case "outside_share_more":
          break;
        default:
          str3 = "more_button";
          break;
      } 
    } else {
      str3 = "more_button";
    } 
    String str4 = paramBundle.getString("platform", "chat");
    // "chat_list" is reported as "chat", so both entry points share one platform value; a missing
    // key also falls back to "chat".
    if (TextUtils.equals(str4, "chat_list"))
      str4 = "chat"; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("platform", str4);
    String str1 = paramBundle.getString("aid");
    EventParamsBuilder eventParamsBuilder1 = eventParamsBuilder.appendParam("group_id", str1);
    str1 = paramBundle.getString("author_id");
    eventParamsBuilder1 = eventParamsBuilder1.appendParam("author_id", str1).appendParam("enter_from", paramBundle.getString("enter_from")).appendParam("conversation_id", paramString);
    if (l > 0L)
      eventParamsBuilder1.appendParam("to_user_id", l); 
    str1 = paramBundle.getString("author_status");
    // author_status and item_status are optional and are added only when present and non-empty.
    if (str1 != null && str1.length() != 0)
      eventParamsBuilder1.appendParam("author_status", str1); 
    str1 = paramBundle.getString("item_status");
    if (str1 != null && str1.length() != 0)
      eventParamsBuilder1.appendParam("item_status", str1); 
    if (paramBoolean) {
      paramString = "group";
    } else {
      paramString = "private";
    } 
    EventReporter.onEvent("share_video_success", eventParamsBuilder1.appendParam("chat_type", paramString).appendParam("enter_method", str3).params);
  }
  
  /**
   * Builds the episode share map once and stores it in the package extras under "vs_log_map"
   * inside a SerializableMap. It then sends the same data under two event names.
   */
  public static final void shareEpisodeToChat(SharePackage paramSharePackage, List<IMContact> paramList) {
    if (PatchProxy.proxy(new Object[] { paramSharePackage, paramList }, null, patchRedirect, true, 29682).isSupported)
      return; 
    Map<String, String> map = buildShareLogMap(paramSharePackage, paramList);
    Bundle bundle = paramSharePackage.extras;
    SerializableMap serializableMap = new SerializableMap();
    serializableMap.setMap(map);
    bundle.putSerializable("vs_log_map", serializableMap);
    // buildShareLogMap is called again for each event, so each onEvent call gets its own new map
    // rather than the one placed in the Bundle.
    EventReporter.onEvent("vs_video_share_to_chat", buildShareLogMap(paramSharePackage, paramList));
    EventReporter.onEvent("vs_livesdk_share_to_chat", buildShareLogMap(paramSharePackage, paramList));
  }
  
  /**
   * True only when the extras hold episode_stage_type 1. A null package, null extras or a missing
   * key (getInt then returns the default 0) all give false.
   */
  public static final boolean isEpisodeStageLive(SharePackage paramSharePackage) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramSharePackage }, null, patchRedirect, true, 29642);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    if (paramSharePackage != null) {
      Bundle bundle = paramSharePackage.extras;
      if (bundle != null && bundle.getInt("episode_stage_type", 0) == 1)
        return true; 
    } 
    return false;
  }
  
  /**
   * Same test as isEpisodeStageLive, but for episode_stage_type 2.
   */
  public static final boolean isEpisodeStageTwo(SharePackage paramSharePackage) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramSharePackage }, null, patchRedirect, true, 29676);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    if (paramSharePackage != null) {
      Bundle bundle = paramSharePackage.extras;
      if (bundle != null && bundle.getInt("episode_stage_type", 0) == 2)
        return true; 
    } 
    return false;
  }
  
  /**
   * Reports a video shared to one or more chats, drawing ids, platform, log_pb and aweme_type from
   * the package extras and the recipient list.
   */
  public static final void logShareVideoToChat(SharePackage paramSharePackage, String paramString, List<IMContact> paramList) {
    if (PatchProxy.proxy(new Object[] { paramSharePackage, paramString, paramList }, null, patchRedirect, true, 29695).isSupported)
      return; 
    String str4 = paramSharePackage.extras.getString("enter_method");
    // Only known enter methods are reported as they are; everything else counts as the more button.
    if (str4 != null) {
      switch (str4) {
        case "im_forward":
        case "long_press":
        case "download_more":
        case "long_press_more":
        case "share_after_publish":
        case "outside_share_more":
          break;
        default:
          str4 = "more_button";
          break;
      } 
    } else {
      str4 = "more_button";
    } 
    String str5 = paramSharePackage.extras.getString("platform", "chat");
    // As in logShareVideoSuccess, a "chat_list" platform is reported as "chat", and "chat" is also
    // used when the key is missing.
    String str1 = TextUtils.equals(str5, "chat_list") ? "chat" : str5;
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("platform", str1);
    str1 = paramSharePackage.extras.getString("aid");
    eventParamsBuilder = eventParamsBuilder.appendParam("group_id", str1);
    str1 = paramSharePackage.extras.getString("from_group_id");
    eventParamsBuilder = eventParamsBuilder.appendParam("from_group_id", str1);
    str1 = paramSharePackage.extras.getString("author_id");
    eventParamsBuilder = eventParamsBuilder.appendParam("author_id", str1);
    str1 = paramSharePackage.extras.getString("enter_from");
    eventParamsBuilder = eventParamsBuilder.appendParam("enter_from", str1).appendParam("conversation_id", ContactIdUtils.getContactIds(paramList).toString());
    int i = paramList.size();
    // getInt returns 0 when aweme_type is absent, so a missing type is reported as 0 rather than
    // left out.
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_cnt", i).appendParam("aweme_type", paramSharePackage.extras.getInt("aweme_type"));
    int j;
    if (paramString == null || paramString.length() == 0) {
      j = 0;
    } else {
      j = 1;
    } 
    // is_with_text is 1 for any non-empty message text and 0 for null or "".
    eventParamsBuilder = eventParamsBuilder.appendParam("is_with_text", j);
    Bundle bundle = paramSharePackage.extras;
    eventParamsBuilder = eventParamsBuilder.appendParam("enter_method", str4).appendParam("log_pb", bundle.getString("log_pb"));
    // to_user_id comes from ContactIdUtils.getUserIds, while conversation_id above comes from
    // getContactIds over the same list.
    String str = ContactIdUtils.getUserIds(paramList).toString();
    eventParamsBuilder = eventParamsBuilder.appendParam("to_user_id", str);
    // chat_type is added only for an im_forward share to exactly one recipient. It is "group" when
    // that recipient is an IMConversation of type GROUP_CHAT, and "private" otherwise, including
    // when the recipient is an IMUser.
    if (Intrinsics.areEqual(str4, "im_forward") && paramList.size() == 1) {
      Object object = paramList.get(0);
      IMConversation iMConversation = (object instanceof IMConversation) ? (IMConversation)object : null;
      eventParamsBuilder.appendParam("chat_type", (iMConversation != null && iMConversation.getConversationType() == IMEnum.ConversationType.GROUP_CHAT) ? "group" : "private");
    } 
    EventReporter.onEvent("share_video_to_chat", eventParamsBuilder.params);
  }
  
  /**
   * Reports which friends and conversations were shown for a video share; an empty set sends
   * nothing.
   */
  public static final void logVideoShareFriendShow(SharePackage paramSharePackage, String paramString, Set<IMContact> paramSet) {
    if (PatchProxy.proxy(new Object[] { paramSharePackage, paramString, paramSet }, null, patchRedirect, true, 29647).isSupported)
      return; 
    if (paramSet.isEmpty())
      return; 
    ArrayList<String> arrayList1 = new ArrayList<String>();
    ArrayList<String> arrayList2 = new ArrayList<String>();
    Iterator<IMContact> iterator = paramSet.iterator();
    while (iterator.hasNext()) {
      IMContact iMContact = iterator.next();
      if (iMContact instanceof IMUser) {
        IMUser iMUser = (IMUser)iMContact;
        arrayList1.add(iMUser.getUid());
        // Each IMUser adds its uid to user_list and the uuid that ConversationMemberManager
        // returns for it to conversation_list. The uid must be a decimal long, or Long.parseLong
        // throws NumberFormatException and nothing is reported.
        arrayList2.add(ConversationMemberManager.Companion.getUuid(Long.parseLong(iMUser.getUid())));
        continue;
      } 
      // An IMConversation adds only its conversation id, and any other contact type is ignored;
      // both lists are sent in their toString form.
      if (iMContact instanceof IMConversation)
        arrayList2.add(((IMConversation)iMContact).getConversationId()); 
    } 
    EventReporter.onEvent("video_share_friend_show", EventParamsBuilder.newBuilder().appendParam("log_pb", paramSharePackage.extras.getString("log_pb")).appendParam("author_id", paramSharePackage.extras.getString("author_id")).appendParam("group_id", paramSharePackage.extras.getString("aid")).appendParam("conversation_list", arrayList2.toString()).appendParam("user_list", arrayList1.toString()).appendParam("enter_method", paramString).params);
  }
  
  public static final void logVsShareSuccess(Map<String, String> paramMap) {
    if (PatchProxy.proxy(new Object[] { paramMap }, null, patchRedirect, true, 29685).isSupported)
      return; 
    // The same caller-built map is reported under both the video and live SDK event names.
    EventReporter.onEvent("vs_video_share_success", paramMap);
    EventReporter.onEvent("vs_livesdk_share_video_success", paramMap);
  }
  
  public static final void logAwemeShareMessage(Message2 paramMessage2) {
    String str = null;
    if (PatchProxy.proxy(new Object[] { paramMessage2 }, null, patchRedirect, true, 29686).isSupported)
      return; 
    if (LazyFeatureSwitch.INSTANCE.isEnabled() && paramMessage2 != null && paramMessage2.getMsgStatus() == 2 && CollectionsKt.listOf(new Integer[] { Integer.valueOf(8), Integer.valueOf(77), Integer.valueOf(12) }).contains(paramMessage2.getMsgType())) {
      BaseContent baseContent = MessageContentUtils.content(paramMessage2);
      SharePackage sharePackage;
      if (baseContent != null) {
        sharePackage = baseContent.generateSharePackage();
        if (sharePackage != null)
          str = sharePackage.targetId; 
      } else {
        sharePackage = null;
      } 
      if (!Intrinsics.areEqual(str, "aweme"))
        return; 
      boolean bool = MessageModelFactory.Companion.create(paramMessage2) instanceof ChatItemModel;
      Bundle bundle = sharePackage.extras;
      if (bundle.getString("item_id_string") == null)
        bundle.getString("aid"); 
    } 
  }
  
  /**
   * Reports that a live or episode card in chat was shown, with every field read null-safely so a
   * null content still produces an event. Stage, record type and subtype are translated through
   * VsContent's lookup maps, and play status is derived from the stage and video types.
   */
  public static final void logVsVideoShow(VsContent paramVsContent) {
    if (PatchProxy.proxy(new Object[] { paramVsContent }, null, patchRedirect, true, 29670).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder.appendParam("enter_from_merge", "chat").appendParam("enter_method", "live_cover")
      .appendParam("vs_ep_group_id", String.valueOf((paramVsContent != null) ? paramVsContent.getEpisodeGroupId() : null))
      .appendParam("room_id", (paramVsContent != null) ? paramVsContent.getRoomId() : null)
      .appendParam("vs_episode_id", (paramVsContent != null) ? paramVsContent.getRoomEpisodeId() : null)
      .appendParam("author_id", (paramVsContent != null) ? paramVsContent.getRoomOwnerId() : null).appendParam("is_vs", 1)
      .appendParam("vs_season_id", String.valueOf((paramVsContent != null) ? paramVsContent.getEpisodeSeasonId() : null))
      .appendParam("action_type", "click")
      .appendParam("vs_episode_stage", VsContent.Companion.getStageTypeMap().get((paramVsContent != null) ? paramVsContent.getRoomStageType() : null))
      .appendParam("vs_episode_type", VsContent.Companion.getRecordTypeMap().get((paramVsContent != null) ? paramVsContent.getRoomRecordType() : null))
      .appendParam("vs_episode_sub_type", VsContent.Companion.getRecordSubtypeMap().get((paramVsContent != null) ? paramVsContent.getRoomRecordSubtype() : null))
      .appendParam("vs_play_status", VsContent.Companion.getPlayStatus((paramVsContent != null) ? paramVsContent.getRoomStageType() : null, (paramVsContent != null) ? paramVsContent.getRoomVideoType() : null));
    // A room stage type of 1 sends vs_livesdk_live_show; any other stage, a null stage or null
    // content sends vs_video_show instead.
    if (paramVsContent != null) {
      Integer integer = paramVsContent.getRoomStageType();
      if (integer != null && integer.intValue() == 1) {
        EventReporter.onEvent("vs_livesdk_live_show", eventParamsBuilder.params);
        return;
      } 
    } 
    EventReporter.onEvent("vs_video_show", eventParamsBuilder.params);
  }
  
  /**
   * Reports an album tap inside a chat, passing the caller's entrance string and adding to_user_id
   * only for private chats with a positive index.
   */
  public final void logChatAlbumClick(String paramString1, boolean paramBoolean, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramString1, new Byte(paramBoolean ? (byte)1 : (byte)0), paramString2 }, this, patchRedirect, false, 29659).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString1); 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", paramString1);
    eventParamsBuilder = eventParamsBuilder.appendParam("entrance", paramString2);
    if (paramBoolean) {
      paramString2 = "group";
    } else {
      paramString2 = "private";
    } 
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_type", paramString2);
    if (l > 0L)
      eventParamsBuilder.appendParam("to_user_id", l); 
    EventReporter.onEvent("chat_album_click", eventParamsBuilder.params);
  }
  
  /**
   * Shared body for the video-call icon events: click_from is always "chat_cell", and the user id,
   * chat type and conversation id are passed through unchanged.
   */
  private final void logChatCellEvent(String paramString1, String paramString2, String paramString3, String paramString4) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3, paramString4 }, this, patchRedirect, false, 29672).isSupported)
      return; 
    EventReporter.onEvent(paramString1, EventParamsBuilder.newBuilder().appendParam("click_from", "chat_cell").appendParam("to_user_id", paramString2).appendParam("chat_type", paramString3).appendParam("conversation_id", paramString4).params);
  }
  
  /**
   * Reports a shot taken from chat. The last argument becomes entrance before that variable is
   * reused for chat_type, and the second flag becomes is_success "1" or "0".
   */
  public final void logImShoot(String paramString1, boolean paramBoolean1, boolean paramBoolean2, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, new Byte(paramBoolean1 ? (byte)1 : (byte)0), new Byte(paramBoolean2 ? (byte)1 : (byte)0), paramString2, paramString3 }, this, patchRedirect, false, 29654).isSupported)
      return; 
    long l = -1L;
    if (!paramBoolean1)
      l = ConversationMemberManager.Companion.getConversationIndex(paramString1); 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", paramString1);
    eventParamsBuilder = eventParamsBuilder.appendParam("entrance", paramString3);
    if (paramBoolean1) {
      paramString3 = "group";
    } else {
      paramString3 = "private";
    } 
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_type", paramString3);
    if (l > 0L)
      eventParamsBuilder.appendParam("to_user_id", l); 
    if (paramBoolean2) {
      paramString3 = "1";
    } else {
      paramString3 = "0";
    } 
    EventReporter.onEvent("im_shoot", eventParamsBuilder.appendParam("shoot_way", paramString2).appendParam("is_success", paramString3).params);
  }
  
  /**
   * Reports a conversation's read status. The conversation must be non-null, and to_user_id is
   * added for every non-group chat without the positive-index check used elsewhere.
   */
  public final void logMessageRead(Conversation paramConversation, String paramString) {
    String str;
    if (PatchProxy.proxy(new Object[] { paramConversation, paramString }, this, patchRedirect, false, 29680).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder();
    eventParamsBuilder = eventParamsBuilder.appendParam("conversation_id", paramConversation.getConversationId());
    if (paramConversation.isGroupChat()) {
      str = "group";
    } else {
      str = "private";
    } 
    eventParamsBuilder = eventParamsBuilder.appendParam("chat_type", str);
    if (!paramConversation.isGroupChat() && eventParamsBuilder != null)
      eventParamsBuilder.appendParam("to_user_id", ConversationMemberManager.Companion.getConversationIndex(paramConversation.getConversationId())); 
    EventReporter.onEvent("message_read_status", eventParamsBuilder.appendParam("read_status", paramString).params);
  }
  
  public final void logOutAppNotifyGuide(String paramString1, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, this, patchRedirect, false, 29667).isSupported)
      return; 
    // All three strings are passed through unchanged as enter_from, event_type and guide_type.
    EventReporter.onEvent("out_app_notify_guide", EventParamsBuilder.newBuilder().appendParam("enter_from", paramString1).appendParam("event_type", paramString2).appendParam("guide_type", paramString3).params);
  }
  
  /**
   * Thin wrapper that reports video_call_icon_click through logChatCellEvent.
   */
  public final void logVideoCallIconClick(String paramString1, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, this, patchRedirect, false, 29691).isSupported)
      return; 
    logChatCellEvent("video_call_icon_click", paramString1, paramString2, paramString3);
  }
  
  /**
   * Thin wrapper that reports video_call_icon_show through logChatCellEvent.
   */
  public final void logVideoCallIconShow(String paramString1, String paramString2, String paramString3) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, this, patchRedirect, false, 29662).isSupported)
      return; 
    logChatCellEvent("video_call_icon_show", paramString1, paramString2, paramString3);
  }
  
  /**
   * installed_duoshan is 1 or 0 from EmojiEntryHelper's availability check using the application
   * context; xmoji_id is added only when non-empty.
   */
  public static final void logXmojiAnchorClick(String paramString) {
    if (PatchProxy.proxy(new Object[] { paramString }, null, patchRedirect, true, 29633).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("installed_duoshan", EmojiEntryHelper.instance.isEmojiAvailable(AppContextManager.INSTANCE.getApplicationContext()) ? 1 : 0);
    if (paramString != null && paramString.length() != 0)
      eventParamsBuilder.appendParam("xmoji_id", paramString); 
    EventReporter.onEvent("xmoji_anchor_click", eventParamsBuilder.params);
  }
  
  /**
   * Unlike the click variant, the installed flag comes from the caller instead of being checked
   * here.
   */
  public static final void logXmojiAnchorShow(String paramString, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramString, new Byte(paramBoolean ? (byte)1 : (byte)0) }, null, patchRedirect, true, 29657).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("installed_duoshan", paramBoolean ? 1 : 0);
    if (paramString != null && paramString.length() != 0)
      eventParamsBuilder.appendParam("xmoji_id", paramString); 
    EventReporter.onEvent("xmoji_anchor_show", eventParamsBuilder.params);
  }
  
  public static final void logXmojiPanelClick(String paramString1, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2 }, null, patchRedirect, true, 29678).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("enter_from", paramString1);
    if (paramString2 != null && paramString2.length() != 0)
      eventParamsBuilder.appendParam("xmoji_id", paramString2); 
    // action_type is "open" when the emoji entry is available on the device and "install"
    // otherwise, checked at call time.
    if (EmojiEntryHelper.instance.isEmojiAvailable(AppContextManager.INSTANCE.getApplicationContext())) {
      paramString1 = "open";
    } else {
      paramString1 = "install";
    } 
    EventReporter.onEvent("xmoji_panel_click", eventParamsBuilder.appendParam("action_type", paramString1).params);
  }
  
  /**
   * Mirrors logXmojiPanelClick with the same optional xmoji_id and the same open/install rule,
   * sent as xmoji_panel_show.
   */
  public static final void logXmojiPanelShow(String paramString1, String paramString2) {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2 }, null, patchRedirect, true, 29641).isSupported)
      return; 
    EventParamsBuilder eventParamsBuilder = EventParamsBuilder.newBuilder().appendParam("enter_from", paramString1);
    if (paramString2 != null && paramString2.length() != 0)
      eventParamsBuilder.appendParam("xmoji_id", paramString2); 
    if (EmojiEntryHelper.instance.isEmojiAvailable(AppContextManager.INSTANCE.getApplicationContext())) {
      paramString1 = "open";
    } else {
      paramString1 = "install";
    } 
    EventReporter.onEvent("xmoji_panel_show", eventParamsBuilder.appendParam("action_type", paramString1).params);
  }
}
