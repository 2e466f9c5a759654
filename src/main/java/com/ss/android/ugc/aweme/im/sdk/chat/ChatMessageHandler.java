/*
 * Connects one chat screen to the IM session of a single conversation. The constructor takes a
 * preloaded session when one exists, or else creates one, and wraps it in a LegacyMessageLoader.
 * The loader's callback passes reset, load and receive events to registered MessageListener
 * objects and to a MessagePrefetcher. Each status change of a message updates per-type sending and
 * sent counters, and onStop adds the shared upload counters to them, reports everything through
 * ImEventTracker and sets them back to zero. A status-3 change triggers checkConversation, which
 * fetches the conversation and either pre-creates it from a local index or re-evaluates
 * stranger/friend mode and runs onRefreshCallback; static helpers report send results and
 * check-message responses without needing an instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatSwitchConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.ReadStateConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.loader.LegacyMessageLoader;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessagePrefetcher;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.impl.CacheMessageFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.impl.ExpiryMessageFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CheckMsg;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.MessageVideoUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.PrimaryFileUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.PrimaryMediaUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.SecondaryFileUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.SecondaryMediaUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.MessageEventBuilder;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.MessageSource;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.preload.PreloadChecker;
import com.ss.android.ugc.aweme.im.sdk.checkcode.CheckCodeManager;
import com.ss.android.ugc.aweme.im.sdk.core.ConversationListenerAdapter;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.MemberListListener;
import com.ss.android.ugc.aweme.im.sdk.model.StrangerMsgSendEvent;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.response.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registered both as a conversation listener and as a member-list listener; every IM lookup in
 * this class uses the one conversationId captured at construction.
 */
public class ChatMessageHandler extends ConversationListenerAdapter implements MemberListListener {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Kept as a CharSequence and converted with toString() at every IM and tracking call that needs
   * a String id.
   */
  public CharSequence conversationId;
  public ChatParams chatInfo;
  /**
   * Run from onCreateConversation before stranger mode and the refresh callback are re-evaluated;
   * when left null, that step is skipped.
   */
  public Runnable onCreateCallback;
  /**
   * Run only by refreshConversation, and only when the conversation lookup returns a non-null,
   * non-temp conversation.
   */
  public Runnable onRefreshCallback;
  public ConversationSession messageModel;
  /**
   * Set by onStop and cleared by the next onResume, which calls notifyDataSetChanged once in
   * response.
   */
  public boolean pendingRefresh;
  public ConversationMemberManager conversation;
  public Handler mainHandler;
  public ChatListener messageAdapter;
  public LegacyMessageLoader messagePresenter;
  public ConversationUpdateListener updateListener;
  /**
   * A HashSet, so adding the same listener twice has no effect and notification order is not
   * defined; every listener gets onStart, onMessagesLoaded and onMessagesReceived from the loader
   * callback.
   */
  public HashSet<MessageListener> messageListeners = new HashSet<>();
  /**
   * Increased by sent type-30 messages and by MessageVideoUploader.successCount in onStop; it is
   * passed as the last argument of logSendStats.
   */
  public int msgReadCountOther;
  public MessagePrefetcher messageManager;
  /**
   * This and the counters below are increased only in countMessageStats (plus the uploader totals
   * added in onStop) and are zeroed after reporting in onStop, so each report covers what was
   * counted since the previous onStop.
   */
  public int sendingCount;
  public int sentCount;
  /**
   * Counts status-3 messages whose check response is missing, unparseable or carries a failing
   * status code; it is reported and reset together with sendingCount.
   */
  public int checkFailCount;
  public int sendingOtherContentCount;
  public int sentOtherContentCount;
  public int sendingCardCount;
  public int sentCardCount;
  public int sendingImageCount;
  public int sentImageCount;
  public int sendingMediaCount;
  public int sentMediaCount;
  public int sendingVideoCount;
  public int sentVideoCount;
  public int sendingFileCount;
  public int sentFileCount;
  /**
   * Increased only for status-2 messages of type 30; status-3 messages of type 30 go to
   * msgReadCountOther instead.
   */
  public int sendingGreetCount;

  /**
   * Notified from onUpdateConversation only when the update reason is 4, 5 or 6.
   */
  public interface ConversationUpdateListener {
    void onConversationUpdated(Conversation conversation);
  }

  /**
   * Screen-side listener fed by the loader callback; the loader's receive event maps to
   * onMessagesLoaded and its load event to onMessagesReceived.
   */
  public interface MessageListener {
    void onMessagesLoaded(List<Message2> messages, int reason);

    void onMessagesReceived(List<Message2> messages);

