/*
 * Runs the paged initial pull of conversations and messages for one inbox. init returns early when
 * the inbox is already initializing or initialized; otherwise it marks the init state and sends
 * page 1. Each handleResponse requests the next page before processing the current one, hands the
 * page to doInit off the main thread, and then calls onResponseResult, which finishes the init on
 * the last page or on failure. Counters and timings accumulate on the instance across all pages of
 * one pull.
 */
package com.bytedance.im.core.internal.handler;

import android.os.SystemClock;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.config.InboxSwitch;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationMemberCache;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.database.SqlExecutor;
import com.bytedance.im.core.internal.link.InitStateManager;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.sync.SyncStateHolder;
import com.bytedance.im.core.internal.sync.SyncStateNotifier;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ConversationUtils;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.FeatureManager;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.monitor.MonitorReporter;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationMessage;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageByInitRequestBody;
import com.bytedance.im.core.proto.MessageByInitResponseBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.List;

public final class MessageInitHandler extends RequestHandler {
    /**
     * Inbox this pull serves. It is sent with every request and keys all of the init state.
     */
    public int inbox;
    /**
     * Number of responses handled so far. The next request asks for page pageCount + 1, and doInit
     * treats pageCount 1 as the first page.
     */
    public int pageCount = 0;
    /**
     * Running totals across pages, reported by onResponseResult.
     */
    public int messageCount = 0;
    public int conversationCount = 0;
    public long startTime;
    /**
     * Set after each send. handleResponse adds the time elapsed since then to totalResponseTime.
     */
    public long requestTime;
    public long totalResponseTime = 0;
    public long messageProcessTime = 0;
    public long conversationProcessTime = 0;
    /**
     * Set by finishInit to the time spent inside finishInit itself, measured from its own local
     * start time.
     */
    public long totalTime = 0;

    /**
     * Set by init. When true, finishInit resets the init state manager instead of handing on
     * pending messages.
     */
    public boolean retry;

    /**
     * Listener for the fallback message fetch in doInit. On a non-empty result it picks the
     * message with the highest index, keeping the first one on ties. In the background it sets
     * that message as the cached conversation's last message, then sends an update notification
     * with code 5. An empty or null result is only logged.
     */
    private ResultCallback2<List<Message2>> createLoadMessageListener() {
        return new ResultCallback2<List<Message2>>() {
            @Override
            public void onSuccess(final List<Message2> result) {
                if (result==null||result.isEmpty()){
                    ImLogger.info("IMInitHandlerV2 getLoadMessageListener onSuccess, result: "+result);
                    return;
                }
                TaskExecutor.execute(new AsyncTask2<Conversation>() {
                    @Override
                    public Conversation onRun() {
                        return findLatest();
                    }

                    private Conversation findLatest() {
                        Message2 latestMessage = result.get(0);
                        for (Message2 message : result) {
                            if (message.getIndex() > latestMessage.getIndex()) {
                                latestMessage = message;
                            }
                        }
                        Conversation conversation = ConversationCache.getConversation(latestMessage.getConversationId());
                        if (conversation != null) {
                            conversation.setLastMessage(latestMessage);
                            ConversationCache.saveConversation(conversation);
                        }
                        return conversation;
                    }
                }, new TaskCallback<Conversation>() {
                    @Override
                    public void onCallback(Conversation data) {
                        applyLatest(data);
                    }

                    void applyLatest(Conversation conversation) {
                        if (conversation != null) {
                            ConversationManager.getInstance().notifyUpdate(conversation, 5);
                        }
                    }
                });
            }

            @Override
            public void onFailure(ImError error) {
                ImLogger.debug("IMInitHandlerV2 getLoadMessageListener onFailure: ", error.toString());
            }
        };
    }

    @Override
    public ExecuteMode getType() {
        // When flag 2 is set, the request runs in RECEIVE_MESSAGE mode instead of the base
        // handler's mode.
        if (CoreUtils.hasFlag(2)) {
            return ExecuteMode.RECEIVE_MESSAGE;
        } else {
            return super.getType();
        }
    }

    /**
     * Used when the inbox is already initialized. A background step checks message cache readiness
     * unless skipAwaitInit is set. The callback then sets status 3 and runs finishInit(false),
     * whatever the check returned.
     */
    public void awaitReadyThenLoad() {
        TaskExecutor.execute(new AsyncTask2<Object>() {
            @Override
            public Object onRun() {
                if (ImClient.getInstance().getConfig().skipAwaitInit) {
                    return true;
                }
                return MessageCache.isReady();
            }
        }, new TaskCallback<Object>() {
            @Override
            public void onCallback(Object data) {
                ImClient.getInstance().initStatus.setInitStatus(inbox, 3);
                finishInit(false);
            }
        });
    }

