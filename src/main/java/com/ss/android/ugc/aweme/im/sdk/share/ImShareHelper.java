/*
 * Stateless share helpers, reached through INSTANCE. They classify selected contacts as
 * single-chat conversations, follow-status-2 users or the signed-in user, then pick a share target
 * type and its toast. They also create a group from the selected users before sharing.
 * shareToContacts chains createGroupAndShare, GroupManager.createGroupByUsers, ShareResultCallback
 * and CreateGroupCallback, so the caller finally receives a (success, contact) pair. Each method
 * first consults PatchProxy and returns the proxy's result instead of running its body when that
 * result reports support.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.constants.IMEnum;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupConfigFactory;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * 工具方法
 */
public final class ImShareHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImShareHelper INSTANCE = new ImShareHelper();

  /**
   * Public wrapper over isSingleConversation, used by ShareHeadController.
   */
  public final boolean isSingleChatContact(IMContact contact) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 27831);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return isSingleConversation(contact);
  }

  private final boolean isSingleConversation(IMContact contact) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 27835);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Only IMConversation contacts can qualify; null or any other IMContact type gives false.
    IMConversation conversation = contact instanceof IMConversation ? (IMConversation) contact : null;
    if (conversation != null && IMEnum.ConversationType.SINGLE_CHAT == conversation.getConversationType()) {
      return true;
    }
    return false;
  }

  private final boolean isMutualFollower(IMContact contact) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 27832);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Only an IMUser whose follow status equals 2 returns true.
    IMUser user = contact instanceof IMUser ? (IMUser) contact : null;
    if (user == null || user.getFollowStatus() != 2) {
      return false;
    }
    return true;
  }

  /**
   * 按联系人计算位标记：命中 secUid 校验置 2，否则单聊会话置 1
   */
  public final int getContactFlags(Set<IMContact> set) {
    // A contact matching isCurrentUser sets bit 2 and is not tested for single chat. For example,
    // the signed-in user plus one single chat gives 3. A null or empty set gives 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{set}, this, changeQuickRedirect, false, 27834);
    if (result.isSupported) {
      return (Integer) result.result;
    } else if (set == null || set.isEmpty()) {
      return 0;
    } else {
      int flags = 0;
      for (IMContact contact : set) {
        // isCurrentUser is tested first, so the signed-in user never adds bit 1 even when it is
        // also a single chat.
        if (com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils.isCurrentUser(contact.getSecUid())) {
          flags |= 2;
        } else if (INSTANCE.isSingleConversation(contact)) {
          flags |= 1;
        }
      }
      return flags;
    }
  }

  /**
   * Sorts the set, in iteration order, into single-chat conversations, follow-status-2 users and
   * all others. It returns 2 when the first or third group is non-empty, else 0. For example, two
   * users with follow status 2 give 0, and adding one non-single conversation gives 2. A null or
   * empty set gives 0, and 1 is never returned here.
   */
  public final int getShareTargetType(Set<IMContact> set) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{set}, this, changeQuickRedirect, false, 27830);
    if (result.isSupported) {
      return (Integer) result.result;
    } else if (set == null || set.isEmpty()) {
      return 0;
    } else {
      LinkedHashSet linkedHashSet = new LinkedHashSet();
      LinkedHashSet linkedHashSet2 = new LinkedHashSet();
      LinkedHashSet linkedHashSet3 = new LinkedHashSet();
      Iterator it = set.iterator();
      while (true) {
        if (!it.hasNext()) {
          return (!linkedHashSet.isEmpty() || !linkedHashSet3.isEmpty()) ? 2 : 0;
        } else {
          IMContact contact = (IMContact) it.next();
          if (INSTANCE.isSingleConversation(contact)) {
            linkedHashSet.add(contact);
          } else if (INSTANCE.isMutualFollower(contact)) {
            linkedHashSet2.add(contact);
          } else {
            linkedHashSet3.add(contact);
          }
        }
      }
    }
  }

  /**
   * 分享轻提示
   * @param shareTargetType 分享目标类型
   * @return 是否已经弹了提示
   */
  public final boolean showShareToast(int shareTargetType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(shareTargetType)}, this, changeQuickRedirect, false, 27829);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
    // Type 1 shows the target-limit text formatted with 10, and type 2 shows the sent toast. Any
    // other value shows nothing and returns false.
    if (shareTargetType == 1) {
      DmtToast.makeInfoToast(applicationContext, applicationContext.getString(R.string.im_share_target_limit, new Object[]{10})).show();
      return true;
    } else if (shareTargetType != 2) {
      return false;
    } else {
      DmtToast.makeInfoToastFromRes(applicationContext, R.string.im_share_sent_toast).show();
      return true;
    }
  }

  /**
   * Creates a group from the given users and reports the new Conversation, or null, to callback.
   * Any non-IMUser entry stops it at once with callback(null). Otherwise it logs the start, copies
   * the list and calls createGroupByUsers, with ShareResultCallback handling the outcome. A null
   * entry throws TypeCastException.
   */
  public final void createGroupAndShare(List<IMContact> list, Function1<? super Conversation, Unit> callback) {
    if (!PatchProxy.proxy(new Object[]{list, callback}, this, changeQuickRedirect, false, 27836).isSupported) {
      List<Object> arrayList = new ArrayList<>();
      for (IMContact contact : list) {
        if (!(contact instanceof IMUser)) {
          arrayList.add(contact);
        }
      }
      if (!arrayList.isEmpty() && arrayList != null) {
        AppLogger.log("ShareCreateGroupDelegate list contain group");
        callback.invoke(null);
        return;
      }
      ImEventTracker.logCreateGroupStart("share");
      GroupManager groupManager = GroupManager.Companion.getInstance();
      // For a List this is its size; 10 applies only to a non-Collection iterable.
      int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
      ArrayList arrayList2 = new ArrayList(capacity);
      for (IMContact contact : list) {
        if (contact != null) {
          arrayList2.add(contact);
        } else {
          throw new TypeCastException("null cannot be cast to non-null type");
        }
      }
      groupManager.createGroupByUsers(arrayList2, GroupConfigFactory.createConfig$default(GroupConfigFactory.INSTANCE, 6, 0, 2, null), true, new ShareResultCallback(callback));
    }
  }

  /**
   * A null or empty set reports (false, null) at once without creating a group. Otherwise the set
   * becomes a list in iteration order, and CreateGroupCallback turns the creation outcome into the
   * pair.
   */
  public final void shareToContacts(Set<IMContact> set, Function1<? super Pair<Boolean, ? extends IMContact>, Unit> callback) {
    if (!PatchProxy.proxy(new Object[]{set, callback}, this, changeQuickRedirect, false, 27833).isSupported) {
      boolean isEmpty = true;
      if (set != null) {
        isEmpty = set.isEmpty();
      }
      if (isEmpty) {
        callback.invoke(new Pair<Boolean, IMContact>(false, null));
        return;
      }
      createGroupAndShare(CollectionsKt.toList(set), new CreateGroupCallback(callback));
    }
  }
}