    /**
     * Called for each listener when the loader reports a reset; no-op unless overridden.
     */
    default void onStart() {}
  }

  @Override
  public void onProgressChanged(String conversationId, int progress) {}

  @Override
  public void onReadReceipts(String conversationId, int count, List<Long> ids) {}

  /**
   * Always reports chat type 1 to the listener base class.
   */
  @Override
  public int getChatType() {
    return 1;
  }

  /**
   * Construction order matters: the session must exist before the loader wraps it, and the loader
   * must exist before it is installed as the session listener and before the adapter is bound.
   */
  public ChatMessageHandler(ChatParams chatParams, ChatListener chatListener) {
    this.chatInfo = chatParams;
    String conversationId = chatParams.getConversationId();
    this.conversationId = conversationId;
    this.messageAdapter = chatListener;
    this.mainHandler = new Handler(Looper.getMainLooper());
    // A preloaded session is looked up by conversation id and chat room id only when preloading is
    // enabled; a null result falls through to creating a fresh session.
    if (PreloadChecker.isEnabled())
      this.messageModel =
          PreloadChecker.INSTANCE.getPreloadedSession(conversationId, this.chatInfo.getChatRoomId());
    // Fresh sessions are opened in the current read mode; updateStatus is applied only when the
    // params carry a positive preload serial id, with the configured read-state duration.
    if (this.messageModel == null) {
      ImLog.logInfo("MessageHandle", "mMessageModel has not preloaded");
      this.messageModel =
          ConversationSession.getSession(conversationId, ReadStateViewModel.getReadMode());
      if (this.chatInfo != null && this.chatInfo.getPreloadMsgSerialId() > 0L)
        this.messageModel.updateStatus(
            this.chatInfo.getPreloadMsgSerialId(), ReadStateConfigHolder.getDuration());
    } else {
      ImLog.logInfo(
          "MessageHandle",
          "mMessageModel has preload, mMessageModel: " + this.messageModel.hashCode());
    }
    // The loader receives the adapter, the session, the target order index from the params and an
    // inline callback; callbacks left empty here produce no handler-level effect.
    this.messagePresenter =
        LegacyMessageLoader.create(
            chatListener,
            this.messageModel,
            chatParams.getTargetMsgOrderIndex(),
            new com.bytedance.ies.im.core.api.callback.MessageListener() {
              public static ChangeQuickRedirect quickRedirect;

              @Override
              public void onReset() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11746).isSupported)
                  return;
                // With no registered listeners the reset is ignored; otherwise every listener's
                // onStart runs.
                if (ChatMessageHandler.this.messageListeners != null
                    && !ChatMessageHandler.this.messageListeners.isEmpty()) {
                  Iterator<ChatMessageHandler.MessageListener> iterator =
                      ChatMessageHandler.this.messageListeners.iterator();
                  while (iterator.hasNext())
                    iterator.next().onStart();
                }
              }

              @Override
              public void onQueryMessages(List<Message2> messages, boolean hasMore) {}

              @Override
              public void onUpdateMessages(List<Message2> messages, boolean hasMore) {}

              @Override
              public void onRecallMessage(Message2 message) {}

              @Override
              public void onReceiveMessage(Message2 message) {}

              @Override
              public void onMessageSent(Message2 message, boolean changed) {}

              @Override
              public void onSendMessage(int reason, Message2 message) {}

              @Override
              public void onMarkerChanged(String key, List<DefaultConfig> configs,
                  boolean updated) {}

              @Override
              public void onMessageChanged(int code, Message2 message,
                  ConversationChangeInfo changeInfo) {
                if (PatchProxy.proxy(
                        new Object[]{Integer.valueOf(code), message, changeInfo},
                        this, quickRedirect, false, 11749)
                    .isSupported)
                  return;
                String description = "onSendMsg: " + message;
                // A StrangerMsgSendEvent is posted only when the adapter is in stranger mode, the
                // message status is 2 and the ChatSwitchConfig switch is off.
                if (ChatMessageHandler.this.messageAdapter.isStranger()
                    && message.getMsgStatus() == 2
                    && !ChatSwitchConfig.isEnabled())
                  EventBus.getDefault()
                      .post(new StrangerMsgSendEvent(ChatMessageHandler.this.conversationId.toString()));
                // Every message change is counted first; a status-3 change then also starts a
                // conversation fetch, so each such change issues its own fetch.
                ChatMessageHandler.countMessageStatsOf(ChatMessageHandler.this, message);
                if (message.getMsgStatus() == 3)
                  ChatMessageHandler.checkConversationOf(ChatMessageHandler.this);
              }

