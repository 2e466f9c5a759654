/*
 * Builds and edits the per-user like reactions on one message. bindUsers rebuilds a uid-keyed map
 * from the message's emoji properties; getItems returns those entries newest first, and isShowing
 * tells whether the current user's entry is selected. toggleItem applies the current user's tap by
 * sending add or remove operations through commitOperation, which reports events and hands a
 * ConversationUpdateEvent to MessageService, and updateItem mirrors the new state locally.
 * bindUsers must run first, because toggleItem does nothing while conversation is null. Subclasses
 * supply the emoji catalogue and the refresh hook.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.OPERATION_TYPE;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatEventTracker;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatEventType;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.LikeRepositoryProvider;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.StaticEmoji;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DmPropertyItemHelper implements LikePanelView {
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Refresh hook, called at the end of bindUsers and updateItem with the current isEditable flag.
   */
  public abstract void notifyChanged(boolean isEditable);

  /**
   * The current user's uid, read once per helper. It is the map key read by isShowing, toggleItem
   * and updateItem, and the last argument passed to setPropertyItem.
   */
  public final String currentUserId = ImUserUtils.getCurrentUid().toString();
  /**
   * Likes keyed by uid and rebuilt by bindUsers. A later member with the same uid replaces the
   * earlier entry but keeps that entry's position.
   */
  public final Map<String, DmLikeItem> items = new LinkedHashMap<String, DmLikeItem>();
  public boolean isEditable;
  /**
   * The message whose properties are shown, set by bindUsers; toggleItem returns without acting
   * while it is null.
   */
  public Message2 conversation;

  /**
   * Result handler for a sent property change. Both outcomes only write a level-4 log line with
   * the emoji and message uuid, and items is left as it was.
   */
  public static final class CommitCallback implements ResultCallback2<ConversationUpdateEvent> {
    public static ChangeQuickRedirect patchRedirect;
    private final StaticEmoji emoji;
    private final Message2 message;

    @Override
    public void onSuccess(ConversationUpdateEvent result) {
      if (PatchProxy.proxy(new Object[] {result}, this, patchRedirect, false, 15933).isSupported) {
        return;
      }
      AppLogger.log(4, "DmHelper", "addProperty " + emoji + " " + message.getUuid() + " onSuccess");
    }

    @Override
    public void onFailure(ImError error) {
      if (PatchProxy.proxy(new Object[] {error}, this, patchRedirect, false, 15934).isSupported) {
        return;
      }
      AppLogger.log(4, "DmHelper", "addProperty " + emoji + " " + message.getUuid() + " onFailure");
    }

    public CommitCallback(StaticEmoji emoji, Message2 message) {
      this.emoji = emoji;
      this.message = message;
    }
  }

  /** Orders items newest first by their create time. */
  public static final class ItemTimeComparator<T> implements Comparator<T> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The arguments are swapped so the larger create_time sorts first: times 100 and 200 come out
     * as 200 then 100. Both arguments are cast to DmLikeItem, so the comparator only suits lists
     * of those.
     */
    @Override
    public final int compare(T o1, T o2) {
      PatchProxyResult _result = PatchProxy.proxy(new Object[] {o1, o2}, this, patchRedirect, false, 15935);
      if (_result.isSupported) {
        return ((Integer)_result.result).intValue();
      }
      return ComparisonsKt.compareValues(((DmLikeItem)o2).message.create_time, ((DmLikeItem)o1).message.create_time);
    }
  }

  /**
   * Emoji catalogue of the subclass; bindUsers matches each property key against StaticEmoji.key.
   */
  public abstract List<StaticEmoji> getPropertyItems();

  /**
   * Returns a new sorted list built from the map's values; the map itself keeps its bind order.
   */
  @Override
  public List<DmLikeItem> getItems() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[] {}, this, patchRedirect, false, 15939);
    if (_result.isSupported) {
      return (List<DmLikeItem>)_result.result;
    }
    return CollectionsKt.sortedWith(items.values(), new ItemTimeComparator<DmLikeItem>());
  }

  @Override
  public boolean isShowing() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[] {}, this, patchRedirect, false, 15941);
    if (_result.isSupported) {
      return ((Boolean)_result.result).booleanValue();
    }
    // False when the current user has no entry, otherwise that entry's selection flag.
    return (items.get(currentUserId) != null ? (items.get(currentUserId)).isSelected : false);
  }

  /**
   * myUser and conversationUser are not read here. The map is cleared before reading, so a message
   * with no property map leaves it empty and still triggers notifyChanged.
   */
  @Override
  public void bindUsers(IMUser myUser, IMUser conversationUser, Message2 conversation, boolean isEditable) {
    if (PatchProxy.proxy(new Object[] {myUser, conversationUser, conversation, new Byte(isEditable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15942).isSupported) {
      return;
    }
    this.conversation = conversation;
    this.isEditable = isEditable;
    final Map<String, List<ConversationMember>> propertyMap = conversation.getPropertyItemListMap();
    items.clear();
    if (propertyMap != null) {

      // Only emoji properties, whose keys start with "e:"
      final Map emojiPropertyItems = new LinkedHashMap();
      for (Map.Entry<String, List<ConversationMember>> entry : propertyMap.entrySet()) {
        String key = entry.getKey();
        if (key != null && StringsKt.startsWith(key, "e:", false)) {
          emojiPropertyItems.put(entry.getKey(), entry.getValue());
        }
      }

      // A key with no matching catalogue entry gets the repository's default emoji, so its members
      // are still listed.
      for (Map.Entry<String, List<ConversationMember>> entry : (Set<Map.Entry<String, List<ConversationMember>>>)emojiPropertyItems.entrySet()) {
        StaticEmoji curEmoji = null;
        for (StaticEmoji item : getPropertyItems()) {
            if (Intrinsics.areEqual(item.key, entry.getKey())) {
                curEmoji = item;
                break;
            }
        }
        StaticEmoji emoji = ((curEmoji == null) ? LikeRepositoryProvider.Companion.getInstance().createDefaultEmoji() : curEmoji);
        List<ConversationMember> memberList = entry.getValue();
        if (memberList != null) {
          for (ConversationMember member : memberList) {
            // Members missing from the local user cache are skipped, not fetched.
            IMUser user = IMUserCache.getLocalUser(member.idempotent_id, member.sec_uid);
            if (user != null) {
              putItemSafely(user, member, emoji);
            }
          }

        }
      }
    }
    notifyChanged(isEditable);
  }

  /**
   * If the tap matches the current user's emoji, the selection flips and REMOVE or ADD is sent to
   * match, with a cancel report on removal. For a different emoji, REMOVE is sent for the old one,
   * then ADD for the new one, and the entry is marked selected. With no entry, only ADD is sent
   * and local state is not changed here.
   */
  public final void toggleItem(StaticEmoji emoji) {
    if (PatchProxy.proxy(new Object[] {emoji}, this, patchRedirect, false, 15938).isSupported) {
      return;
    }
    DmLikeItem oldItem = items.get(currentUserId);
    Message2 message = conversation;
    if (message == null) {
      return;
    }
    // TextUtils.equals treats two null keys as equal and one null key as different.
    if (oldItem != null && TextUtils.equals(oldItem.propertyItem.key, emoji.key)) {
      boolean oldItemSelected = oldItem.isSelected;
      final OPERATION_TYPE operation;
      if (oldItemSelected) {
        operation = OPERATION_TYPE.REMOVE_PROPERTY_ITEM;
      } else {
        operation = OPERATION_TYPE.ADD_PROPERTY_ITEM;
      }
      if (operation == OPERATION_TYPE.REMOVE_PROPERTY_ITEM) {
        LikeSender.INSTANCE.reportEmojiFeedbackCancel(message.getConversationId(), message.getConversationType());
      }
      commitOperation(message, operation, emoji);
      {
        boolean isSelect = !oldItemSelected;
        updateItem(isSelect, emoji);
      }
    } else if (oldItem != null && !oldItem.propertyItem.equals(emoji)){
      commitOperation(message, OPERATION_TYPE.REMOVE_PROPERTY_ITEM, oldItem.propertyItem);
      commitOperation(message, OPERATION_TYPE.ADD_PROPERTY_ITEM, emoji);
      updateItem(true, emoji);
    } else {
      commitOperation(message, OPERATION_TYPE.ADD_PROPERTY_ITEM, emoji);
    }
  }

  /**
   * Adds a selected entry keyed by the user's uid. A null user returns silently; a null uid logs
   * at level 5 and is skipped. A missing conversation or conversation id becomes an empty
   * conversationId.
   */
  private final void putItemSafely(IMUser user, ConversationMember content, StaticEmoji emoji) {
    if (PatchProxy.proxy(new Object[] {user, content, emoji}, this, patchRedirect, false, 15940).isSupported) {
      return;
    }
    IMUser user1 = user;
    {
      if (user1 == null) {
        return;
      }
      String uid = user1.getUid();
      {
        if (uid == null) {
          AppLogger.log(5, "DmHelper", "putItemToItemsMapSafely-> uid is null->" + user + "," + content);
          return;
        }
        String conversationId;
        if (conversation == null || (conversationId = conversation.getConversationId()) == null) {
          conversationId = "";
        }
        items.put(uid, new DmLikeItem(true, user1, content, emoji, conversationId));
      }
    }
  }

  /**
   * Looks up the Conversation by the message's conversation id. ADD operations are reported
   * through LikeSender and a PROPERTY_CHANGE tracker even when that lookup fails, but the event is
   * sent only if the conversation is found. The event carries the emoji key, its JSON from
   * LikeMessage and the current uid.
   */
  private final void commitOperation(Message2 message, final OPERATION_TYPE type, StaticEmoji likeItem) {
    if (PatchProxy.proxy(new Object[] {message, type, likeItem}, this, patchRedirect, false, 15943).isSupported) {
      return;
    }
    Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(message.getConversationId());
    AppLogger.log(4, "DmHelper", "start to commit,type:" + type + ",key:" + likeItem.key);
    if (type == OPERATION_TYPE.ADD_PROPERTY_ITEM) {
      LikeSender.INSTANCE.reportEmojiFeedbackSend(message.getConversationId(), message.getConversationType(), likeItem.key);
      ChatEventTracker tracker = ChatEventTracker.Companion.create(message, "click", ChatEventType.PROPERTY_CHANGE);
      if (tracker != null) {
        tracker.send();
      }
    }
    if (conversation != null) {
      MessageService.Companion.getInstance().sendDraft(new ConversationUpdateEvent.Builder()
              .setConversation(conversation)
              .setMessage(message)
              .setPropertyItem(type, likeItem.key, LikeMessage.Companion.toJson(likeItem), currentUserId).event, new CommitCallback(likeItem, message));
    }
  }

  /**
   * Changes only the current user's entry. If there is none, nothing is stored, yet notifyChanged
   * still runs.
   */
  public final void updateItem(boolean isSelect, StaticEmoji likeItem) {
    if (PatchProxy.proxy(new Object[] {new Byte(isSelect ? (byte) 1 : (byte) 0), likeItem}, this, patchRedirect, false, 15936).isSupported) {
      return;
    }
    DmLikeItem oldItem = items.get(currentUserId);
    if (oldItem != null) {
      oldItem.isSelected = isSelect;
      oldItem.setPropertyItem(likeItem);
    }
    notifyChanged(isEditable);
  }
}
