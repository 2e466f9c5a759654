/*
 * Acts as a process-wide entry point for IM requests: a lazily created singleton holds one
 * ImHandler bound to the main looper, and that handler is also handed to RequestQueueManager as
 * its listener. Nearly every public method builds a new request or handler object, passes it the
 * arguments and the caller's ResultCallback2, and starts it, so calls share no per-request state.
 * Completed packets return through handleResponse, which runs the packet's RequestHandler
 * completion either on the main thread or on the executor named by the handler's type. A few
 * methods first look up the conversation through ConversationManager and pick the next handler
 * from its stranger flag, while start and stop only flip the running flag, with stop also dropping
 * queued main-thread work.
 */
package com.bytedance.im.core.internal.handler;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.im.core.sync.CheckConversationV2Handler;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.request.RequestQueueManager;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ImHandler;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageResult;
import com.bytedance.im.core.model.OperationPayload;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.ParticipantMinIndex;
import com.bytedance.im.core.proto.ParticipantReadIndex;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SortType;
import com.bytedance.im.core.stranger.handler.StrangeBadgeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HandlerCenter implements ImHandler.Callback {
  /**
   * Volatile is required by the double-checked locking in getInstance, so a thread that sees a
   * non-null value also sees a fully constructed object.
   */
  public static volatile HandlerCenter instance;
  /**
   * Set by start and cleared by stop; no code in this class reads it.
   */
  public boolean running;
  /**
   * Created once per instance on the main looper; every runnable posted here runs on the main
   * thread, and stop empties its queue.
   */
  public ImHandler handler;

  /**
   * Registering the same handler with RequestQueueManager makes the queue manager and this class
   * share one main-looper handler.
   */
  public HandlerCenter() {
    handler = new ImHandler(Looper.getMainLooper(), this);
    RequestQueueManager.getInstance().setListener(handler);
  }

  /**
   * The first null check skips the lock once the instance exists; the second, inside the lock,
   * keeps two threads that both saw null from building two instances.
   */
  public static HandlerCenter getInstance() {
    if (instance == null) {
      synchronized (HandlerCenter.class) {
        if (instance == null) {
          instance = new HandlerCenter();
        }
      }
    }
    return instance;
  }

  /**
   * Left empty, so only runnables posted to the handler do work on the main thread.
   */
  @Override
  public void handleMsg(android.os.Message msg) {
  }

  /**
   * Runs the packet handler's completion on its executor when it has a type,
   * otherwise on the main thread.
   */
  public void handleResponse(ImPacket id) {
    // A null packet, or one without a handler, is only logged and dropped; no callback fires, so
    // the caller waiting on that request never hears back.
    if (id == null || id.handler == null) {
      ImLogger.d("IMHandlerCenter handleResponse request invalid");
      return;
    }
    final RequestHandler requestHandler = id.handler;
    // The same runnable serves both branches, so handleCompletion always receives the original
    // packet whichever thread runs it.
    final Runnable runnable = new Runnable() {
      @Override
      public void run() {
        requestHandler.handleCompletion(id);
      }
    };
    // A handler with no type completes on the main thread through the shared handler; a typed
    // handler completes on the executor its type supplies.
    if (requestHandler.getType() == null) {
      handler.post(runnable);
    } else {
      // The task's Boolean result is not used: onRun returns null once the completion has run.
      TaskExecutor.execute(new AsyncTask2<Boolean>() {
        @Override
        public Boolean onRun() {
          runnable.run();
          return null;
        }
      }, null, requestHandler.getType().getExecutor());
    }
  }

  /**
   * Always queues, even when already on the main thread; runOnMainThread is the variant that runs
   * at once there.
   */
  public void post(Runnable runnable) {
    handler.post(runnable);
  }

  public void sendMessage(Message2 message, ResultCallback2<Message2> callback) {
    // Each send gets its own MessageSender, so two sends in flight keep separate callbacks.
    MessageSender request = new MessageSender(callback);
    request.send(message);
  }

  public void sendReceipt(ConversationUpdateEvent report,
      ResultCallback2<ConversationUpdateEvent> callback) {
    ReceiptSender request = new ReceiptSender(callback);
    request.send(report);
  }

  /**
   * Calls mark with only the conversation id, while markReadIndex passes an explicit read index to
   * the two-argument mark.
   */
  public void markConversationRead(String cid) {
    ReadIndexMarker request = new ReadIndexMarker();
    request.mark(cid);
  }

  public void markReadIndex(String cid, long readIndex) {
    ReadIndexMarker request = new ReadIndexMarker();
    request.mark(cid, readIndex);
  }

  public void fetchMessages(int inboxType, final String cursor, long anchorIndex, int count,
      final ResultCallback2<Conversation> callback) {
    ConversationActionHandler sync = new ConversationActionHandler(callback);
    // The current wall-clock time in milliseconds and the flag true are passed along with the
    // caller's paging values.
    sync.request(inboxType, cursor, anchorIndex, count, System.currentTimeMillis(), true);
  }

  public void fetchConversationsByType(int inboxType, long ts, final SortType order,
      ResultCallback2<List<Conversation>> callback) {
    GetConversationListRequest getInboxRequest = new GetConversationListRequest(callback, inboxType);
    // Uses the same request class as fetchConversationsAfter, but calls requestOwnedGroups instead
    // of requestNonOwnedGroups.
    getInboxRequest.requestOwnedGroups(ts, order);
  }

  public void updateParticipants(String cid, List<Long> uids, int status, Map<String, String> localExt,
      ResultCallback2<BatchUpdateConversationParticipantResponseBody> callback) {
    BatchUpdateParticipantHandler ackHandler = new BatchUpdateParticipantHandler(callback);
    ackHandler.updateParticipants(cid, uids, status, localExt);
  }

  public void addParticipants(int inboxType, List<Long> invitees, String reason,
      Map<String, String> clientExt, ResultCallback2<Conversation> callback) {
    ConversationMessageHandler addParticipantsHandler = new ConversationMessageHandler(callback);
    addParticipantsHandler.create(inboxType, invitees, reason, clientExt, null);
  }

  public void fetchConversationInfo(String cid, final ResultCallback2<String> callback) {
    // Same as getConversation with isStranger fixed to false.
    getConversation(cid, false, callback);
  }

  public void createConversation(String cid, Map<String, String> ext,
      ResultCallback2<Conversation> callback) {
    // The Map is handed to upsertCoreExt together with the id; the final argument is null.
    UpsertConversationCoreExtCommand handler = new UpsertConversationCoreExtCommand(callback);
    handler.upsertCoreExt(cid, ext, null);
  }

  public void queryConversationFromServer(String cid, boolean refresh, ResultCallback2<String> callback) {
    ConversationQueryHandler handler = new ConversationQueryHandler(callback);
    handler.query(cid, refresh);
  }

  public void checkConversationStranger(final Message2 message, final boolean isMySelf,
      final ResultCallback2<Message2> callback) {
    // A null message or an empty conversation id fails at once with the error built from code
    // -1015 and skips the lookup; with a null callback the call just returns.
    if (message == null || TextUtils.isEmpty(message.getConversationId())) {
      if (callback != null) {
        callback.onFailure(ImError.fromPacket(ImPacket.createError(-1015)));
      }
      return;
    }
    // The stranger check continues inside the lookup's callback, and a lookup failure is passed to
    // the caller unchanged.
    ConversationManager.getInstance().getConversation(message.getConversationId(),
        new ResultCallback2<Conversation>() {
      @Override
      public void onSuccess(Conversation conversation) {
        // A null conversation counts as not a stranger, so MessageCheckHandler then runs with
        // false.
        boolean isStranger = conversation != null && conversation.isStranger();
        new MessageCheckHandler(isStranger, callback).check(message, isMySelf);
      }

      @Override
      public void onFailure(ImError error) {
        if (callback != null) {
          callback.onFailure(error);
        }
      }
    });

  }

  public void fetchMessagesByIds(String cid, long version, List<Long> indexes,
      Map<String, String> clientExt, ResultCallback2<List<ConversationParticipant>> callback) {
    // Builds an AddParticipantsHandler and hands it cid, version, the index list and clientExt.
    AddParticipantsHandler handler = new AddParticipantsHandler(callback);
    handler.addParticipants(cid, version, indexes, clientExt);
  }

  public void fetchMessagesBatch(String cid, List<Long> uuids, Map<String, String> clientExt,
      ResultCallback2<List<ConversationParticipant>> callback) {
    RemoveConversationParticipantsHandler handler = new RemoveConversationParticipantsHandler(callback);
    // The uuids list is passed to removeParticipants; the last argument is null.
    handler.removeParticipants(cid, uuids, clientExt, null);
  }

  public void fetchMessageByIndex(String cid, long index, int participantType, Map<String, String> extra,
      ResultCallback2<ConversationParticipant> callback) {
    UpdateConversationParticipantCommand handler = new UpdateConversationParticipantCommand(callback);
    // Passes participantType as the new role for the member at index.
    handler.updateParticipantRole(cid, index, participantType, extra, null);
  }

  public void fetchMessageByUuid(String cid, long uuid, String alias, Map<String, String> extra,
      ResultCallback2<ConversationParticipant> callback) {
    UpdateConversationParticipantCommand handler = new UpdateConversationParticipantCommand(callback);
    handler.updateParticipantAlias(cid, uuid, alias, extra, null);
  }

  public void fetchConversationsByIds(List<Long> ids, ResultCallback2<ArrayList<Conversation>> callback) {
    BatchUpsertSettingExtRequest handler = new BatchUpsertSettingExtRequest(callback);
    // The null cast supplies no RequestObserver to loadAndUpsert.
    handler.loadAndUpsert(ids, (RequestObserver) null);
  }

  public void executeOperation(OperationPayload payload, ResultCallback2<Boolean> callback) {
    OperationHandler handler = new OperationHandler(callback);
    handler.execute(payload);
  }

  public void handleMessages(List<Message2> messages, String extra,
      ResultCallback2<List<MessageResult>> callback) {
    // Unlike the other request methods, this reuses the shared MessageListHandler instance rather
    // than making a new one.
    MessageListHandler.getInstance().handle(messages, extra, callback);
  }

  public void dispatchResponse(Response response) {
    ClientAckRequest handler = new ClientAckRequest();
    handler.sendAck(response);
  }

  public void clearConversation(String cid) {
    // Built without a callback, so the caller gets no result from this request.
    ConversationActionHandler handler = new ConversationActionHandler();
    handler.request(cid);
  }

  public void deleteConversation(String cid) {
    ParticipantsListHandler handler = new ParticipantsListHandler();
    handler.requestParticipants(cid, (RequestObserver) null);
  }

  public void processPending(int inboxType) {
    // The useInitHandler option picks the path: init with false, or a pull starting from 0.
    if (ImClient.getInstance().getOptions().useInitHandler) {
      MessageInitHandler handler = new MessageInitHandler(inboxType);
      handler.init(false);
    } else {
      GetUserMessageHandler startup = new GetUserMessageHandler(inboxType);
      startup.pull(0);
    }
  }

  public void runOnMainThread(Runnable runnable) {
    // On the main thread the runnable runs before this method returns; from any other thread it is
    // only queued, so callers cannot count on it having run.
    if (ThreadUtils.isMainThread()) {
      runnable.run();
    } else {
      post(runnable);
    }
  }

  public void markRead(String cid) {
    MarkConversationReadHandler handler = new MarkConversationReadHandler();
    handler.markRead(cid);
  }

  public long fetchMessageAsync(String cid, ResultCallback2<String> callback) {
    MessageAsyncFetcher fetcher = new MessageAsyncFetcher(callback);
    // Returns the long that fetch produces; no observer is passed.
    return fetcher.fetch(cid, (RequestObserver) null);
  }

  /**
   * Asks the server for the read indexes of the members of the messages' conversations.
   */
  public void fetchParticipants(List<Message2> messages, String requestFrom,
      ResultCallback2<List<ReadIndexInfo>> callback) {
    BatchGetReadIndexHandler handler = new BatchGetReadIndexHandler(callback);
    handler.requestReadIndexes(messages, requestFrom);
  }

  public void fetchReadIndexes(String cid, ResultCallback2<List<ParticipantReadIndex>> callback) {
    GetParticipantsReadIndexRequest request = new GetParticipantsReadIndexRequest(callback);
    request.requestReadIndex(cid);
  }

  /**
   * Attaches the handler matching the notify command; returns null for any other command.
   */
  public static ImPacket dispatchNotify(IMCMD cmd, ImPacket packet) {
    // Sets the handler on the packet it was given and returns that packet; for an unlisted command
    // the packet is left as is and null is returned, so callers must check for null. For example,
    // NEW_P2P_MSG_NOTIFY returns the packet with a P2pNewMsgHandler attached.
    if (cmd == IMCMD.NEW_MSG_NOTIFY) {
      packet.handler = new MessageRepairChecker();
    } else if (cmd == IMCMD.STRANGER_NEW_MSG_NOTIFY) {
      packet.handler = new StrangerNewMsgHandler();
    } else if (cmd == IMCMD.NEW_P2P_MSG_NOTIFY) {
      packet.handler = new P2pNewMsgHandler();
    } else {
      return null;
    }
    return packet;
  }

  public void ackMessage(int msgType, int msgStatus) {
    AckSender handler = new AckSender(msgType);
    handler.send(msgStatus);
  }

  public void retryMessage(final int msgType, final int msgStatus) {
    // With ackWithoutWaitingPull, the pull is started and the ack is sent right after it, without
    // waiting for the pull's result.
    if (ImClient.getInstance().getOptions().ackWithoutWaitingPull) {
      GetUserMessageHandler handler = new GetUserMessageHandler(msgType);
      handler.pull(msgStatus);
      AckSender ackSender = new AckSender(msgType);
      ackSender.send(msgStatus);
    } else {
      // ack only once the pull has succeeded
      ResultCallback2<Boolean> ackCallback = new ResultCallback2<Boolean>() {
        @Override
        public void onSuccess(Boolean result) {
          AckSender ackSender = new AckSender(msgType);
          ackSender.send(msgStatus);
        }

        // A failed pull sends no ack and reports nothing.
        @Override
        public void onFailure(ImError error) {

        }
      };
      GetUserMessageHandler handler = new GetUserMessageHandler(msgType, ackCallback);
      handler.pull(msgStatus);
    }
  }

  public void fetchMinIndexes(String cid, ResultCallback2<List<ParticipantMinIndex>> callback) {
    MinIndexHandler handler = new MinIndexHandler(callback);
    handler.request(cid);
  }

  /**
   * Only pulls, passing retryCount as the pull argument; unlike retryMessage, no AckSender is
   * used.
   */
  public void deliverAck(int msgType, int retryCount) {
    GetUserMessageHandler handler = new GetUserMessageHandler(msgType);
    handler.pull(retryCount);
  }

  public void updateConversation(Message2 msg, ResultCallback2<Message2> callback) {
    RecallMessageHandler handler = new RecallMessageHandler(callback);
    handler.recallMessage(msg);
  }

  public void clearUnread(int type, long ts) {
    ClearUnreadHandler handler = new ClearUnreadHandler();
    handler.clear(type, ts);
  }

  public void sendBatchMessages(int type, Map<String, MessageBody> bodyMap, boolean isSilent) {
    // A static call, so no handler object is kept for this request.
    BatchMessageSender.send(type, bodyMap, isSilent);
  }

  public long fetchPeerConversation(String cid, String coreInfo, ResultCallback2<Conversation> callback) {
    PeerConversationHandler handler = new PeerConversationHandler(callback);
    // Returns the long from fetch; the observer argument is null.
    return handler.fetch(cid, coreInfo, null);
  }

  public void fetchConversationByPair(String cid, String ext, ResultCallback2<Conversation> callback) {
    PeerConversationHandler handler = new PeerConversationHandler(callback);
    // All four pair and mode methods build a new PeerConversationHandler with the caller's
    // callback and pass a null final argument.
    handler.fetchByPair(cid, ext, null);
  }

  public void removeConversationPair(String cid, String conversationId, ResultCallback2<Conversation> callback) {
    PeerConversationHandler handler = new PeerConversationHandler(callback);
    handler.remove(cid, conversationId, null);
  }

  public void updateConversationMode(String cid, int mode, ResultCallback2<Conversation> callback) {
    PeerConversationHandler handler = new PeerConversationHandler(callback);
    handler.updateMode(cid, mode, null);
  }

  public void getStrangerList(String cid, boolean isStranger, ResultCallback2<Conversation> callback) {
    StrangerHandler handler = new StrangerHandler(callback);
    // query and set both take the stranger flag as given.
    handler.query(cid, isStranger, null);
  }

  public void setStranger(String cid, boolean isStranger, ResultCallback2<Conversation> callback) {
    StrangerHandler handler = new StrangerHandler(callback);
    handler.set(cid, isStranger, null);
  }

  public void updateConversationExt(String cid, Map<String, String> extra,
      ResultCallback2<Conversation> callback) {
    UpsertConversationSettingInfoCommand handler = new UpsertConversationSettingInfoCommand(callback);
    handler.upsertSettingExt(cid, extra, null);
  }

  public void fetchMessagesSince(int inboxType, long ts, ResultCallback2<Conversation> callback) {
    ConversationMessageHandler handler = new ConversationMessageHandler(callback);
    // The two-argument create on ConversationMessageHandler, with the timestamp in place of the
    // invitee list used by addParticipants.
    handler.create(inboxType, ts, null);
  }

  public void updateConversationPair(String cid, String ext, ResultCallback2<Conversation> callback) {
    PeerConversationHandler handler = new PeerConversationHandler(callback);
    handler.update(cid, ext, null);
  }

  public void fetchConversationsAfter(int inboxType, long ts, SortType order,
      ResultCallback2<List<Conversation>> callback) {
    GetConversationListRequest getInboxRequest = new GetConversationListRequest(callback, inboxType);
    getInboxRequest.requestNonOwnedGroups(ts, order);
  }

  public void fetchConversationsInRange(int startTime, int endTime, long startVersion, long endVersion,
      final ResultCallback2<List<Conversation>> callback) {
    // endTime goes in the constructor slot that the other list methods fill with inboxType;
    // startTime and both versions go to requestConversationList.
    GetConversationListRequest getInboxRequest = new GetConversationListRequest(callback, endTime);
    getInboxRequest.requestConversationList(startTime, startVersion, endVersion);
  }

  public void getConversation(String cid, boolean isStranger, ResultCallback2<String> callback) {
    // A static load, so no handler object is created here.
    ConversationLoader.load(cid, isStranger, callback);
  }

  public void sendToConversation(long clientMsgId, Conversation conversation,
      ResultCallback2<Message2> callback) {
    GetMessageByIdRequest getMessageByIdRequest = new GetMessageByIdRequest(callback);
    // The client message id and conversation are passed to fetchMessage, and the result comes back
    // through the callback.
    getMessageByIdRequest.fetchMessage(clientMsgId, conversation);
  }

  public void fetchHistory(String cid, Map<String, String> extra,
      ResultCallback2<Conversation> callback) {
    UpsertConversationSettingExtInfoHandler handler = new UpsertConversationSettingExtInfoHandler(callback);
    // Uses UpsertConversationSettingExtInfoHandler, while fetchGroupInfo uses
    // UpsertConversationSettingExtCommand; both pass cid, the map and null.
    handler.upsertSettingExtInfo(cid, extra, null);
  }

  public void fetchGroupInfo(String cid, Map<String, String> extra,
      ResultCallback2<Conversation> callback) {
    UpsertConversationSettingExtCommand offlineConversationHandler =
        new UpsertConversationSettingExtCommand(callback);
    offlineConversationHandler.upsertSettingExt(cid, extra, null);
  }

  public void syncConversations() {
    // An empty array sends no check requests.
    int[] inboxTypes = CoreUtils.getConfiguredIntArray();
    for (int inboxType : inboxTypes) {
      // The option is read again before each inbox type, so if it turns false partway, for example
      // after the first of the types [0, 1], the remaining types are skipped.
      if (!ImClient.getInstance().getOptions().checkConversationEnabled) {
        // stop as soon as the check is disabled
        break;
      }
      CheckConversationV2Handler checkConversationHandler = new CheckConversationV2Handler();
      checkConversationHandler.requestCheckInfo(inboxType);
    }
  }

  public void checkStrangerAndHandle(final String cid) {
    // A stranger conversation gets a StrangeBadgeHandler request; any other result, including
    // null, marks the conversation read; a lookup failure is ignored.
    ConversationManager.getInstance().getConversation(cid, new ResultCallback2<Conversation>() {
      @Override
      public void onSuccess(Conversation conversation) {
        if (conversation != null && conversation.isStranger()) {
          StrangeBadgeHandler handler = new StrangeBadgeHandler();
          handler.request(cid);
        } else {
          MarkConversationReadHandler handler = new MarkConversationReadHandler();
          handler.markRead(cid);
        }
      }

      @Override
      public void onFailure(ImError error) {

      }
    });
  }

  public void fetchBlacklist(long ts, ResultCallback2<GroupWelcome> callback) {
    GetGroupWelcomeRequest getGroupWelcomeRequest = new GetGroupWelcomeRequest(callback);
    // The timestamp is passed to requestWelcome, and the GroupWelcome result reaches the callback.
    getGroupWelcomeRequest.requestWelcome(ts);
  }

  public void queryByTag(long ts, int type, String name, ResultCallback2<Object> callback) {
    TagQueryHandler handler = new TagQueryHandler(callback);
    // Any result type comes back as Object through the callback.
    handler.query(ts, type, name);
  }

  public void start() {
    running = true;
  }

  public void stop() {
    // Clearing the handler also drops queued completions from handleResponse for untyped handlers,
    // so those callbacks never run; start neither restores them nor re-enables anything but the
    // flag.
    running = false;
    handler.removeCallbacksAndMessages(null);
  }

  public void resetAll() {
    ResetHandler resetHandler = new ResetHandler();
    // A new ResetHandler runs on each call.
    resetHandler.execute();
  }

  public void clearCache() {
    // A new CacheClearHandler runs on each call.
    CacheClearHandler cacheClearHandler = new CacheClearHandler();
    cacheClearHandler.execute();
  }

}