              @Override
              public void onConversationUpdate(int reason, ConversationUpdateEvent event) {}

              @Override
              public void onUpdateMessageMembers(Message2 message,
                  Map<String, List<ConversationMember>> oldProperties,
                  Map<String, List<ConversationMember>> newProperties) {
                if (PatchProxy.proxy(
                        new Object[]{message, oldProperties, newProperties}, this, quickRedirect,
                        false, 11748)
                    .isSupported)
                  return;
                if (DebugConfig.isDebug())
                  AppLogger.log(
                      3,
                      "MessageHandle",
                      "onGetModifyPropertyMsg->msg:"
                          + message
                          + ",old:"
                          + oldProperties
                          + ",new:"
                          + newProperties);
                // A property change on one message is sent to the adapter as a one-element list
                // with reason 6 and the label "onGetModifyPropertyMsg".
                ChatMessageHandler.this.messageAdapter.handleMessages(java.util.Collections.singletonList(message), 6, "onGetModifyPropertyMsg");
              }

              @Override
              public void onReceiveMessages(List<Message2> messages, int reason,
                  SyncState syncState) {
                if (PatchProxy.proxy(
                        new Object[]{messages, Integer.valueOf(reason), syncState}, this, quickRedirect,
                        false, 11747)
                    .isSupported)
                  return;
                String description = "onGetMessage: " + messages;
                // Only reason 0 removes the "awe:greet_emoji" local ext from this conversation,
                // and it does so before the listeners see the batch.
                if (reason == 0)
                  ImChatUtils.INSTANCE.removeLocalExt(
                      ChatMessageHandler.this.conversationId.toString(),
                      "awe:greet_emoji");
                if (ChatMessageHandler.this.messageListeners != null
                    && !ChatMessageHandler.this.messageListeners.isEmpty()) {
                  Iterator<ChatMessageHandler.MessageListener> iterator =
                      ChatMessageHandler.this.messageListeners.iterator();
                  // The same list and reason go unchanged to every registered listener.
                  while (iterator.hasNext())
                    iterator.next().onMessagesLoaded(messages, reason);
                }
              }

              @Override
              public void onLoadMessages(List<Message2> messages, int reason, String source) {
                if (PatchProxy.proxy(
                        new Object[]{messages, Integer.valueOf(reason), source}, this, quickRedirect,
                        false, 11745)
                    .isSupported)
                  return;
                if (ChatMessageHandler.this.messageListeners != null
                    && !ChatMessageHandler.this.messageListeners.isEmpty()) {
                  Iterator<ChatMessageHandler.MessageListener> iterator =
                      ChatMessageHandler.this.messageListeners.iterator();
                  while (iterator.hasNext())
                    iterator.next().onMessagesReceived(messages);
                }
                // After the screen listeners, the prefetcher's own listener receives the same
                // batch, reason and source.
                ChatMessageHandler.this.messageManager.getListener()
                    .onLoadMessages(messages, reason, source);
              }

