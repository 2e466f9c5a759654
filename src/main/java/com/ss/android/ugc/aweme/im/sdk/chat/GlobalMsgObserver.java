/*
 * Runs as a process-wide singleton that receives message and conversation events from the IM core
 * and passes each one to session, status, reporting and notification helpers. Message events also
 * go to ImSaas's proxy through onGetNewMessage. sendTimeMap connects two callbacks:
 * onMessageChanged records the uptime for a uuid when the change info sets trackSendTime, and
 * onMessageSent removes that entry and dispatches the message check again only when the response
 * comes back within ImChatLimitConfig.getLimitMillis(). Seven of the callbacks have empty bodies.
 * Each non-empty handler asks PatchProxy first and skips its body when that call reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImChatLimitConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.arrival.ArriveMsgReport;
import com.ss.android.ugc.aweme.im.sdk.chat.failnotify.AccountLoginListener;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CommercializeHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.notification.inapp.push.InAppMessageHandler;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushReporter;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalMsgObserver implements MessageListener {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * It is volatile so that the double-checked locking in getInstance lets other threads see the
   * instance only after it is fully constructed.
   */
  public static volatile GlobalMsgObserver instance;
  // Send time (uptime) of messages whose async response should trigger a re-check
  public Map<String, Long> sendTimeMap = new ConcurrentHashMap<>();

  public static GlobalMsgObserver getInstance() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 11374);
    if (proxy.isSupported) {
      return (GlobalMsgObserver) proxy.result;
    }
    // The first check avoids taking the lock once the instance exists. The second check, made
    // inside the lock, stops two threads that both saw null from creating two instances.
    if (instance == null) {
      synchronized (GlobalMsgObserver.class) {
        if (instance == null) {
          instance = new GlobalMsgObserver();
        }
      }
    }
    return instance;
  }

  @Override
  public void onReceiveMessage(Message2 message) {
    if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 11375).isSupported) {
      return;
    }
    SessionHelper.instance.updateSession(message);
  }

  @Override
  public void onMessageSent(Message2 message, boolean hasChanged) {
    if (!PatchProxy.proxy(new Object[]{message, Byte.valueOf(hasChanged ? (byte) 1 : 0)}, this, quickRedirect, false, 11376).isSupported) {
      ImLog.logInfo("GlobalMsgObserver", "onSendMessageAsyncResp, uuid:" + message.getUuid() + ", hasChanged:" + hasChanged);
      if (!TextUtils.isEmpty(message.getUuid())) {
        // The entry is removed whether or not the check runs, so a repeated response for the same
        // uuid cannot dispatch a second time.
        Long sendTime = this.sendTimeMap.remove(message.getUuid());
        // Example: recorded at 10000 ms, response at 10800 ms, limit 1000 ms gives 800 ≤ 1000, so
        // the check is dispatched. A response at 11200 ms gives 1200, so nothing is dispatched.
        if (sendTime != null && sendTime.longValue() > 0 && SystemClock.uptimeMillis() - sendTime.longValue() <= ImChatLimitConfig.getLimitMillis()) {
          ChatMessageHandler.dispatchCheckMsg(message);
        }
      }
      MessageStatusHelper.updateStatus(message, hasChanged);
      AccountLoginListener.onMessageSent(message);
      ImSaasHelper.markLogicModify("发送消息时更新最新消息 ： onSendMessageAsyncResp");
      // onGetNewMessage takes a list, so the single sent message is wrapped in a one-element list.
      ArrayList<Message2> messages = new ArrayList<>();
      messages.add(message);
      ImSaas.INSTANCE.getProxy().onGetNewMessage(messages);
    }
  }

  @Override
  public void onMessageChanged(int code, Message2 message, ConversationChangeInfo conversationChangeInfo) {
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), message, conversationChangeInfo}, this, quickRedirect, false, 11380).isSupported) {
      ImLog.logInfo("GlobalMsgObserver", "onSendMsg: " + message.getUuid());
      // If conversationChangeInfo is null or has trackSendTime off, no send time is recorded, but
      // every step below still runs.
      if (!TextUtils.isEmpty(message.getUuid()) && conversationChangeInfo != null && conversationChangeInfo.trackSendTime) {
        this.sendTimeMap.put(message.getUuid(), Long.valueOf(SystemClock.uptimeMillis()));
      }
      ReadStateViewModel.handleSendResult(code, message, conversationChangeInfo);
      // This runs for every changed message. If the message was tracked, onMessageSent may
      // dispatch the same check again when the response arrives within the limit.
      ChatMessageHandler.dispatchCheckMsg(message);
      ChatMessageHandler.handleSendStatus(code, message, conversationChangeInfo);
      ShareMessageHelper.onMessageSent(message);
      AccountLoginListener.onMessageSent(message);
      ImSaasHelper.markLogicModify("发送消息时更新最新消息 ： onSendMessage");
      ArrayList<Message2> messages = new ArrayList<>();
      messages.add(message);
      ImSaas.INSTANCE.getProxy().onGetNewMessage(messages);
    }
  }

  @Override
  public void onMarkerChanged(String text, List<DefaultConfig> list, boolean flag) {
    if (!PatchProxy.proxy(new Object[]{text, list, Byte.valueOf(flag ? (byte) 1 : 0)}, this, quickRedirect, false, 11377).isSupported) {
      String logText = "onPreSendMessage: " + text;
    }
  }

  @Override
  public void onInsertMessages(List<Message2> list) {
  }

  @Override
  public void onUpdateMessages(List<Message2> list, boolean flag) {
  }

  @Override
  public void onQueryMessages(List<Message2> list, boolean flag) {
  }

  @Override
  public void onRecallMessage(Message2 message) {
  }

  @Override
  public void onLoadMessages(List<Message2> list, int i, String text) {
  }

  @Override
  public void onSendMessage(int code, Message2 message) {
  }

  @Override
  public void onConversationUpdate(int code, ConversationUpdateEvent conversationUpdateEvent) {
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), conversationUpdateEvent}, this, quickRedirect, false, 11373).isSupported) {
      if (DebugConfig.isDebug()) {
        AppLogger.log(3, "GlobalMsgObserver", "onSendModifyPropertyMsg->code:" + code + ",msg:" + conversationUpdateEvent);
      }
      // The debug-only log above is the only addition; the code and event go to SessionHelper as
      // they arrived.
      SessionHelper.onSendModifyProperty(code, conversationUpdateEvent);
    }
  }

  @Override
  public void onUpdateMessageMembers(Message2 message, Map<String, List<ConversationMember>> oldProperties, Map<String, List<ConversationMember>> newProperties) {
    if (!PatchProxy.proxy(new Object[]{message, oldProperties, newProperties}, this, quickRedirect, false, 11379).isSupported) {
      if (DebugConfig.isDebug()) {
        AppLogger.log(3, "GlobalMsgObserver", "onGetModifyPropertyMsg->msg:" + message + ",old:" + oldProperties + ",new:" + newProperties);
      }
      // SessionHelper takes the new properties before the old ones, which is the reverse of this
      // callback's parameter order.
      SessionHelper.instance.onPropertyModified(message, newProperties, oldProperties);
      InAppPushReporter.instance.reportConversation(message, 0);
    }
  }

  @Override
  public void onReset() {
  }

  @Override
  public void onReceiveMessages(List<Message2> list, int msgSource, SyncState syncState) {
    if (!PatchProxy.proxy(new Object[]{list, Integer.valueOf(msgSource), syncState}, this, quickRedirect, false, 11378).isSupported) {
      if (DebugConfig.isDebug()) {
        // The full list is logged only in debug builds, while release builds log just the source
        // code on the next line.
        ImLog.logDebug("GlobalMsgObserver", "onGetMessage list=" + list + " msgSource=" + msgSource + " extra=" + syncState);
      }
      ImLog.logInfo("GlobalMsgObserver", "onGetMessage msgSource=" + msgSource);
      // syncState is dereferenced here, so it must be non-null, or none of the later handlers run.
      ArriveMsgReport.INSTANCE.reportArrival(list, Integer.valueOf(msgSource), syncState.reportExtra);
      CommercializeHelper.processMessagesAsync(list);
      InAppMessageHandler.INSTANCE.handleMessages(list, msgSource, syncState);
      InAppPushReporter.instance.reportConversationList(list, msgSource);
      ImSaasHelper.markLogicModify("接受消息时更新最新消息 ： onGetMessage");
      // The whole received list goes to the ImSaas proxy last, after the reporting and in-app
      // handlers have seen it.
      ImSaas.INSTANCE.getProxy().onGetNewMessage(list);
    }
  }
}