    /**
     * When the database is not ready, the conversation cache is cleared on a background task that
     * has no callback.
     */
    private void initConversationCache() {
        if (!ImClient.getInstance().dbReady) {
            TaskExecutor.execute(new AsyncTask2<Object>() {
                @Override
                public Object onRun() {
                    return ConversationCache.clear();
                }
            }, (java.util.concurrent.Executor) null);
        }
    }

    // 会话批量请求
    public MessageInitHandler(int inbox) {
        super(IMCMD.GET_MESSAGE_BY_INIT.getValue());
        this.inbox = inbox;
    }

    @Override
    public boolean isValidResponse(ImPacket imPacket) {
        // A failed packet, or any null in the chain from packet to message_by_init, makes the
        // reply invalid.
        if (imPacket == null || !imPacket.isSuccess()
                || imPacket.response == null
                || imPacket.response.body == null
                || imPacket.response.body.message_by_init == null) {
            return false;
        }
        return true;
    }

    /**
     * Ends the init for the inbox, clears the conversation cache when the database is not ready,
     * and notifies the manager. A retry then resets the init state; otherwise pending messages for
     * the inbox are handed on, through HandlerCenter when useHandlerCenter is set. The
     * initializing flag set by init is cleared last.
     */
    public void finishInit(boolean isSuccess) {
        long startTime = SystemClock.uptimeMillis();
        InitStateManager.endInit(inbox);
        initConversationCache();
        ConversationManager.getInstance().onInitFinished(isSuccess);
        if (retry) {
            InitStateManager.reset();
        } else {
            if (ImClient.getInstance().getConfig().useHandlerCenter) {
                HandlerCenter.getInstance().retryMessage(inbox, 0);
            } else {
                MessageProcessor.getInstance().process(inbox);
            }
        }
        InitStateManager.setInitializing(false);
        this.totalTime = SystemClock.uptimeMillis() - startTime;
    }

    /**
     * A call made while the inbox is initializing returns at once.
     */
    public void init(boolean retry) {
        ImLogger.info("IMInitHandlerV2 init, isRetry: " + retry + ", inbox: " + inbox);
        this.retry = retry;
        if (InitStateManager.isInitializing(inbox)) {
            ImLogger.info("IMInitHandlerV2 init, being initializing, return");
            return;
        }
        InitStateManager.setInitializing(true);
        // The inbox counts as already initialized when its init status is 0 and it is initialized,
        // or when a partial init has a status of at least maxInitVersion. In that case only
        // awaitReadyThenLoad runs and sync is marked done, and no request is sent.
        if ((FeatureManager.getInstance().getInitStatus(inbox) == 0 && FeatureManager.getInstance().isInitialized(inbox)) ||
                (FeatureManager.getInstance().isPartialInit(inbox) &&
                        ImClient.getInstance().getConfig().maxInitVersion <= FeatureManager.getInstance().getInitStatus(inbox))
                ) {
            ImLogger.info("IMInitHandlerV2 init, already initialized");
            awaitReadyThenLoad();
            SyncStateHolder.getInstance().syncReady = true;
            SyncStateNotifier.getInstance().setSyncDone(true);
            return;
        }
        // Otherwise the running and pending flags are set and status 0 is recorded before the
        // first page goes out.
        FeatureManager.getInstance().setInitRunning(true);
        FeatureManager.getInstance().setInitPending(true);

        InitStateManager.startInit(inbox);
        ImClient.getInstance().initStatus.setInitStatus(inbox, 0);
        startTime = SystemClock.uptimeMillis();
        long lastVersion = FeatureManager.getInstance().getInitVersion(inbox);
        // A stored version above 0 is sent with the first request. For 0 or below, the second
        // argument is true and the version field is left out.
        requestMessages(lastVersion, (lastVersion > 0 ? false : true));
    }

    private void requestMessages(long lastVersion, boolean isSetVersion) {
        // Page numbers start at 1 because pageCount is 0 before the first response. Example: after
        // two responses the request asks for page 3.
        MessageByInitRequestBody.Builder builder = new MessageByInitRequestBody.Builder().page(pageCount + 1);
        if (!isSetVersion) {
            builder.version(lastVersion);
        }
        RequestBody requestBody = new RequestBody.Builder().message_by_init(builder.build()).build();
        // No extra args are attached, since the response path reads none.
        sendWithInbox(inbox, requestBody, null, new Object[0]);
        requestTime = SystemClock.uptimeMillis();
    }

