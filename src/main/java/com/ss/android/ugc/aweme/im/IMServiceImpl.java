/*
 * Implements the host app's IM service interfaces by wiring the IM SDK at start-up and forwarding
 * a few calls to its singletons; most other members return fixed answers. getInstance lazily
 * creates the one shared object. initialize configures the ImClient singleton, registers the
 * websocket observer and activity-lifecycle listeners, and starts the platform. refreshLoginState
 * later reads the client's sdkContext uid and keeps the in-memory conversations and the imUid
 * field in step with it. Several getters first consult PatchProxy with the static patchRedirect
 * and return its result when it reports support; otherwise they run their own body, which builds a
 * new sub-service object on each call.
 */
package com.ss.android.ugc.aweme.im;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.observer.WsMessageObserver;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.comment.model.VideoDmComment;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.selectmsg.SelectChatMsgActivity;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.notification.inapp.push.InAppMessageHandler;
import com.ss.android.ugc.aweme.im.sdk.notification.inner.push2.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NoticePushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushManager;
import com.ss.android.ugc.aweme.im.sdk.socket.ImMessageDecoder;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.service.AbInterface;
import com.ss.android.ugc.aweme.im.service.AskTextListener;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMServiceForNotice;
import com.ss.android.ugc.aweme.im.service.INotificationManager;
import com.ss.android.ugc.aweme.im.service.IMServiceConfig;
import com.ss.android.ugc.aweme.im.service.IMErrorMonitor;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.UserActiveStatusProvider;
import com.ss.android.ugc.aweme.im.service.callback.ImCallback;
import com.ss.android.ugc.aweme.im.service.callback.InstallCallback;
import com.ss.android.ugc.aweme.im.service.sender.Sender;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.im.service.ui.ChatListPanel;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListPanel;
import com.ss.android.ugc.aweme.im.service.service.DetailBottomCallback;
import com.ss.android.ugc.aweme.im.service.service.DetailBottomView;
import com.ss.android.ugc.aweme.im.service.service.ExperimentService;
import com.ss.android.ugc.aweme.im.service.service.ExperimentServiceImpl;
import com.ss.android.ugc.aweme.im.service.service.FamiliarService;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImCharValidator;
import com.ss.android.ugc.aweme.im.service.service.IImMixBusinessService;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImMixBusinessServiceImpl;
import com.ss.android.ugc.aweme.im.service.service.NavBarService;
import com.ss.android.ugc.aweme.im.service.service.NavBarServiceImpl;
import com.ss.android.ugc.aweme.im.service.service.NotificationService;
import com.ss.android.ugc.aweme.im.service.service.NotificationServiceImpl;
import com.ss.android.ugc.aweme.im.service.service.RelationService;
import com.ss.android.ugc.aweme.im.service.service.RelationServiceImpl;
import com.ss.android.ugc.aweme.im.service.service.SessionForNotice;
import com.ss.android.ugc.aweme.im.service.service.ShareService;
import com.ss.android.ugc.aweme.im.service.service.ShareServiceImpl;
import com.ss.android.ugc.aweme.im.service.user.callback.ChatRoomUserCallback;
import com.ss.android.ugc.aweme.im.service.user.callback.FollowCallback;
import com.ss.android.ugc.aweme.push.IPushParamsManager;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.sicily.common.ui.base.ActivityLifecycleAdapter;
import com.ss.android.websocket.ws.parser.ImParser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatUser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.FansGroupErrorResponse;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushNotificationModel;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ShareVideoParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SnackbarParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SyncXChatCallback;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SyncXChatConfig;
import imsaas.com.ss.android.ugc.aweme.preload.PreloadTask;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * One object serves both IIMService and IIMServiceForNotice; its only instance state is imUid, so
 * everything else it touches lives in SDK singletons.
 */
public final class IMServiceImpl implements IIMService, IIMServiceForNotice {

