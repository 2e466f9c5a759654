/*
 * Keeps read receipt state for the conversations on the session list and publishes it through
 * LiveData. registerLifecycle attaches it to the list fragment. On create it subscribes to
 * ReadInfoObserver pushes, app state callbacks and EventBus; on destroy it drops the read observer
 * and EventBus. The fragment passes each batch of list items to syncSessions. That method records
 * each ImSession, picks a SyncTrigger, and either schedules a fetch or re-applies cached
 * ReadIndexInfo to the items. A fetch is posted to the main looper, filters the sessions that
 * still await reads, and calls loadMessagesFromCache either in a background Task or inline. Fetch
 * results, pushes and EventBus events all end up in readStateModels. The flags needSync, syncing
 * and syncFailed decide whether a batch fetches, and drop a fetch while another is outstanding.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.model.ReadInfoObserver;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.FeatureSwitch;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateChangeEvent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ImSession;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.AsyncQueryConfig;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.WsMessageServiceHolder;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息会话列表页ViewModel，负责拉取会话已读状态，并存储
 */
public class SessionListMsgReadStateViewModel extends ViewModel implements LifecycleObserver, ReadInfoObserver, AppStateCallback {
    /**
     * Each method hands this to PatchProxy.proxy and returns, or returns the proxy's result, when
     * isSupported is set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //保存会话页列表Item状态
    public ConcurrentHashMap<String, ImSession> sessionEntries = new ConcurrentHashMap<>();
    /**
     * Holds the latest ReadIndexInfo for each conversation id, and a later model overwrites an
     * earlier one. The same map instance is posted every time, so observers receive a live map
     * rather than a snapshot.
     */
    public ConcurrentHashMap<String, ReadIndexInfo> readStateModels = new ConcurrentHashMap<>();
    /**
     * postSync uses this to defer each sync to the main looper.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on create and whenever decideSyncMode returns anything but NONE; cleared by finishSync
     * and on destroy. While it is false, syncSessions only re-applies cached models.
     */
    public transient boolean needSync = true;
    /**
     * Set when a fetch starts and cleared by its callback or on destroy; doSyncFromNet drops any
     * fetch requested while it is set.
     */
    public transient boolean syncing = false;
    /**
     * Set after a failed fetch; the next syncSessions then retries as LAUNCH whatever the batch
     * contains.
     */
    public transient boolean syncFailed = false;
    /**
     * Read together with the selected IM tab to trigger a FRONT resync on resume, and reset after
     * every resume.
     */
    public boolean backgrounded = false;
    //第一次resume不触发同步
    public boolean inForeground = true;
    //是否允许同步
    public boolean batchQueryEnabled = FeatureSwitch.isEnabled();

    /**
     * Updated with postValue, so callbacks running on background threads can publish; several
     * posts before the main thread runs deliver only the last one, which is the same map anyway.
     */
    public MutableLiveData<ConcurrentHashMap<String, ReadIndexInfo>> readStateLiveData = new MutableLiveData<>();