              @Override
              public void onInsertMessages(List<Message2> messages) {}
            });

    ImLog.logInfo("MessageHandle", "mMessageModel register");
    // From here on, session events reach the loader, which in turn drives the callback above.
    this.messageModel.setListener(this.messagePresenter);
    // Gives the adapter both the session and this handler so it can read messages and reach the
    // handler.
    chatListener.bindMessageModel(this.messageModel, this);
    this.conversation = ConversationMemberManager.getConversation(conversationId);
    // Member events come for every chat, but group events are subscribed only when conversation
    // info already exists and reports a group chat at construction time.
    this.conversation.addMemberListener(this);
    if (this.conversation.getConversationInfo() != null
        && this.conversation.getConversationInfo().isGroupChat())
      GroupManager.getSharedInstance().addListener(conversationId, this);
    // The prefetcher's filters are registered in this order: expiry filter first, then cache
    // filter.
    this.messageManager = new MessagePrefetcher();
    this.messageManager.addFilter(new ExpiryMessageFilter());
    this.messageManager.addFilter(new CacheMessageFilter());
    // Each message the adapter handles is forwarded to the prefetcher's onMessageUpdated, so the
    // adapter and the prefetcher see the same updates.
    this.messageAdapter.messageCallback =
        new ChatListener.MessageCallback() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void handleMessage(Message2 message) {
            if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 11750)
                .isSupported)
              return;
            ChatMessageHandler.this.messageManager.getListener().onMessageUpdated(message);
          }
        };
  }

  /**
   * Delegates to the prefetcher, which ties the observer to the given LifecycleOwner.
   */
  public void observeMessages(LifecycleOwner owner, Observer<Message2> observer) {
    if (PatchProxy.proxy(new Object[]{owner, observer}, this, quickRedirect, false, 11761)
        .isSupported)
      return;
    this.messageManager.observe(owner, observer);
  }

  @Override
  public void onGroupChanged(String groupId) {
    if (PatchProxy.proxy(new Object[]{groupId}, this, quickRedirect, false, 11762).isSupported)
      return;
    // Any group change is forwarded to the adapter without the group id.
    this.messageAdapter.onGroupChanged();
  }

  /**
   * Asks the IM core for this conversation. A failure, a null result or a temp conversation leads
   * to pre-creation from the local index; otherwise stranger mode is re-evaluated before
   * onRefreshCallback can run.
   */
  private void checkConversation() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11779).isSupported)
      return;
    ConversationManager.getInstance()
        .fetchConversation(
            this.conversationId.toString(),
            new ResultCallback2<Conversation>() {
              public static ChangeQuickRedirect quickRedirect;

              @Override
              public void onFailure(ImError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 11751)
                    .isSupported)
                  return;
                ImLog.logError(
                    "MessageHandle", "checkConversation error: " + error);
                ChatMessageHandler.preCreateConversationOf(ChatMessageHandler.this);
              }

              @Override
              public void onSuccess(Conversation result) {
                if (PatchProxy.proxy(
                        new Object[]{result}, this, quickRedirect, false, 11752)
                    .isSupported)
                  return;
                ImLog.logInfo(
                    "MessageHandle",
                    "checkConversation onSuccess: "
                        + ((result != null) ? Boolean.valueOf(result.isTemp()) : null));
                if (result == null || result.isTemp()) {
                  ChatMessageHandler.preCreateConversationOf(ChatMessageHandler.this);
                } else {
                  ChatMessageHandler.refreshStrangerModeOf(ChatMessageHandler.this);
                  ChatMessageHandler.refreshConversationOf(ChatMessageHandler.this);
                }
              }
            });
  }

  /**
   * Delegates entirely to the loader's init().
   */
  public void pauseLoading() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11758).isSupported)
      return;
    this.messagePresenter.init();
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11763).isSupported)
      return;
    // The base class is torn down first; the group listener is then removed by the conversation's
    // own id, the session is started, member data is refreshed and the prefetcher is released.
    super.onDestroy();
    GroupManager.getSharedInstance().removeListener(
        this.conversation.getConversationId(), this);
    this.messageModel.start();
    this.conversation.refresh();
    this.messageManager.release();
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11775).isSupported)
      return;
    // Every resume re-checks the conversation and calls stop() on the session; the adapter is
    // redrawn only if onStop ran since the last resume.
    super.onResume();
    checkConversation();
    this.messageModel.stop();
    if (this.pendingRefresh) {
      this.messageAdapter.notifyDataSetChanged();
      this.pendingRefresh = false;
    }
  }

  /**
   * Looks up a numeric index for the conversation and, if it is positive, loads the local
   * conversation by that index as a string. On success the conversation is marked read, and
   * stranger mode and the refresh callback are re-evaluated. For example, an index of 0 only logs
   * "preCreateConversation uid invalid" and loads nothing.
   */
  private void preCreateConversation() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11771).isSupported)
      return;
    long index = ConversationMemberManager.getConversationIndex(this.conversationId.toString());
    ImLog.logInfo("MessageHandle", "preCreateConversation: " + index);
    if (index > 0L) {
      ConversationManager.getInstance()
          .loadConversationLocal(
              String.valueOf(index),
              new ResultCallback2<Conversation>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onFailure(ImError error) {
                  if (PatchProxy.proxy(
                          new Object[]{error}, this, quickRedirect, false, 11753)
                      .isSupported)
                    return;
                  ImLog.logError(
                      "MessageHandle", "preCreateConversation error: " + error);
                }

                @Override
                public void onSuccess(Conversation result) {
                  if (PatchProxy.proxy(
                          new Object[]{result}, this, quickRedirect, false, 11754)
                      .isSupported)
                    return;
                  ImLog.logInfo(
                      "MessageHandle",
                      "preCreateConversation onSuccess: "
                          + ((result != null) ? Boolean.valueOf(result.isTemp()) : null));
                  // Marking read comes before the refreshes, so onRefreshCallback runs after the
                  // read mark has been requested.
                  ConversationManager.getInstance()
                      .markConversationRead(ChatMessageHandler.this.conversationId.toString());
                  ChatMessageHandler.refreshStrangerModeOf(ChatMessageHandler.this);
                  ChatMessageHandler.refreshConversationOf(ChatMessageHandler.this);
                }
              });
    } else {
      ImLog.logError("MessageHandle", "preCreateConversation uid invalid: " + this.conversationId);
    }
  }

  /**
   * Reads the cached conversation synchronously; for a null or temp conversation it logs and
   * returns without running onRefreshCallback.
   */
  private void refreshConversation() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11757).isSupported)
      return;
    Conversation conversation =
        ConversationManager.getInstance()
            .getConversationByConvId(this.conversationId.toString());
    if (conversation == null || conversation.isTemp()) {
      ImLog.logError(
          "MessageHandle",
          "refreshConversation conversation invalid: "
              + ((conversation != null) ? Boolean.valueOf(conversation.isTemp()) : null));
      return;
    }
    Runnable runnable = this.onRefreshCallback;
    if (runnable != null) runnable.run();
  }

  /**
   * Only a cached, non-temp, single-chat conversation is examined. A stranger chat whose
   * conversation is no longer a stranger conversation switches chatInfo to type 0. A friend chat
   * whose conversation has become a stranger conversation switches to type 1 and, if the session
   * has ended, re-applies the label with the current session state. Every other combination only
   * logs.
   */
  private void refreshStrangerMode() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11764).isSupported)
      return;
    Conversation conversation =
        ConversationManager.getInstance()
            .getConversationByConvId(this.conversationId.toString());
    if (conversation == null || conversation.isTemp()) {
      ImLog.logError(
          "MessageHandle",
          "refreshStrangerMode conversation invalid: "
              + ((conversation != null) ? Boolean.valueOf(conversation.isTemp()) : null));
      return;
    }
    if (!conversation.isSingleChat()) {
      ImLog.logError(
          "MessageHandle",
          "refreshStrangerMode not single chat: " + conversation.getConversationType());
      return;
    }
    if (this.chatInfo.isStrangerChat() && !ImCoreUtils.isStrangerConversation(conversation)) {
      ImLog.logInfo("MessageHandle", "refreshStrangerMode change to friend");
      this.chatInfo.setChatType(0);
    } else if (this.chatInfo.isFriendChat() && ImCoreUtils.isStrangerConversation(conversation)) {
      ImLog.logInfo("MessageHandle", "refreshStrangerMode change to stranger");
      this.chatInfo.setChatType(1);
      if (this.messageModel.isEnded())
        this.messageModel.setLabel(
            this.messageModel.getState(), "MessageHandle.refreshStrangerMode");
    } else {
      ImLog.logInfo("MessageHandle", "refreshStrangerMode mode un change");
    }
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11755).isSupported)
      return;
    // The session is released before the counters are reported.
    this.messageModel.release();
    // fold the upload counters into this chat's stats before reporting
    this.sentMediaCount += PrimaryMediaUploader.successCount;
    this.sentMediaCount += SecondaryMediaUploader.successCount;
    this.sentFileCount += PrimaryFileUploader.successCount;
    this.sentFileCount += SecondaryFileUploader.successCount;
    this.msgReadCountOther += MessageVideoUploader.successCount;
    // The uploader counters are static and shared, so zeroing them right after adding them keeps a
    // later onStop from counting the same uploads again.
    PrimaryMediaUploader.successCount = 0;
    SecondaryMediaUploader.successCount = 0;
    PrimaryFileUploader.successCount = 0;
    SecondaryFileUploader.successCount = 0;
    MessageVideoUploader.successCount = 0;
    ImEventTracker imEventTracker = ImEventTracker.getInstance();
    // Arguments are passed in pairs, sending count before sent count, per category;
    // msgReadCountOther comes last and sendingGreetCount has no sent partner.
    imEventTracker.logSendStats(
        this.conversationId.toString(),
        this.sendingCount,
        this.sentCount,
        this.sendingOtherContentCount,
        this.sentOtherContentCount,
        this.sendingCardCount,
        this.sentCardCount,
        this.sendingImageCount,
        this.sentImageCount,
        this.sendingMediaCount,
        this.sentMediaCount,
        this.sendingVideoCount,
        this.sentVideoCount,
        this.sendingFileCount,
        this.sentFileCount,
        this.sendingGreetCount,
        this.msgReadCountOther);
    // Declares both the conversation key and a label that is "stranger" or "no_stranger", taken
    // from the adapter's mode at stop time.
    String conversationKey =
        this.conversationId.toString(),
    strangerLabel = this.messageAdapter.isStranger() ? "stranger" : "no_stranger";
    int sendingTotal = this.sendingCount;
    // Check statistics use the sending total, not the sent total, together with the check failure
    // count; both are read before the reset below.
    imEventTracker.logCheckStats(conversationKey, strangerLabel, sendingTotal, this.checkFailCount);
    this.sendingCount = 0;
    this.sentCount = 0;
    this.checkFailCount = 0;
    this.sentOtherContentCount = 0;
    this.sendingOtherContentCount = 0;
    this.sendingCardCount = 0;
    this.sentCardCount = 0;
    this.sendingImageCount = 0;
    this.sentImageCount = 0;
    this.sendingMediaCount = 0;
    this.sentMediaCount = 0;
    this.sendingVideoCount = 0;
    this.sentVideoCount = 0;
    this.sendingFileCount = 0;
    this.sentFileCount = 0;
    this.sendingGreetCount = 0;
    this.msgReadCountOther = 0;
    // Tells the next onResume to redraw the list once.
    this.pendingRefresh = true;
  }

  /**
   * Only status 3 and status 2 are counted, and any other status is ignored. Each counted message
   * increases the overall counter first, then at most one per-type counter. Example: a status-3
   * message of type 5 whose content type is 502 increases sentCount and sentImageCount and is
   * checked for a failed check response. Content types 504, 505 and 506, or null content, touch no
   * per-type counter, and other message types outside 2, 27, 7, 17, 501 and 30 increase only the
   * overall counter.
   */
  private void countMessageStats(Message2 message) {
    if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 11774)
        .isSupported)
      return;
    if (message.getMsgStatus() == 3) {
      this.sentCount++;
      // Only the sent branch evaluates check responses, so checkFailCount can grow only for
      // status-3 messages.
      countCheckMsgFailure(message);
      if (message.getMsgType() == 5) {
        BaseContent baseContent = MessageContentUtils.content(message);
        if (baseContent != null)
          if (baseContent.getType() == 501) {
            this.sentCardCount++;
          } else if (baseContent.getType() == 502) {
            this.sentImageCount++;
          } else {
            if (baseContent.getType() == 504) return;
            if (baseContent.getType() == 505) return;
            if (baseContent.getType() == 506) return;
            this.sentOtherContentCount++;
          }
      } else {
        // Types 2 and 27 share the media counter, and types 17 and 501 share the file counter; the
        // early returns stop evaluation at the first match.
        if (message.getMsgType() == 2 || message.getMsgType() == 27) {
          this.sentMediaCount++;
          return;
        }
        if (message.getMsgType() == 7) {
          this.sentVideoCount++;
          return;
        }
        if (message.getMsgType() == 17 || message.getMsgType() == 501) {
          this.sentFileCount++;
          return;
        }
        if (message.getMsgType() == 30) this.msgReadCountOther++;
      }
    } else if (message.getMsgStatus() == 2) {
      // Mirrors the sent branch, except that no check response is evaluated and type 30 feeds
      // sendingGreetCount.
      this.sendingCount++;
      if (message.getMsgType() == 5) {
        BaseContent baseContent = MessageContentUtils.content(message);
        if (baseContent != null)
          if (baseContent.getType() == 501) {
            this.sendingCardCount++;
          } else if (baseContent.getType() == 502) {
            this.sendingImageCount++;
          } else {
            if (baseContent.getType() == 504) return;
            if (baseContent.getType() == 505) return;
            if (baseContent.getType() == 506) return;
            this.sendingOtherContentCount++;
          }
      } else {
        if (message.getMsgType() == 2 || message.getMsgType() == 27) {
          this.sendingMediaCount++;
          return;
        }
        if (message.getMsgType() == 7) {
          this.sendingVideoCount++;
          return;
        }
        if (message.getMsgType() == 17 || message.getMsgType() == 501) {
          this.sendingFileCount++;
          return;
        }
        if (message.getMsgType() == 30) this.sendingGreetCount++;
      }
    }
  }

  /**
   * Parses the "s:send_response_check_msg" local ext into a CheckMsg. Any exception, including one
   * from a null local ext map, is swallowed and leaves checkMsg null, which counts as a failure. A
   * parsed status code that is negative, 1 or 4 also counts; for example, code 0 or 2 does not.
   */
  private void countCheckMsgFailure(Message2 message) {
    if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 11765)
        .isSupported)
      return;
    if (message.getMsgStatus() != 3) return;
    CheckMsg checkMsg = null;
    try {
      checkMsg =
          GsonHelper.fromJson(
              message.getLocalExt().get("s:send_response_check_msg"),
              CheckMsg.class);
    } catch (Exception exception) {
    }
    if (checkMsg == null) {
      this.checkFailCount++;
      return;
    }
    int statusCode = checkMsg.getStatusCode();
    if (statusCode < 0 || statusCode == 1 || statusCode == 4) this.checkFailCount++;
  }

  public void setMessageIndex(int index) {
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(index)}, this, quickRedirect, false, 11773).isSupported)
      return;
    // Passes the new index straight to the loader.
    this.messagePresenter.onIndexChanged(index);
  }

  @Override
  public void onCreateConversation(Conversation createdConversation) {
    if (PatchProxy.proxy(new Object[] {createdConversation}, this, quickRedirect, false, 11759)
        .isSupported)
      return;
    String description = "onCreateConversation conversation=" + createdConversation;
    // The base handler and ConversationUtils see the new conversation before any callback runs.
    // Stranger mode is re-evaluated before the refresh, so onRefreshCallback sees the updated chat
    // type.
    super.onCreateConversation(createdConversation);
    ConversationUtils.onConversationCreated(createdConversation);
    Runnable runnable = this.onCreateCallback;
    if (runnable != null) runnable.run();
    refreshStrangerMode();
    refreshConversation();
  }

  @Override
  public void onDeleteConversation(Conversation deletedConversation) {
    if (PatchProxy.proxy(new Object[]{deletedConversation}, this, quickRedirect, false, 11756)
        .isSupported)
      return;
    String description = "onDeleteConversation conversation=" + deletedConversation;
    // A null conversation is ignored; otherwise the loader clears messages for the deleted
    // conversation's own id with the flag set to true.
    if (deletedConversation != null)
      this.messagePresenter.onClearMessage(deletedConversation.getConversationId(), true);
  }

  @Override
  public void onUpdateConversation(Conversation updatedConversation, int reason) {
    if (PatchProxy.proxy(
            new Object[]{updatedConversation, Integer.valueOf(reason)},
            this,
            quickRedirect,
            false,
            11769)
        .isSupported)
      return;
    String description =
        "onUpdateConversation conversation=" + updatedConversation + " reason=" + reason;
    super.onUpdateConversation(updatedConversation, reason);
    // Only reasons 5, 6 and 4 reach the update listener, but every update, whatever its reason,
    // re-evaluates stranger mode and the refresh callback.
    if (reason == 5
        || reason == 6
        || reason == 4) {
      ConversationUpdateListener listener = this.updateListener;
      if (listener != null)
        listener.onConversationUpdated(updatedConversation);
    }
    refreshStrangerMode();
    refreshConversation();
  }

  public void addMessageListener(MessageListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 11766)
        .isSupported)
      return;
    // Adding is idempotent because the set ignores duplicates.
    this.messageListeners.add(listener);
  }

  /**
   * Tells the websocket experiment service whether the send succeeded and which channel carried
   * it: "ws" or "http" from changeInfo.viaWs, or "unknown" when no change info is given. A null
   * message is ignored.
   */
  public static void reportMessageSend(Message2 message, ConversationChangeInfo changeInfo) {
    if (PatchProxy.proxy(new Object[]{message, changeInfo}, null, quickRedirect, true, 11776).isSupported)
      return;
    if (message == null) return;
    WsServiceHolder.instance
        .getWsExperimentService()
        .connectWsOnMessageSend(
            MessageUtils.isSendSuccess(message),
            (changeInfo != null)
                ? (changeInfo.viaWs ? "ws" : "http")
                : "unknown");
  }

  /**
   * Status 1 builds a tracking event whose entry fields come from the current chat params and the
   * message's session info; status 2 or 3 reports the send through the websocket service and
   * MessageStatusHelper; other statuses do nothing.
   */
  public static void handleSendStatus(int code, Message2 message, ConversationChangeInfo changeInfo) {
    // Declared before the early return; among the entry sources, only case 11 sets it directly.
    String enterMethod = null;
    if (PatchProxy.proxy(
            new Object[]{Integer.valueOf(code), message, changeInfo},
            null,
            quickRedirect,
            true,
            11778)
        .isSupported)
      return;
    if (message.getMsgStatus() == 1) {
      ChatParams chatParams = ImEventTracker.getCurrentChatParams();
      // The "push_quickchat" default survives only for entry sources 3 and 17; every other source,
      // and a null ChatParams, clears it to "". For example, source 3 gives enterFrom "message"
      // with pushType still "push_quickchat", while source 17 leaves enterFrom "".
      String pushType = "push_quickchat";
      String enterFrom = "";
      if (chatParams != null) {
        switch (chatParams.getEnterFrom()) {
          case 3:
            enterFrom = "message";
            break;
          case 11:
            enterMethod = "click_push";
            pushType = "";
            break;
          case 16:
            enterFrom = "push_quickchat";
            pushType = "";
            break;
          case 17:
            break;
          default:
            pushType = "";
            break;
        }
      } else {
        pushType = "";
      }
      SessionInfo sessionInfo = MessageBuilder.getMessageExtra(message);
      // When no entry source chose a method, the session's enterMethod is used if non-empty, else
      // "click".
      if (enterMethod == null) {
        if (sessionInfo != null && !TextUtils.isEmpty(sessionInfo.enterMethod)) {
          enterMethod = sessionInfo.enterMethod;
        } else {
          enterMethod = "click";
        }
      }
      // The session's enterFrom fills in only when the entry source left enterFrom empty, as it
      // does for 11, 17 and unlisted sources.
      if (TextUtils.isEmpty(enterFrom)
          && sessionInfo != null
          && !TextUtils.isEmpty(sessionInfo.enterFrom))
        enterFrom = sessionInfo.enterFrom;
      // The resolved values are written back into the message's session info and overwrite enterFrom,
      // enterMethod and deviceId. Example: source 16 with no enterMethod stores enterFrom
      // "push_quickchat", enterMethod "click" and deviceId "".
      if (sessionInfo != null) {
        sessionInfo.enterFrom = enterFrom;
        sessionInfo.enterMethod = enterMethod;
        sessionInfo.deviceId = pushType;
      }
      // The event uses the resolved enterMethod even when sessionInfo is null and nothing was
      // written back.
      ImEventTracker.getInstance()
          .logEvent(MessageEventBuilder.build(message, enterMethod, MessageSource.REAL_MESSAGE));
    } else if (message.getMsgStatus() == 2 || message.getMsgStatus() == 3) {
      reportMessageSend(message, changeInfo);
      MessageStatusHelper.reportSendResult(code, message, changeInfo);
    }
  }

  /**
   * Acts only on a non-null message with a non-empty local ext that contains the check-message
   * key. A parse failure is logged and leaves checkMsg null, which is still passed to
   * isVerifyCode; CheckCodeManager handles the message only when its status is 3 and isVerifyCode
   * accepts the parsed value.
   */
  public static void dispatchCheckMsg(Message2 message) {
    if (PatchProxy.proxy(new Object[]{message}, null, quickRedirect, true, 11767)
        .isSupported)
      return;
    if (message == null) return;
    Map localExt = message.getLocalExt();
    if (localExt == null || localExt.isEmpty()) return;
    int msgStatus = message.getMsgStatus();
    if (localExt.containsKey("s:send_response_check_msg")) {
      CheckMsg checkMsg = null;
      try {
        checkMsg =
            GsonHelper.fromJson(
                (String) localExt.get("s:send_response_check_msg"), CheckMsg.class);
      } catch (Exception exception) {
        AppLogger.logException(exception);
      }
      if (msgStatus == 3 && CheckCodeManager.isVerifyCode(checkMsg))
        CheckCodeManager.getInstance().handleCheckMsg(message, checkMsg);
    }
  }

  /**
   * These static forwarders let the anonymous callbacks above call the private instance methods;
   * each one checks the same PatchProxy guard as the other methods and then delegates to the
   * matching method on the handler it is given.
   */
  public static void checkConversationOf(ChatMessageHandler handler) {
    if (PatchProxy.proxy(new Object[]{handler}, null, quickRedirect, true, 11770)
        .isSupported)
      return;
    handler.checkConversation();
  }

  public static void preCreateConversationOf(ChatMessageHandler handler) {
    if (PatchProxy.proxy(new Object[]{handler}, null, quickRedirect, true, 11772)
        .isSupported)
      return;
    // Reached from checkConversation's failure and null-or-temp paths.
    handler.preCreateConversation();
  }

  public static void refreshStrangerModeOf(ChatMessageHandler handler) {
    if (PatchProxy.proxy(new Object[]{handler}, null, quickRedirect, true, 11768)
        .isSupported)
      return;
    // Reached from both fetch success paths, and always called before the conversation refresh.
    handler.refreshStrangerMode();
  }

  public static void refreshConversationOf(ChatMessageHandler handler) {
    if (PatchProxy.proxy(new Object[]{handler}, null, quickRedirect, true, 11760)
        .isSupported)
      return;
    handler.refreshConversation();
  }

  /**
   * Called for every message change reported by the loader, before the status-3 check.
   */
  public static void countMessageStatsOf(ChatMessageHandler handler, Message2 message) {
    if (PatchProxy.proxy(
            new Object[]{handler, message}, null, quickRedirect, true, 11777)
        .isSupported)
      return;
    handler.countMessageStats(message);
  }
}