    /**
     * Static redirect handed to every PatchProxy.proxy call below; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public ExperimentService getExperimentService() {
        // When PatchProxy reports isSupported, its cast result is returned and the body below is
        // skipped; instance methods pass this and false, while the static getInstance passes null
        // and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9312);
        if (result.isSupported) {
            return (ExperimentService) result.result;
        }
        // A new ExperimentServiceImpl is built per call, so state kept in one returned object is
        // not seen through the next call.
        return new ExperimentServiceImpl();
    }

    @Override
    public FamiliarService getFamiliarService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9320);
        if (result.isSupported) {
            return (FamiliarService) result.result;
        }
        // The FamiliarService role is filled by an ImCharValidator, created anew on each call.
        return new ImCharValidator();
    }

    /**
     * Boxed Boolean; the unpatched path reports no call in progress, and isInCallFloatWindow below
     * likewise answers false.
     */
    @Override
    public Boolean isChatCalling() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9321);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    @Override
    public Boolean isInCallFloatWindow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9317);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    @Override
    public RelationService getRelationService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9315);
        if (result.isSupported) {
            return (RelationService) result.result;
        }
        // Fresh RelationServiceImpl per call, like the other service getters in this class.
        return new RelationServiceImpl();
    }

    @Override
    public IImMixBusinessService getMixBusinessService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9314);
        if (result.isSupported) {
            return (IImMixBusinessService) result.result;
        }
        // Fresh ImMixBusinessServiceImpl per call; callers that want shared state must keep the
        // returned object themselves.
        return new ImMixBusinessServiceImpl();
    }

    @Override
    public NavBarService getNavBarService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9313);
        if (result.isSupported) {
            return (NavBarService) result.result;
        }
        return new NavBarServiceImpl();
    }

    @Override
    public ShareService getShareService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9325);
        if (result.isSupported) {
            return (ShareService) result.result;
        }
        return new ShareServiceImpl();
    }

    /**
     * Public and static, so code can read or assign it directly without going through the lock in
     * getInstance.
     */
    public static IMServiceImpl instance;

    public static IMServiceImpl getInstance() {
        // getInstance is static, so the proxy gets a null target and the static flag true, unlike
        // the instance getters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 9322);
        if (result.isSupported) {
            return (IMServiceImpl) result.result;
        }
        // The outer check skips the class lock once the object exists. The inner check, made while
        // holding the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (IMServiceImpl.class) {
                if (instance == null) {
                    instance = new IMServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Hands the host's proxy to ImSdkCore, where the chat screens read it, sets up the IM core's
     * client (the IM host and app of the config, the host's bridge) and starts the IM platform.
     */
    @Override
    public void initialize(Application application, IMServiceConfig config, IMService2 imService2) {
        // The host's IMService2 is stored in ImSdkCore before any client setup, so ImSdkCore holds
        // it by the time the platform starts below.
        ImSdkCore.getInstance().setProxy(imService2);
        ImClient client = ImClient.getInstance();
        client.context = application;
        // Only the host comes from IMServiceConfig here; channel and versionCode are copied into
        // the client config two lines below.
        client.getOptions().httpHost = config.imHost;
        // A one-element inbox list, so the client is configured with exactly this single inbox
        // type.
        client.getOptions().inboxTypes = new int[]{0};
        client.getConfig().channel = config.channel;
        client.getConfig().versionCode = config.versionCode;
        // Chained assignment: the same ImClientBridgeImpl.instance becomes both userProvider and
        // account.
        client.userProvider = client.account = ImClientBridgeImpl.instance;
        // The same object also fills bridge and clientHelper, so four client roles share one
        // bridge instance.
        client.bridge = client.clientHelper = ImClientBridgeImpl.instance;
        // Adds WsMessageObserver to the websocket dependency's observers.
        ImDependencies.INSTANCE.getWsDepend().addObserver(WsMessageObserver.INSTANCE);
        // Runs only after every ImClient field above has been filled in and the observer has been
        // added.
        ImPlatform.init();
        // CurrentActivityTracker receives every activity lifecycle event of the application from
        // here on.
        application.registerActivityLifecycleCallbacks(CurrentActivityTracker.INSTANCE);
        // The in-app banners: new messages are queued, and shown or held as activities resume and pause.
        MessageProcessor.getInstance().addListener(InAppMessageHandler.INSTANCE);
        // Looked up once, here; the adapter below captures this reference, so a service registered
        // later in ServiceLocator is not picked up.
        INotificationManager notifications = ServiceLocator.getInstance().getService(INotificationManager.class);
        // Of the lifecycle events, only resume and pause are forwarded to the notification
        // manager.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                notifications.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                notifications.onActivityPaused(activity);
            }
        });
    }

    /**
     * Answers a constant; no setting or state is read. isIMPrivacyOptimized below does the same.
     */
    @Override
    public boolean isImReduction() {
        return false;
    }

    @Override
    public boolean isIMPrivacyOptimized() {
        return false;
    }

    /** The user whose chats the IM holds in memory. */
    private long imUid;

    /**
     * The IM signed a user in or out. A signed-in user's inbox is pulled afresh (the start's pull
     * was made signed out, or for the previous user), which opens that user's own database.
     */
    @Override
    public void refreshLoginState() {
        ImClient client = ImClient.getInstance();
        // loggedIn is derived purely from the uid. For example, uid 42 gives true, and uid 0 (or
        // any negative value) gives false.
        client.loggedIn = client.sdkContext.getUid() > 0;
        // imUid starts at the field default 0. A first call with uid 0 changes nothing, while a
        // first call with uid 42 resets the handlers and sets imUid to 42. A later sign-out to uid
        // 0 differs again and resets once more.
        if (imUid != client.sdkContext.getUid()) {
            // Another user's chats leave memory, and this user's stored ones come back
            HandlerCenter.getInstance().resetAll();
            imUid = client.sdkContext.getUid();
            // Every id ConversationCache lists is requested from HandlerCenter with false and a
            // null callback, so nothing is told when each load finishes.
            for (String conversationId : ConversationCache.getConversationIds()) {
                HandlerCenter.getInstance().getConversation(conversationId, false, null);
            }
        }
        // Pending work is processed only for a signed-in uid; after a change to uid 0 the
        // conversations are reloaded but nothing is processed.
        if (client.loggedIn) {
            HandlerCenter.getInstance().processPending(0);
        }
    }

    /**
     * Empty: any reset happens in refreshLoginState, which clears HandlerCenter whenever the uid
     * changes, including a change to 0.
     */
    @Override
    public void resetLoginState() {

    }

    @Override
    public NotificationService getNotificationService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9316);
        if (result.isSupported) {
            return (NotificationService) result.result;
        }
        // New NotificationServiceImpl per call.
        return new NotificationServiceImpl();
    }

    @Override
    public void showIMNotification(Boolean isMobParticipantLayout) {
        // The argument is ignored; banners already queued in InAppMessageHandler are shown.
        InAppMessageHandler.INSTANCE.showQueued();
    }

    @Override
    public void clearIMNotification() {
        // Empties InAppMessageHandler's banners, whereas hideIMNotification below acts on
        // InnerImPushManager, a different object; the two calls do not affect each other's state.
        InAppMessageHandler.INSTANCE.clear();
    }

    @Override
    public void hideIMNotification() {
        // Hides only an inner push currently on screen; queued in-app banners stay queued.
        InnerImPushManager.INSTANCE.hideShowingInnerPush();
    }

    @Override
    public void ensureIMState() {

    }

    @Override
    public void setUnReadNotification(int unReadCount) {

    }

    /**
     * True while no received message waits for its banner.
     */
    @Override
    public boolean isNotificationMessageQueueEmpty() {
        // Reads the handler's queue field directly, so the answer is only as current as the moment
        // of the call.
        return InAppMessageHandler.INSTANCE.queue.isEmpty();
    }

    @Override
    public boolean onMainActivityBackPressed(Activity activity) {
        return false;
    }

    @Override
    public void onMainActivityNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onBlockUserSuccessEvent() {

    }

    @Override
    public void tabChangeToNotification() {

    }

    @Override
    public void showLiveNotification(String liveNotificationString, String groupId) {

    }

    @Override
    public void hideLiveNotification() {

    }

    @Override
    public void privacySettings() {

    }

    /**
     * Returns no dialog, so any caller must cope with null.
     */
    @Override
    public Dialog commentReply(Context context, ChatUser Params) {
        return null;
    }

    @Override
    public void startRelationListActivity(Context context, String uid) {

    }

    @Override
    public void onEnterPushActivity(int activityHashCode) {

    }

    @Override
    public String getIMContactConversationId(IMContact imContact) {
        return null;
    }

    @Override
    public String getIMContactUserId(IMContact imContact) {
        return null;
    }

    @Override
    public void sendMessage(int userType, String selfUserId, String userId, int msgType, String msg, Map<String, String> msgExt, Function1<FansGroupErrorResponse, Unit> callback) {

    }

    @Override
    public String getFamiliarConfigContent() {
        return null;
    }

    @Override
    public String getCacheFilePath(String url) {
        return null;
    }

    @Override
    public List<IMUser> getAllFriends() {
        return null;
    }

    @Override
    public List<IMUser> searchFollowIMUser(List<IMUser> showUsers, String followList, boolean async) {
        return null;
    }

    @Override
    public List<IMUser> searchFollowIMUser(List<IMUser> showUsers, String followList) {
        return null;
    }

    @Override
    public List<IMUser> getAllFollowIMUsers() {
        return null;
    }

    @Override
    public boolean openPullPageOpt() {
        return false;
    }

    @Override
    public boolean canFetchFollowListIdle() {
        return false;
    }

    @Override
    public List<IMUser> getRecentIMUsers() {
        return null;
    }

    @Override
    public int getContactListProperty(final Set<IMContact> contacts) {
        return 0;
    }

    @Override
    public int getMaxMsgLength() {
        return 0;
    }

    @Override
    public int getIMMultiSelectLimit() {
        return 0;
    }

    @Override
    public String getConversationId(String id) {
        return "";
    }

    @Override
    public String getConverstaionIdFromIMContact(IMContact imContact) {
        return null;
    }

    @Override
    public void followUser(String userId, String secUserId, String enterMethod, Boolean isMutual, Context context, FollowCallback callback) {

    }

    @Override
    public void shareLocalVideo(List<String> imageList, List<String> conversationList, Function1<String, Unit> callback) {

    }

    @Override
    public void queryChatRoomUser(String conversationShortId, String conversationId, ChatRoomUserCallback callback) {

    }

    @Override
    public void logXSendMsgBtnShow(Context context) {

    }

    @Override
    public void logSendPostscriptMsg(String touserid, String msg) {

    }

    @Override
    public void logSendPostscriptMsgResponse(String touserid, String msg, boolean isSuccess, int errorType) {

    }

    @Override
    public void sendTextMsg(String uid, String sanitizedMessage) {

    }

    @Override
    public boolean canChatRoomJoinerInvite() {
        return false;
    }

    @Override
    public boolean canChatRoomShowParticipantsInfo() {
        return false;
    }

    @Override
    public boolean canShowInnerNotification(String activityName) {
        return false;
    }

    @Override
    public boolean canShowLiveNotification(String activityName) {
        return false;
    }

    @Override
    public boolean usePushSetting() {
        return false;
    }

    @Override
    public boolean startChatFromPush(Context context, String uid, long fromUserType, String imSchema, String secUid, boolean fromIM, IPushParamsManager.Params params) {
        return false;
    }

    @Override
    public DialogFragment startGroupManagerFragment(String type, String conversationId, ResultCallback2<Object> callback) {
        return null;
    }

    @Override
    public void enterChooseContact(Context context, Bundle Params, ResultCallback2<Integer> callback) {
        // The session list asks with no extras: the picker then opens on its default type.
        RelationSelectActivity.start(context, Params != null ? Params : new Bundle(), callback);
    }

    @Override
    public void enterChooseContact(Context context, ContactChooseParams chooseParams) {
        // The typed params go straight to the picker; unlike the Bundle overload, no default is
        // substituted for null.
        RelationSelectActivity.start(context, chooseParams);
    }

    @Override
    public DetailBottomView getDetailBottomView(View fragmentContent, DetailBottomCallback callback) {
        return null;
    }

    @Override
    public void shareMsg(Context context, List<IMContact> imContacts, SharePackage sharePackage, ResultCallback2<Boolean> callback) {

    }

    @Override
    public void shareSingleMsg(Context context, IMContact imContact, SharePackage sharePackage, ResultCallback2<Boolean> callback) {

    }

    @Override
    public void getShareUserCanSendMsg(String secUid, io.reactivex.functions.Consumer<Boolean> callback) {

    }

    @Override
    public void showShareDialog(Activity activity, SharePackage sharePackage, IMUser imUser, ResultCallback2<Boolean> callback) {

    }

    @Override
    public void clickChat(String imTabChatName) {

    }

    @Override
    public void cacheRecentShareContact(IMContact imContact) {

    }

    @Override
    public boolean needAdjustNewGroupChatAvatar(IMContact contact) {
        return false;
    }

    @Override
    public void tryToAdjustImGroupNewAvatar(RemoteImageView imageView, IMContact imContact) {

    }

    @Override
    public void tryLoadSessionListSnapshot(Context context) {

    }

    @Override
    public void openInviteFriendFragment(Activity activity, Integer requestCode, Bundle Params) {

    }

    @Override
    public void goXApp(Activity activity, String conversationId, String selfUid) {

    }

    @Override
    public AbInterface getAbInterface() {
        return null;
    }

    /**
     * The setter below stores nothing, so this stays false whatever is set.
     */
    @Override
    public boolean getEnableRecEmoticon() {
        return false;
    }

    @Override
    public void setEnableRecEmoticon(boolean enable) {

    }

    @Override
    public void setHasOperatedEnableRecEmoticon(boolean operated) {

    }

    @Override
    public boolean getScreenShotShareEnable() {
        return false;
    }

    /**
     * Stores nothing, so getScreenShotShareEnable keeps answering false.
     */
    @Override
    public void setScreenShotShareEnable(boolean isEnable) {

    }

    @Override
    public int getAge(String uid) {
        return -1;
    }

    @Override
    public void showNoticePush(NoticePushMessage noticePushMessage) {
        NoticePushManager.INSTANCE.onNoticePush(noticePushMessage);
    }

    @Override
    public void reportExamPassIfNeed() {

    }

    @Override
    public void downloadFile(String downloadUrl, ImCallback imCallback) {

    }

    @Override
    public boolean canShowNoticePushGuide(String activityName) {
        return false;
    }

    /**
     * The old guide is always allowed, while canShowNoticePushGuide above refuses every activity.
     */
    @Override
    public boolean canShowOldPushGuide() {
        return true;
    }

    @Override
    public void wrapperIMShareIcon(Context context, RemoteImageView imShareIcon, int defaultShareIcon) {

    }

    @Override
    public void wrapperIMShareText(Context context, TextView imShareText) {

    }

    @Override
    public ChatListPanel getSessionListFragment() {
        // A new SessionListPanel per call; getRelationSelectFragment below gives null instead.
        return new SessionListPanel();
    }

    @Override
    public ChatListPanel getRelationSelectFragment() {
        return null;
    }

    /**
     * Nothing is kept, so getAbInterface keeps returning null after this call.
     */
    @Override
    public void setAbInterface(AbInterface imService) {

    }

    @Override
    public boolean sendGroupInviteCardMsg(List<String> inviteIds, String receiverId, String groupId, String inviterId, String inviterName) {
        return false;
    }

    @Override
    public void startSelectChatMsg(Context context, String conversationId, IMUser imUser, int showingPage, String action) {
        // May return null when no conversation with this id is known; the next line handles that
        // case.
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        // The chat type is chosen from the conversation. A group conversation gets 3, and anything
        // else, including an id with no known conversation, gets 0. showingPage becomes the
        // select-message type.
        ChatRoomParams params = ChatRoomParams.newBuilder(context, conversation != null && conversation.isGroupChat() ? 3 : 0, conversationId).setSelectMsgType(showingPage).params;
        // The user is attached after the builder has produced params, so it is part of the object
        // that both extras below are built from.
        params.setImUser(imUser);
        Intent intent = new Intent(context, SelectChatMsgActivity.class);
        // Two extras: a ChatParams derived from params, and params itself under its own key.
        intent.putExtra("key_session_info", ChatParams.loadFrom(params));
        intent.putExtra("key_enter_chat_params", params);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as an Application, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Nothing is stored; getInputMenuCustomizer keeps returning null.
     */
    @Override
    public void setInputMenuCustomizer(Sender sender) {

    }

    @Override
    public Sender getInputMenuCustomizer() {
        return null;
    }

    @Override
    public void unblock(String activity, String aweme, String event, Integer isFollow, String enterFrom) {

    }

    @Override
    public void block(String activity, String aweme, String event, Integer isFollow, String enterFrom) {

    }

    @Override
    public PreloadTask getSessionListFragmentPreloadInstanceTask(Activity act) {
        return null;
    }

    @Override
    public boolean startChatFromOutSide(Context context, String activityName, String activityScenes, String entronType,
                                     boolean update_fans, String uid, boolean onlyOpenSession) {
        return false;
    }

    @Override
    public void updateIMUser(IMUser imUser) {

    }

    @Override
    public boolean startChat(ChatRoomParams params, ResultCallback2<Boolean> callback) {
        // Delegates to the one-argument overload, which always reports true; a null callback is
        // allowed and simply skipped.
        boolean started = startChat(params);
        if (callback != null) {
            callback.run(started);
        }
        return started;
    }

    @Override
    public boolean startChat(ChatRoomParams params) {
        // The launch is handed to ChatRoomActivity, and success is reported regardless of what
        // that call does.
        ChatRoomActivity.startChat(params);
        return true;
    }

    @Override
    public boolean finishChatIfShowing() {
        return false;
    }

    @Override
    public boolean isChatShowingOnTop() {
        return false;
    }

    @Override
    public void showGroupInviteDialog(Context context, String uriString, int showGroupShare, String enterFrom) {

    }

    @Override
    public void markSessionInMsgHelperRead(int from, int msgType) {

    }

    @Override
    public void updateIMUserFollowStatus(IMUser imUser) {
        // A null user, or one missing from IMUserCache under its uid and secUid, ends the method
        // without any write.
        IMUser stored = imUser == null ? null : IMUserCache.getLocalUser(imUser.getUid(), imUser.getSecUid());
        if (stored != null) {
            // Only the follow status is copied onto the cached user; other fields of the argument
            // are ignored, and a user not already cached is never added.
            stored.setFollowStatus(imUser.getFollowStatus());
            // The updated cached object is cached again and saved, so the change is written
            // through the cache.
            IMUserCache.cacheAndSaveUser(stored);
        }
    }

    @Override
    public boolean isIMUIOptimizeExpGroup() {
        return false;
    }

    @Override
    public void deleteNoticeSession(SessionRequest request) {
        // A null request is ignored; otherwise the notice session with the request's identity is
        // removed from SessionListManager.
        if (request != null) {
            SessionListManager.getInstance().removeNoticeSessionById(request.getIdentity());
        }
    }

    @Override
    public void updateNoticeSession(SessionRequest request) {
        // Registers the request as an observer of SessionListManager instead of applying it once,
        // so later list changes reach it.
        SessionListManager.getInstance().addObserver(request);
    }

    /**
     * This overload does nothing, so the notice type passed with it is dropped.
     */
    @Override
    public void updateNoticeSession(SessionRequest request, int mNoticeTypeRespond) {

    }

    /**
     * Unlike most getters here, this returns a new non-null SessionForNotice on every call, holding
     * the IM session's X-Tt-Token, which the long link signs in with.
     */
    @Override
    public SessionForNotice getSessionForNotice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9323);
        if (result.isSupported) {
            return (SessionForNotice) result.result;
        }
        SessionForNotice session = new SessionForNotice();
        // The token is read anew on each call, so a changed X-Tt-Token shows up on the next call.
        session.ttToken = ImSaasHelper.getXTtToken();
        return session;
    }

    @Override
    public SessionRequest getNoticeSession(String conversationId) {
        return null;
    }

    @Override
    public boolean showNewAtFriendStyle() {
        return false;
    }

    @Override
    public void enterChatV3(String fromnotify, String fromgroupid, String source, String token, String enterFrom, String event_type, String isFollow, JSONObject extra) {

    }

    @Override
    public void deleteXrChatRoomSession(String conversationId) {

    }

    @Override
    public void insertOrUpdateXrChatRoomSession(String conversationId, List<String> showParticipantSecIds, List<String> showParticipantNicknames, Long roomParticipantsCount, Long officialOnlinestate, Function0<Unit> callback) {

    }

    @Override
    public boolean isInMainFeed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void cleanFeedUpdateCount(String type) {

    }

    @Override
    public int getUpdateTagCount(String type) {
        return 0;
    }

    @Override
    public void cleanUpdateTagCount(String conversationId) {

    }

    @Override
    public Object getCreatorFansGroupCardItem() {
        return null;
    }

    @Override
    public UserActiveStatusProvider getUserActiveStatusProvider() {
        // Unlike the service getters above, this hands out a shared instance from the provider's
        // Companion rather than a new object.
        return com.ss.android.ugc.aweme.im.sdk.relations.core.active.UserActiveViewProvider.Companion.getInstance();
    }

    @Override
    public Object getIMMsgFeedFragment() {
        return null;
    }

    @Override
    public void openGroupChatSelectMemberFragment(Activity activity, int chatType, String entryMethod, String conversationId, Integer requestCode, String entryTitle, String postToastTitle, Bundle params, Function0<Unit> callback) {

    }

    @Override
    public boolean exitUser(String enterFrom, String groupId) {
        return false;
    }

    @Override
    public String getImageFilePath(String url) {
        return null;
    }

    @Override
    public boolean preloadView(Activity activity, int activityScenes) {
        return false;
    }

    @Override
    public PreloadTask provideFetchIMFollowListRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9326);
        if (result.isSupported) {
            return (PreloadTask) result.result;
        }
        // Unlike getPreloadTask and the other preload getters, which return null, this returns a
        // non-null task that overrides nothing from PreloadTask.
        return new PreloadTask() {
        };
    }

    @Override
    public String convertSearchKeyword(String enterFrom, String searchId, String keyword, String entranceInfo) {
        return null;
    }

    @Override
    public void deleteGeneralNoticeSession(String source) {
        // Takes the same removal path as deleteNoticeSession, using the source string itself as
        // the session id.
        SessionListManager.getInstance().removeNoticeSessionById(source);
    }

    @Override
    public void checkIsInDoNotBotherMode(String fromUserId, Function1<Boolean, Unit> callback) {
        // Both arguments go to the proxy. When it reports support, the method returns without
        // invoking the callback.
        if (PatchProxy.proxy(new Object[]{fromUserId, callback}, this, patchRedirect, false, 9324).isSupported) {
            return;
        }
        // On the unpatched path the callback is invoked at once, on the calling thread, with
        // false. callback must therefore be non-null.
        callback.invoke(false);
    }

    @Override
    public boolean needDemoteNoticeSession(long templateId) {
        return false;
    }

    @Override
    public boolean isNeedToContinuePlayInAct() {
        return false;
    }

    /**
     * Stores nothing, so isNeedToContinuePlayInAct keeps answering false.
     */
    @Override
    public void setNeedToContinuePlayInAct(boolean needToContinue) {

    }

    @Override
    public boolean isTeenModeON() {
        return false;
    }

    @Override
    public void addGroupConfirmDialog(Context context, int type, String groupId, Map<String, String> map, Bundle params, io.reactivex.functions.Consumer<Boolean> callback) {

    }

    @Override
    public void commandShareVideo(Context context , ShareVideoParams shareVideoParams,boolean isPrivateUser,boolean isFriend,Runnable runnable) {

    }

    @Override
    public void showIMSnackbar(Context context, View parent, SnackbarParams snackbarParams) {

    }

    @Override
    public void registerFollowStatusChanged(Function2<String, Integer, Unit> listener) {

    }

    @Override
    public void unRegisterFollowStatusChanged(Function2<String, Integer, Unit> listener) {

    }

    @Override
    public boolean isCreateGroupStrengthOn() {
        return false;
    }

    @Override
    public void createGroup(List<Long> list, int count, Map<String, String> map, boolean enable, Function2<IMConversation, FansGroupErrorResponse, Unit> callback) {

    }

    @Override
    public boolean isScreenShotShareExperimentOpen() {
        return false;
    }

    @Override
    public void showInnerPush(InnerPushMessage innerPushMessage) {
        // Inner push messages go to InAppPushManager, while inner push notifications below go to
        // NoticePushManager, so the two kinds take different routes.
        InAppPushManager.instance.onGetNoticeMessage(innerPushMessage);
    }

    @Override
    public void reportAnswerResult(int status, boolean success, String time) {

    }

    @Override
    public void requestJoinImGroup(String id, String sceneType, Map<String, String> extra, String tips, Function1<FansGroupErrorResponse, Unit> callback) {

    }

    @Override
    public void showInnerPushNotification(int type, InnerPushNotificationModel model) {
        // The type and model are passed unchanged to NoticePushManager, the same manager that
        // handles showNoticePush.
        NoticePushManager.INSTANCE.showInnerPush(type, model);
    }

    @Override
    public boolean isSkeletonTwoLine() {
        return false;
    }

    @Override
    public boolean isGifSearchSettingExperimentOpen() {
        return false;
    }

    @Override
    public boolean isImFriendVideoApproveDmReplyExpGroup() {
        return false;
    }

    @Override
    public boolean getPushVibrateSwitch() {
        // The setter below stores nothing, so vibration stays reported as on.
        return true;
    }

    @Override
    public void logLiveInnerPushSetting(String str) {

    }

    @Override
    public void setPushVibrateSwitch(boolean enable) {

    }

    @Override
    public void logInnerPushSetting(String str) {

    }

    @Override
    public boolean optimizeImSessionListOverdraw() {
        return false;
    }

    @Override
    public void setKeyMtInnerPushSwitchOn(Boolean isOn) {

    }

    @Override
    public boolean useNewActivityInOutAnimation() {
        return false;
    }

    @Override
    public boolean useNewActivitySlideStyle() {
        return false;
    }

    @Override
    public boolean isLongPressFansGroupHide() {
        return false;
    }

    @Override
    public boolean isNoticeFold(String convId) {
        return false;
    }

    @Override
    public DialogFragment showNoticeGuideFragment(Fragment fragment, String entranceInfo) {
        return null;
    }

    @Override
    public boolean isLoadingWebOriginInfoSettings() {
        return false;
    }

    @Override
    public void createGroupConversationForFans(List<Long> params, Function2<IMConversation, FansGroupErrorResponse, Unit> messageSenderCallback) {

    }

    @Override
    public boolean isXAppInstalled(Context context) {
        return false;
    }

    @Override
    public void sendAskTextMsg(String toUserId, String msg, AskTextListener listener) {

    }
    
    @Override
    public void onNewNoticeArrived(int noticeType, Bundle params) {

    }

    @Override
    public boolean hasGeneratedXEmoji() {
        return false;
    }

    @Override
    public boolean isDetailStickerEnable(String scene) {
        return false;
    }

    @Override
    public boolean isDetailStickerEnable(Aweme aweme, String scene) {
        return false;
    }

    @Override
    public boolean useWhitePushStyle() {
        return false;
    }

    @Override
    public boolean isXPlanB() {
        return false;
    }

    @Override
    public boolean isXPlanOpen() {
        return false;
    }

    @Override
    public void wrapperVideoShareBtnImIconAndText(boolean isShared, RemoteImageView imShareIconView, ResultCallback2<Boolean> openLayoutCallback) {

    }

    /**
     * Constant true, like checkCanShareMsg, so every caller is told the IM share entry may be
     * shown.
     */
    @Override
    public boolean isShowVideoShareIM() {return true;}

    @Override
    public Boolean autoShowInviteDialog() {
        // Proxy first, like the other boxed-Boolean getters; the unpatched answer is false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9318);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    /**
     * This overload does nothing, so neither its runnable nor failCallback is ever called.
     */
    @Override
    public void wrapperSyncXAlert(Context context, int dialogPosition, boolean defaultSyncToX, Runnable runnable, InstallCallback failCallback) {
    }

    @Override
    public void wrapperSyncXAlert(Context context, int dialogPosition, boolean defaultSyncToX, Runnable doPostAction) {
        // Primitives are boxed for the proxy's argument array: the int as an Integer and the
        // boolean as a Byte holding 1 or 0.
        if (PatchProxy.proxy(new Object[]{context, new Integer(dialogPosition), new Byte(defaultSyncToX ? (byte) 1 : (byte) 0), doPostAction}, this, patchRedirect, false, 9319).isSupported) {
            return;
        }
        // No dialog is shown. A non-null post action runs at once, on the calling thread, whatever
        // dialogPosition and defaultSyncToX are.
        if (doPostAction != null) {
            doPostAction.run();
        }
    }

    @Override
    public void wrapperSyncXBlockWithDialog(Context context, boolean isBlock, DialogInterface.OnClickListener positiveListener) {

    }

    @Override
    public void addGroupMemberListForFans(String conversationId, String conversationShortId, long rootMessageId, long number, int creationId, Function1<FansGroupErrorResponse, Unit> messageSenderCallback) {

    }

    @Override
    public void addGroupByPassword(String sourceScene, Bundle bundle) {

    }

    @Override
    public boolean canIm() {
        return false;
    }

    @Override
    public boolean checkCanShareMsg(IMContact imContact, SharePackage sharePackage) {
        // Constant true, so every contact and package pair is reported as shareable.
        return true;
    }

    @Override
    public boolean clearAudioDownloadCache() {
        return false;
    }

    @Override
    public void friendVideoDmComment(Context context, VideoDmComment comment, String enterFrom, UrlModel cover,
                                     String awemeId, String text, EmojiModel emoji) {

    }

    @Override
    public File getAudioDownloadCachePath() {
        return null;
    }

    @Override
    public IMContact getGroupMember(Long memberId, String conversationId) {
        return null;
    }

    @Override
    public String getGroupName(String conversationId) {
        return null;
    }

    @Override
    public IMErrorMonitor getIMErrorMonitor() {
        return null;
    }

    @Override
    public ImParser getImParser() {
        // A new ImMessageDecoder is built on each call, so callers do not share decoder state.
        return new ImMessageDecoder();
    }

    @Override
    public PreloadTask getPreloadFriendsCountTask() {
        return null;
    }

    @Override
    public PreloadTask getPreloadTask() {
        return null;
    }

    @Override
    public boolean handlerIMonActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean isIMPushExperimentOpen() {
        return false;
    }

    @Override
    public void loadWcdbLibrary() {

    }

    @Override
    public void sendTextMsgWithConversationId(String conversationId, String message) {

    }

    @Override
    public boolean useNewChatSchemaParse() {
        return false;
    }

    @Override
    public void wrapperChatWithSyncXAlert(Activity activity, IMUser imUser, int dialogPosition,
                                          SyncXChatConfig config, SyncXChatCallback callback, String enterFrom) {

    }

    @Override
    public void wrapperDeleteSessionAlert(Context context, Function0<Unit> callback) {

    }

    @Override
    public void wrapperSendMessageSyncXIcon(RemoteImageView iconView, int iconRes) {

    }

    @Override
    public void wrapperShareToX(Activity activity, Bundle bundle, int shareType) {

    }

}