    /**
     * Each toString value is the label passed to loadMessagesFromCache. NONE is the only constant
     * with an empty label, and syncSessions relies on that to tell it apart from the others.
     */
    public enum SyncTrigger {
        LAUNCH {
            @Override
            public String toString() {
                return "launch";
            }
        }, TAB {
            @Override
            public String toString() {
                return "tab";
            }
        }, FRONT {
            @Override
            public String toString() {
                return "front";
            }
        }, PAGE {
            @Override
            public String toString() {
                return "page";
            }
        }, NONE {
            @Override
            public String toString() {
                return "";
            }
        };

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * needSync is forced on because this ViewModel belongs to the activity and outlives a
     * recreated fragment. A new fragment's first batch may contain only sessions already in
     * sessionEntries, which decideSyncMode would report as NONE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onSessionListFragmentCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22346).isSupported) {
            return;
        }
        AppLogger.log("onSessionListFragmentCreate call");
        ImPlatform.getPlatformService2().addReadInfoObserver(this);
        ImSdkCore.getInstance().getHostProxy().registerAppStateCallback(this);
        EventBusUtils.registerSafely(this);
        needSync = true;
    }

    /**
     * Clearing syncing lets a new fragment start a fetch even while an earlier request is still
     * unanswered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onSessionListFragmentDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22353).isSupported) {
            return;
        }
        AppLogger.log("onSessionListFragmentOnDestroy call");
        ImPlatform.getPlatformService2().removeReadInfoObserver(this);
        needSync = false;
        syncing = false;
        backgrounded = false;
        EventBusUtils.unregisterIfRegistered(this);
    }

    /**
     * After the first stop, every later resume with batchQueryEnabled resyncs all known sessions
     * as TAB.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onSessionListFragmentStop() {
        inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onSessionListFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22344).isSupported) {
            return;
        }
        AppLogger.log("onSessionListFragmentOnResume call");
        // This runs before backgrounded is cleared so that the FRONT check still sees it.
        querySyncStates();
        backgrounded = false;
    }

    /**
     * The three checks are independent, so one resume can post up to three syncs; doSyncFromNet
     * drops any fetch that starts while one is outstanding.
     */
    private void querySyncStates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22350).isSupported) {
            return;
        }
        // When the websocket service reports it is not connected, all known sessions are resynced
        // as TAB.
        if (!WsMessageServiceHolder.instance.getWsMessageService().isConnected()) {
            AppLogger.log("WSMessageManager not connected");
            syncAllSessions(SyncTrigger.TAB);
        }
        if (ImConfig2.isImTabSelected() && backgrounded) {
            AppLogger.log("hasGotoBackGround && curTab is IM tab");
            syncAllSessions(SyncTrigger.FRONT);
        }
        if (!inForeground && batchQueryEnabled) {
            AppLogger.log("batchQueryOnResumeEnable true");
            syncAllSessions(SyncTrigger.TAB);
        }
    }


    @org.greenrobot.eventbus.Subscribe
    public void onReadStateChangeEvent(ReadStateChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22349).isSupported) {
            return;
        }
        // Events without a message are ignored.
        if (event == null || event.message == null) {
            return;
        }
        Message2 msg = event.message;
        Conversation conversation = ConversationManager.getInstance().getConversationByConvId(msg.getConversationId());
        //由conversation 计算其他人列表
        if (conversation != null) {
            // Member ids are compared with the current user id as strings, so every member except
            // the current user counts as another reader.
            String curUserId = "" + ImUserUtils.getCurrentUserId();
            List<Long> list = conversation.getMemberIds();
            List<Long> otherMemberIds = new ArrayList<Long>(list.size() - 1);
            for (Long i : list) {
                if (!i.toString().equals(curUserId))
                    otherMemberIds.add(i);
            }
            // The event's readers become the read list and the other members become the full list
            // for this message.
            ReadIndexInfo model = new ReadIndexInfo(event.readers,
                    otherMemberIds,
                    msg.getConversationId(),
                    msg.getMsgId(),
                    msg.getSender());
            if (model != null) {
                ImSession targetSession = sessionEntries.get(model.conversationId);
                // A model is stored only when the conversation is already known and its last
                // message was sent by the current user; other events are dropped.
                if (targetSession != null && targetSession.isLastMessageFromSelf()) {
                    List<ReadIndexInfo> listModel = new ArrayList<ReadIndexInfo>();
                    listModel.add(model);
                    AppLogger.log("model info conId: " + model.conversationId + "readCount: " + model.readUidList + " allChatCount " + model.allUidList);
                    saveReadModels(listModel);
                }
            }

        }
    }

    /**
     * Success and failure both clear needSync and syncing; only a failure sets syncFailed, which
     * makes the next syncSessions retry.
     */
    private void finishSync(boolean success) {
        needSync = false;
        syncing = false;
        syncFailed = !success;
    }

    /**
     * Scoped to the activity, so every fragment in it shares one instance and the cached state
     * survives fragment recreation.
     */
    public static SessionListMsgReadStateViewModel getOrCreate(FragmentActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 22351);
        if (result.isSupported) {
            return (SessionListMsgReadStateViewModel) result.result;
        }
        return ViewModelProviders.of(activity).get(SessionListMsgReadStateViewModel.class);
    }

    /**
     * All models are written into the shared map first, and then the whole map is posted once.
     */
    private void saveReadModels(List<ReadIndexInfo> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 22356).isSupported) {
            return;
        }
        for (ReadIndexInfo model : models) {
            readStateModels.put(model.conversationId, model);
        }
        readStateLiveData.postValue(readStateModels);
    }

    /**
     * The first parameter is the list of last messages to query. A call made while syncing is
     * dropped, not queued.
     */
    private void doSyncFromNet(List<Message2> queryMessageSize, SyncTrigger from) {
        if (PatchProxy.proxy(new Object[]{queryMessageSize, from}, this, changeQuickRedirect, false, 22342).isSupported) {
            return;
        }
        if (syncing) return;
        ImLog.logInfo("SessionListMsgState", "realDoSyncSessionReadStatusDouyin queryMessageSize " + queryMessageSize.size());
        ImLog.logInfo("SessionListMsgState", "syncSessionReadStateFromNet from is " + from.toString());
        syncing = true;
        ConversationManager.getInstance().loadMessagesFromCache(queryMessageSize, from.toString(), new ResultCallback2<List<ReadIndexInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(ImError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 22334).isSupported) {
                    return;
                }
                ImLog.logError("SessionListMsgState", "SyncSessionReadStatusDouyin Fail");
                AppLogger.log(error.toString());
                invokeFinishSync(SessionListMsgReadStateViewModel.this, false);
            }

            @Override
            public void onSuccess(List<ReadIndexInfo> params) {
                if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 22333).isSupported) {
                    return;
                }
                // A null result still counts as success: the sync flags are cleared and nothing is
                // saved.
                if (params == null) {
                    invokeFinishSync(SessionListMsgReadStateViewModel.this, true);
                    return;
                }
                ImLog.logInfo("SessionListMsgState", "SyncSessionReadStatusDouyin Success");
                invokeSaveReadModels(SessionListMsgReadStateViewModel.this, params);
                invokeFinishSync(SessionListMsgReadStateViewModel.this, true);
            }
        });
    }

    /**
     * All four conditions must hold: the last message is from the current user, it is not yet read
     * by all, the conversation exists locally, and it has no draft. For example, a session whose
     * last message came from the other side is never queried.
     */
    private boolean needsReadSync(ImSession session) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{session}, this, changeQuickRedirect, false, 22357);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (session == null) return false;
        Conversation con = ConversationManager.getInstance().getConversationByConvId(session.getIdentity());
        return session.isLastMessageFromSelf() && !session.isAllRead() && con != null && TextUtils.isEmpty(con.getDraftContent());
    }

    /**
     * Items that are not ImSession are skipped. Each new identity is recorded, but an existing
     * entry is kept rather than replaced. The returned list holds one message per session that
     * needsReadSync accepts.
     */
    private List<Message2> collectReadyConversations(List<SessionRequest> sessions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sessions}, this, changeQuickRedirect, false, 22352);
        if (result.isSupported) {
            return (List<Message2>) result.result;
        }
        List<Message2> readyConversation = new ArrayList<>();
        for (SessionRequest request : sessions) {
            if (!(request instanceof ImSession)) continue;
            String id = request.getIdentity();
            if (!sessionEntries.containsKey(id))
                sessionEntries.put(id, (ImSession) request);
            ImSession session = (ImSession) request;
            if (needsReadSync(session))
                readyConversation.add(session.wrapAction());
        }
        return readyConversation;
    }

    /**
     * resolveStatus recomputes the status from the session's last message and the model. The
     * method returns true when the status, readCount or memberCount changed, and false for items
     * that are not ImSession.
     */
    public boolean applyReadModel(SessionRequest request, ReadIndexInfo model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request, model}, this, changeQuickRedirect, false, 22347);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (request instanceof ImSession) {
            ImSession session = (ImSession) request;
            ImSession.SendStatus oldStatus = session.status;
            int oldReadCount = session.readCount;
            int oldMemberCount = session.memberCount;
            session.status = ImSession.resolveStatus(session, session.wrapAction(), model);
            return (session.status != oldStatus || session.readCount != oldReadCount || oldMemberCount != session.memberCount);
        }
        return false;
    }

    /**
     * Returns false for a null request or when no model is cached for its identity.
     */
    public boolean applyModelFor(SessionRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 22340);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (request == null) {
            return false;
        }
        ReadIndexInfo model = readStateModels.get(request.getIdentity());
        if (model != null) {
            return applyReadModel(request, model);
        }
        return false;
    }

    /**
     * This runs before the posted task adds the batch to sessionEntries. Example: the first batch,
     * seen with an empty map, gives LAUNCH; a later batch with at least one unseen ImSession gives
     * PAGE; a batch made only of known sessions, or a null batch, gives NONE.
     */
    private SyncTrigger decideSyncMode(List<SessionRequest> sessions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sessions}, this, changeQuickRedirect, false, 22338);
        if (result.isSupported) {
            return (SyncTrigger) result.result;
        }
        if (sessions == null) return SyncTrigger.NONE;
        for (SessionRequest request : sessions) {
            if ((request instanceof ImSession) && !sessionEntries.containsKey(request.getIdentity())) {
                if (sessionEntries.size() == 0)
                    return SyncTrigger.LAUNCH;
                return SyncTrigger.PAGE;
            }
        }
        return SyncTrigger.NONE;
    }

    /**
     * The boolean results are ignored, because the changes are written into the session objects
     * themselves.
     */
    private void applyCachedModels(List<SessionRequest> sessions) {
        if (PatchProxy.proxy(new Object[]{sessions}, this, changeQuickRedirect, false, 22354).isSupported) {
            return;
        }
        if (readStateModels != null) {
            for (SessionRequest request : sessions) {
                if (readStateModels.containsKey(request.getIdentity())) {
                    applyReadModel(request, readStateModels.get(request.getIdentity()));
                }
            }
        }
    }

    private void postSync(List<SessionRequest> sessions, SyncTrigger from) {
        if (PatchProxy.proxy(new Object[]{sessions, from}, this, changeQuickRedirect, false, 22348).isSupported) {
            return;
        }
        // The sync runs on the main thread after the current message finishes; the list is
        // captured by reference, not copied.
        mainHandler.post(() -> syncInBackground(sessions, from));
    }

    private void syncInBackground(List<SessionRequest> sessions, SyncTrigger trigger) {
        if (PatchProxy.proxy(new Object[]{sessions, trigger}, this, changeQuickRedirect, false, 22341).isSupported) {
            return;
        }
        Callable<Object> callable = new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22332);
                if (result.isSupported) {
                    return result.result;
                }
                List<Message2> conversations = invokeCollectReadyConversations(SessionListMsgReadStateViewModel.this, sessions);
                if (!conversations.isEmpty()) {
                    invokeSyncFromNet(SessionListMsgReadStateViewModel.this, conversations, trigger);
                }
                return null;
            }
        };
        // With either async switch on, the work runs in a background Task; otherwise it runs
        // inline on the main thread and any exception is logged instead of thrown.
        if (ImTaskExecutor.isEnabled() || AsyncQueryConfig.INSTANCE.isEnabled()) {
            Task.callInBackground(callable);
        } else {
            try {
                callable.call();
            } catch (Exception e) {
                ImLog.logErrorWithTrace("SessionListMsgState", e);
            }
        }
    }

    //入口
    public void syncSessions(List<SessionRequest> sessions) {
        if (PatchProxy.proxy(new Object[]{sessions}, this, changeQuickRedirect, false, 22337).isSupported) {
            return;
        }
        // After a failure the mode check and needSync are bypassed and the whole batch is retried
        // as LAUNCH.
        if (syncFailed) {
            postSync(sessions, SyncTrigger.LAUNCH);
            return;
        }
        SyncTrigger mode = decideSyncMode(sessions);
        // Any batch holding unseen sessions forces a fetch, even after an earlier sync has
        // finished.
        if (!TextUtils.isEmpty(mode.toString())) {
            needSync = true;
        }
        AppLogger.log("is needSync value: " + needSync);
        if (needSync) {
            postSync(sessions, mode);
        } else {
            applyCachedModels(sessions);
        }
    }

    /**
     * Copies the cached sessions into a new list. If the map is empty, the posted task finds
     * nothing to query and no fetch runs.
     */
    private void syncAllSessions(SyncTrigger from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 22360).isSupported) {
            return;
        }
        List<SessionRequest> sessions = new ArrayList<>();
        for (Map.Entry<String, ImSession> sessionEntry : sessionEntries.entrySet()) {
            sessions.add(sessionEntry.getValue());
        }
        postSync(sessions, from);
    }

    /**
     * Pushes from the IM core with a null or empty list are ignored.
     */
    @Override
    public void onReadCountChange(List<ReadIndexInfo> chatIdAndIndex) {
        if (PatchProxy.proxy(new Object[]{chatIdAndIndex}, this, changeQuickRedirect, false, 22343).isSupported) {
            return;
        }
        AppLogger.log("onReadCountChange call");
        if (chatIdAndIndex == null || chatIdAndIndex.isEmpty()) return;
        saveReadModels(chatIdAndIndex);
    }

    /**
     * The lifecycle hooks above run only after this call; an owner that is already past ON_CREATE
     * still replays that event to the new observer.
     */
    public void registerLifecycle(LifecycleOwner lifecycle) {
        if (PatchProxy.proxy(new Object[]{lifecycle}, this, changeQuickRedirect, false, 22345).isSupported) {
            return;
        }
        lifecycle.getLifecycle().addObserver(this);
    }

    /**
     * The static invoke* methods let the anonymous callbacks reach private methods, and each one
     * goes through PatchProxy as well.
     */
    public static void invokeSaveReadModels(SessionListMsgReadStateViewModel model, List<ReadIndexInfo> list) {
        if (PatchProxy.proxy(new Object[]{model, list}, null, changeQuickRedirect, true, 22358).isSupported) {
            return;
        }
        model.saveReadModels(list);
    }

    public static List<Message2> invokeCollectReadyConversations(SessionListMsgReadStateViewModel model, List<SessionRequest> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, list}, null, changeQuickRedirect, true, 22359);
        if (result.isSupported) {
            return (List<Message2>) result.result;
        }
        return model.collectReadyConversations(list);
    }

    public static void invokeFinishSync(SessionListMsgReadStateViewModel model, boolean success) {
        // The boolean travels in the proxy argument array as a Byte holding 1 or 0.
        if (PatchProxy.proxy(new Object[]{model, Byte.valueOf(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22355).isSupported) {
            return;
        }
        model.finishSync(success);
    }

    public static void invokeSyncFromNet(SessionListMsgReadStateViewModel model, List<Message2> list, SyncTrigger from) {
        if (PatchProxy.proxy(new Object[]{model, list, from}, null, changeQuickRedirect, true, 22339).isSupported) {
            return;
        }
        model.doSyncFromNet(list, from);
    }
}