    @Override
    public void handleResponse(final ImPacket imPacket, final Runnable completion) {
        // Adds this page's round trip, then counts the page before validation, so failed replies
        // also raise pageCount.
        totalResponseTime += SystemClock.uptimeMillis() - requestTime;
        pageCount++;
        boolean isSuccess = isValidResponse(imPacket);
        ImLogger.info("IMInitHandlerV2 handleResponse, seqId = " + imPacket.seqId + ", isSuccess: " + isSuccess);
        if (!isSuccess) {
            // A failed reply may still carry a message_by_init body in packetResponse. Its
            // version, or -1 when absent, is stored as the next init version.
            if (imPacket != null && imPacket.packetResponse != null && imPacket.packetResponse.body != null && imPacket.packetResponse.body.message_by_init != null){
                long newVersion = -1;
                if (imPacket.packetResponse.body.message_by_init.version != null) {
                    newVersion = imPacket.packetResponse.body.message_by_init.version.longValue();
                }
                FeatureManager.getInstance().setNextInitVersion(inbox, newVersion);
            }
            onResponseResult(false, null, imPacket);
            ConversationSyncTask.create(imPacket, false).report();
            return;
        }
        final MessageByInitResponseBody result = imPacket.response.body.message_by_init;
        // the next page is requested before this one is processed
        if (result.has_more && result.next_init_version != null) {
            requestMessages(result.next_init_version, false);
        }
        // On the main thread the page is processed on a background task and the result is handled
        // in its callback. On any other thread it is processed in place and the result is posted
        // to HandlerCenter.
        if(ThreadUtils.isMainThread()) {
            TaskExecutor.execute(new AsyncTask2<Object>() {
                @Override
                public Object onRun() {
                    doInit(result, imPacket.seqId);
                    return null;
                }
            }, new TaskCallback<Object>() {
                @Override
                public void onCallback(Object data) {
                    onResponseResult(true, result, imPacket);
                }
            }, SyncExecutor.defaultMode());
        }else {
            doInit(result, imPacket.seqId);
            HandlerCenter.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    onResponseResult(true, result, imPacket);
                }
            });
        }
    }

    public void doInit(MessageByInitResponseBody body, long seqId) {
        // handleResponse has already counted this page, so pageCount 1 means the first page, and
        // the init cache is cleared then.
        if (pageCount==1){
            FeatureManager.getInstance().clearInitCache();
        }
        ImLogger.info("IMInitHandlerV2 doInit, inbox: " + inbox + ", seqId: " + seqId);
        try {
            // A missing version or command index becomes 0, which updateVersionCursors never
            // stores because it only raises values.
            updateVersionCursors(body.version != null ? body.version.longValue() : 0L, body.user_cursor != null ? body.user_cursor.longValue() : 0L, body.cmd_index != null ? body.cmd_index.longValue() : 0L);
            final List<Conversation> otherList = new ArrayList<>();
            final List<Conversation> inboxList = new ArrayList<>();
            final List<Conversation> strangerList = new ArrayList<>();

            SqlExecutor.beginSection("IMInitHandlerV2.doInit(RequestBody,seqId)");

            // Entries without messages or conversation info are skipped and not counted.
            for (ConversationMessage conversationMessage : body.messages) {
                if (conversationMessage == null || conversationMessage.messages == null || conversationMessage.conversations == null) {
                    continue;
                }
                Message2 latestMessage = null;
                long startTime = SystemClock.uptimeMillis();
                for (MessageBody messageBody : conversationMessage.messages) {
                    if (messageBody == null) {
                        continue;
                    }
                    // Only messages that need repair are saved, and only they can become the
                    // latest message; the one with the highest order index wins. The baseline is 0
                    // while none is chosen, so a message with order index 0 is never picked. Every
                    // non-null message counts toward messageCount.
                    MessageRepairInfo repairInfo = MessageRepairChecker.check(messageBody, true, 2);
                    if (repairInfo != null && repairInfo.needRepair) {
                        long lastOrderIndex = latestMessage != null ? latestMessage.getOrderIndex() : 0;
                        if (repairInfo.message.getOrderIndex() > lastOrderIndex) {
                            latestMessage = repairInfo.message;
                        }
                        InitStateManager.saveRepairMessage(inbox, messageBody);
                    }
                    messageCount++;
                }
                messageProcessTime += SystemClock.uptimeMillis() - startTime;

                startTime = SystemClock.uptimeMillis();
                ConversationInfoV2 conversationInfo = conversationMessage.conversations;
                // Members from the first participant page are cached with the conversation type,
                // or with -1 when the type is absent.
                List<ConversationParticipant> participants = ConversationUtils.buildParticipants(conversationInfo.conversation_id, conversationInfo.first_page_participants.participants);
                ConversationMemberCache.cacheMembers(
                        conversationInfo.conversation_id,
                        conversationInfo.conversation_type != null ? conversationInfo.conversation_type : -1,
                        participants
                );
                Conversation conversation = ConversationUtils.buildConversation(inbox, null, conversationInfo, 0, latestMessage, participants, false);
                // Unread count is badge count minus read badge count; for example, 10 and 7 give
                // 3.
                conversation.setUnreadCount(conversation.getBadgeCount() - conversation.getReadBadgeCount());
                // A conversation is recorded under the inbox only when the cache reports that it
                // was inserted.
                if (ConversationCache.insertConversation(conversation)) {
                    InitStateManager.addToInbox(inbox, conversation.getConversationId());
                }
                // The inbox list applies only when the inbox switch is on. Otherwise such
                // conversations fall into the stranger or other list.
                if (conversation.isInBox() && InboxSwitch.isEnabled()) {
                    inboxList.add(conversation);
                } else if (conversation.isInStrangerBox()) {
                    strangerList.add(conversation);
                } else {
                    otherList.add(conversation);
                }
                // Single chats whose first participant page reports more members are marked in the
                // init state.
                if (conversation.getConversationType() == ConversationType2.SINGLE_CHAT &&
                        conversationInfo.first_page_participants.has_more != null &&
                        conversationInfo.first_page_participants.has_more) {
                    InitStateManager.markParticipantsHasMore(conversation.getConversationId());
                }
                conversationCount++;
                conversationProcessTime += SystemClock.uptimeMillis() - startTime;
                // With no repaired latest message, 50 older messages are requested starting from
                // Long.MAX_VALUE. The listener sets the last message when they arrive.
                if (latestMessage == null) {
                    ResultCallback2<List<Message2>> listener = createLoadMessageListener();
                    new MessagesByConversationHandler(listener).requestMessages(conversation.getConversationId(), conversation.getConversationShortId(), MessageDirection.OLDER, Long.MAX_VALUE, 50);
                }
            }
            // In init mode 1, each page's three lists are posted to listeners as soon as the page
            // is stored.
            if (ImClient.getInstance().getConfig().initMode == 1) {
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager.getInstance().notifyConversationsLoaded(otherList, inboxList, strangerList);
                    }
                });
            }
            // The SQL section closes with true after a full page. It closes with false, plus an
            // error report, when an exception is thrown.
            SqlExecutor.endSection("IMInitHandlerV2.doInit(RequestBody,seqId)", true);
        } catch (Exception e) {
            ImLogger.error("IMInitHandlerV2 doInit", e);
            SqlExecutor.endSection("IMInitHandlerV2.doInit(RequestBody,seqId)", false);
            MonitorReporter.reportError(2, e);
        }
    }

    private void updateVersionCursors(long version, long userCursor, long cmdIndex) {
        // Version and command index only move forward; a smaller or equal value is ignored.
        if (version > FeatureManager.getInstance().getVersion(inbox)) {
            FeatureManager.getInstance().setVersion(inbox, version);
        }
        if (cmdIndex > FeatureManager.getInstance().getCmdIndex(inbox)) {
            FeatureManager.getInstance().setCmdIndex(inbox, cmdIndex);
        }
    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }

    /**
     * On success, the last page marks the inbox complete, sets its version to maxInitVersion,
     * clears the next init version and reports the whole pull. A middle page only marks init done,
     * and only in init mode 1. Failure sets status 1, runs finishInit and reports the totals so
     * far.
     */
    public void onResponseResult(boolean isSuccess, MessageByInitResponseBody result, ImPacket imPacket) {
        if (isSuccess) {
            ImLogger.info("IMInitHandlerV2 onResponseResult, success.");
            // the last page finishes the init
            if (result.has_more != null && !result.has_more || result.next_init_version == null) {
                ImLogger.info("IMInitHandlerV2 onResponseResult, has more, new_init_version: " + result.next_init_version);
                ImClient.getInstance().initStatus.setInitStatus(inbox, 2);
                FeatureManager.getInstance().setInitCompleted(inbox, true);
                FeatureManager.getInstance().setVersion(inbox, ImClient.getInstance().getConfig().maxInitVersion);
                FeatureManager.getInstance().setNextInitVersion(inbox, -1L);
                finishInit(true);
                InitStateManager.markInitDone(true);
                MonitorReporter.reportInitResult(
                        true,
                        SystemClock.uptimeMillis() - startTime,
                        pageCount,
                        conversationCount,
                        messageCount,
                        ImError.from(imPacket),
                        totalResponseTime,
                        messageProcessTime,
                        conversationProcessTime,
                        totalTime,
                        true
                );
            } else if (ImClient.getInstance().getConfig().initMode == 1) {
                InitStateManager.markInitDone(true);
            }
        } else {
            ImLogger.info("IMInitHandlerV2 onResponseResult, fail.");
            ImClient.getInstance().initStatus.setInitStatus(inbox, 1);
            finishInit(true);
            MonitorReporter.reportInitResult(
                    false,
                    SystemClock.uptimeMillis() - startTime,
                    pageCount,
                    conversationCount,
                    messageCount,
                    ImError.from(imPacket),
                    totalResponseTime,
                    messageProcessTime,
                    conversationProcessTime,
                    totalTime,
                    true
            );
        }
    }
}
